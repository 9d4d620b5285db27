/*
 * Ends the mismatch sequence begun by MismatchFlipRunnable, which leaves the cards disabled until
 * this post runs.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after a mismatching pick (CardOne..CardSixMismatchResetRunnable, one a slot). It
 * clears the first pick and lets the cards take taps again.
 */
public class MismatchResetRunnable implements Runnable {
    public final CardFindActivity activity;

    public MismatchResetRunnable(CardFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both pick fields are reset before enableCards, so no tap can see the old first pick.
        activity.firstPickedImage = 100;
        activity.firstPickedSlot = 100;
        activity.enableCards();
    }
}
