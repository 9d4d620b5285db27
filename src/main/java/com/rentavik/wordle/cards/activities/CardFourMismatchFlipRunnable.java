/*
 * Passes the pair listener's activity and the fixed slot index 3 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 3.
 */
public final class CardFourMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardFourMismatchFlipRunnable(CardFourClickListener clickListener) {
        super(clickListener.activity, 3);
    }
}
