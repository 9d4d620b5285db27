/*
 * Passes the pair listener's activity and the fixed slot index 1 to MismatchFlipRunnable, which
 * holds all the behavior.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 700 ms after a mismatching pick on slot 1.
 */
public final class CardTwoMismatchFlipRunnable extends MismatchFlipRunnable {
    public CardTwoMismatchFlipRunnable(CardTwoClickListener clickListener) {
        super(clickListener.activity, 1);
    }
}
