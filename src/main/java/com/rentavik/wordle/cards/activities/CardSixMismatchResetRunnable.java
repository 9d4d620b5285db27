package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick on slot 5. It clears the first pick and lets the cards
 * take taps again.
 */
public final class CardSixMismatchResetRunnable implements Runnable {
    public final CardSixClickListener clickListener;

    public CardSixMismatchResetRunnable(CardSixClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.activity.firstPickedImage = 100;
        clickListener.activity.firstPickedSlot = 100;
        clickListener.activity.enableCards();
    }
}
