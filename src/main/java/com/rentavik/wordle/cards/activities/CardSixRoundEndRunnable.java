/*
 * Holds the letter listener only to reach its activity, and that activity's startNewRound does all
 * the work when this runs.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after the last letter of a word is tapped on card 5. It deals the next word.
 */
public final class CardSixRoundEndRunnable implements Runnable {
    public final LetterCardSixClickListener cardListener;

    public CardSixRoundEndRunnable(final LetterCardSixClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        this.cardListener.activity.startNewRound();
    }
}
