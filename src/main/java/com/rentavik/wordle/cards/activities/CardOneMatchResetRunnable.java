/*
 * Deals a fresh set of pairs by reloading the card data cached in preferences, through the
 * activity held by the slot-0 pair listener.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 2000 ms after the last pair is found by a tap on slot 0. It deals a new round from the
 * cached "cardGuessData".
 */
public final class CardOneMatchResetRunnable implements Runnable {
    public final CardOneClickListener clickListener;

    public CardOneMatchResetRunnable(CardOneClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // A missing "cardGuessData" makes loadCards receive an empty string, because nothing here
        // fetches new data.
        clickListener.activity.loadCards(clickListener.activity.preferences.getString("cardGuessData", ""));
    }
}
