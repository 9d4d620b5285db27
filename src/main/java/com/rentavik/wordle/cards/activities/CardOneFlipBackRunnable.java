/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 0.
 */
public final class CardOneFlipBackRunnable extends FlipBackRunnable {
    public CardOneFlipBackRunnable(final LetterCardOneClickListener cardListener) {
        super(cardListener.activity);
    }
}
