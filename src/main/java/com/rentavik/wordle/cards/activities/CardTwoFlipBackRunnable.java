package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 1. It enables the cards, turns them face down and clears
 * the guessed letters, so the word restarts from its first letter.
 */
public final class CardTwoFlipBackRunnable implements Runnable {
    public final LetterCardTwoClickListener cardListener;

    public CardTwoFlipBackRunnable(final LetterCardTwoClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        try {
            this.cardListener.activity.enableCards();
            this.cardListener.activity.flipAllCardsToBack();
            this.cardListener.activity.guessedLetters.clear();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
