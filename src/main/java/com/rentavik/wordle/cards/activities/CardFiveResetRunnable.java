/*
 * Only forwards the letter listener's activity to ResetRunnable, whose inherited run does the
 * work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 4.
 */
public final class CardFiveResetRunnable extends ResetRunnable {
    public CardFiveResetRunnable(final LetterCardFiveClickListener cardListener) {
        super(cardListener.activity);
    }
}
