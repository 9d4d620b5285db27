/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 2.
 */
public final class CardThreeFlipBackRunnable extends FlipBackRunnable {
    public CardThreeFlipBackRunnable(final LetterCardThreeClickListener cardListener) {
        super(cardListener.activity);
    }
}
