/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 3.
 */
public final class CardFourFlipBackRunnable extends FlipBackRunnable {
    public CardFourFlipBackRunnable(final LetterCardFourClickListener cardListener) {
        super(cardListener.activity);
    }
}
