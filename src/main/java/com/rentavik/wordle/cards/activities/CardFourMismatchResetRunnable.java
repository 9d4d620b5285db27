/*
 * Only forwards the pair listener's activity to MismatchResetRunnable, and all behavior lives in
 * that base class.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick on slot 3.
 */
public final class CardFourMismatchResetRunnable extends MismatchResetRunnable {
    public CardFourMismatchResetRunnable(CardFourClickListener clickListener) {
        super(clickListener.activity);
    }
}
