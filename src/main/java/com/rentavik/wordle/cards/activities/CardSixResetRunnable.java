package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 5. It turns every card face up so the letters are seen
 * again.
 */
public final class CardSixResetRunnable implements Runnable {
    public final LetterCardSixClickListener cardListener;

    public CardSixResetRunnable(final LetterCardSixClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        try {
            this.cardListener.activity.revealAllCards();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
