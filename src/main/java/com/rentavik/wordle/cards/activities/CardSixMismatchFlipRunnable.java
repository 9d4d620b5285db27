/*
 * Passes the pair listener's activity and the fixed slot index 5 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 5.
 */
public final class CardSixMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardSixMismatchFlipRunnable(CardSixClickListener clickListener) {
        super(clickListener.activity, 5);
    }
}
