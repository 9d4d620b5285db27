/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 0.
 */
public final class CardOneResetRunnable extends ResetRunnable {
    public CardOneResetRunnable(final LetterCardOneClickListener cardListener) {
        super(cardListener.activity);
    }
}
