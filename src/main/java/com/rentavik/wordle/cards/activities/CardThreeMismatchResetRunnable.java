/*
 * Only forwards the pair listener's activity to MismatchResetRunnable, and all behavior lives in
 * that base class.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick on slot 2.
 */
public final class CardThreeMismatchResetRunnable extends MismatchResetRunnable {
    public CardThreeMismatchResetRunnable(CardThreeClickListener clickListener) {
        super(clickListener.activity);
    }
}
