/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 4.
 */
public final class CardFiveFlipBackRunnable extends FlipBackRunnable {
    public CardFiveFlipBackRunnable(final LetterCardFiveClickListener cardListener) {
        super(cardListener.activity);
    }
}
