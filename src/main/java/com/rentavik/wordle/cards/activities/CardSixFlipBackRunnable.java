/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 5.
 */
public final class CardSixFlipBackRunnable extends FlipBackRunnable {
    public CardSixFlipBackRunnable(final LetterCardSixClickListener cardListener) {
        super(cardListener.activity);
    }
}
