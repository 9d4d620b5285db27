/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 1.
 */
public final class CardTwoResetRunnable extends ResetRunnable {
    public CardTwoResetRunnable(final LetterCardTwoClickListener cardListener) {
        super(cardListener.activity);
    }
}
