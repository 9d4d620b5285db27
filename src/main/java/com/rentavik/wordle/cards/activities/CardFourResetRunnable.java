/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 3.
 */
public final class CardFourResetRunnable extends ResetRunnable {
    public CardFourResetRunnable(final LetterCardFourClickListener cardListener) {
        super(cardListener.activity);
    }
}
