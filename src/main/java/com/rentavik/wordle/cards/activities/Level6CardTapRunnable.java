/*
 * Passes the listener's homeActivity and the fixed key "six" to LevelCardTapRunnable, which does
 * all the work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 50 ms after a tap on the 6-letter card: opens TextFindActivity with level "six".
 */
public final class Level6CardTapRunnable extends LevelCardTapRunnable {
    public Level6CardTapRunnable(Level6CardClickListener clickListener) {
        super(clickListener.homeActivity, "six");
    }
}
