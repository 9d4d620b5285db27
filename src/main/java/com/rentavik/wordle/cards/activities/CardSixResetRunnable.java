/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 5.
 */
public final class CardSixResetRunnable extends ResetRunnable {
    public CardSixResetRunnable(final LetterCardSixClickListener cardListener) {
        super(cardListener.activity);
    }
}
