/*
 * Passes the listener's homeActivity and the fixed key "five" to LevelCardTapRunnable, which does
 * all the work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 50 ms after a tap on the 5-letter card: opens TextFindActivity with level "five".
 */
public final class Level5CardTapRunnable extends LevelCardTapRunnable {
    public Level5CardTapRunnable(Level5CardClickListener clickListener) {
        super(clickListener.homeActivity, "five");
    }
}
