/*
 * Adds nothing to FlipBackRunnable and only passes the letter listener's activity to the base
 * constructor.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 1.
 */
public final class CardTwoFlipBackRunnable extends FlipBackRunnable {
    public CardTwoFlipBackRunnable(final LetterCardTwoClickListener cardListener) {
        super(cardListener.activity);
    }
}
