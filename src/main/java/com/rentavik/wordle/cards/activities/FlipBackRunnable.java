/*
 * Serves as the shared base of the per-card flip-back tasks. Because run is final, each subclass
 * only chooses which activity to pass in.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 3000 ms after a wrong tap (CardOne..CardSixFlipBackRunnable, one a card). It enables the
 * cards, turns them face down and clears the guessed letters, so the word restarts from its first
 * letter.
 */
public class FlipBackRunnable implements Runnable {
    public final TextFindActivity activity;

    public FlipBackRunnable(TextFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The three steps run in this order inside one try. A throw from any step skips the
            // rest; for example, a throw from flipAllCardsToBack leaves guessedLetters as it was.
            this.activity.enableCards();
            this.activity.flipAllCardsToBack();
            this.activity.guessedLetters.clear();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
