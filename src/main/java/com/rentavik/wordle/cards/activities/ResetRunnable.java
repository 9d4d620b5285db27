/*
 * Calls revealAllCards on the shared TextFindActivity from a delayed Handler post.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 1000 ms after a wrong tap (CardOne..CardSixResetRunnable, one a card). It turns every card
 * face up so the letters are seen again.
 */
public class ResetRunnable implements Runnable {
    public final TextFindActivity activity;

    public ResetRunnable(TextFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Caught here, because an exception thrown from a Handler callback on the main thread
        // would end the app.
        try {
            this.activity.revealAllCards();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
