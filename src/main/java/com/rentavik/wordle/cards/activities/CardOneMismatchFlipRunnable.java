/*
 * Passes the pair listener's activity and the fixed slot index 0 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 0.
 */
public final class CardOneMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardOneMismatchFlipRunnable(CardOneClickListener clickListener) {
        super(clickListener.activity, 0);
    }
}
