package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap on card 5. It enables the cards, turns them face down and clears
 * the guessed letters, so the word restarts from its first letter.
 */
public final class CardSixFlipBackRunnable implements Runnable {
    public final LetterCardSixClickListener cardListener;

    public CardSixFlipBackRunnable(final LetterCardSixClickListener cardListener) {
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
