package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 0. It turns every card face up so the letters are seen
 * again.
 */
public final class CardOneResetRunnable implements Runnable {
    public final LetterCardOneClickListener cardListener;

    public CardOneResetRunnable(final LetterCardOneClickListener cardListener) {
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
