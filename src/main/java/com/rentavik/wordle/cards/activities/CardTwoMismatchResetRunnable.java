package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick on slot 1. It clears the first pick and lets the cards
 * take taps again.
 */
public final class CardTwoMismatchResetRunnable implements Runnable {
    public final CardTwoClickListener clickListener;

    public CardTwoMismatchResetRunnable(CardTwoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.activity.firstPickedImage = 100;
        clickListener.activity.firstPickedSlot = 100;
        clickListener.activity.enableCards();
    }
}
