package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick on slot 4. It clears the first pick and lets the cards
 * take taps again.
 */
public final class CardFiveMismatchResetRunnable implements Runnable {
    public final CardFiveClickListener clickListener;

    public CardFiveMismatchResetRunnable(CardFiveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.activity.firstPickedImage = 100;
        clickListener.activity.firstPickedSlot = 100;
        clickListener.activity.enableCards();
    }
}
