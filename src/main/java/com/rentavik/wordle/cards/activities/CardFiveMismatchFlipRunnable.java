/*
 * Passes the pair listener's activity and the fixed slot index 4 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 4.
 */
public final class CardFiveMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardFiveMismatchFlipRunnable(CardFiveClickListener clickListener) {
        super(clickListener.activity, 4);
    }
}
