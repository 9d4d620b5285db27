/*
 * Passes the pair listener's activity and the fixed slot index 2 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 2.
 */
public final class CardThreeMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardThreeMismatchFlipRunnable(CardThreeClickListener clickListener) {
        super(clickListener.activity, 2);
    }
}
