/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 2.
 */
public final class CardThreeResetRunnable extends ResetRunnable {
    public CardThreeResetRunnable(final LetterCardThreeClickListener cardListener) {
        super(cardListener.activity);
    }
}
