package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap on card 4. It turns every card face up so the letters are seen
 * again.
 */
public final class CardFiveResetRunnable implements Runnable {
    public final LetterCardFiveClickListener cardListener;

    public CardFiveResetRunnable(final LetterCardFiveClickListener cardListener) {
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
