/*
 * Passes the listener's homeActivity and the fixed key "four" to LevelCardTapRunnable, which does
 * all the work.
 */
package com.rentavik.wordle.cards.activities;

/**
 * Runs 50 ms after a tap on the 4-letter card: opens TextFindActivity with level "four".
 */
public final class Level4CardTapRunnable extends LevelCardTapRunnable {
    public Level4CardTapRunnable(Level4CardClickListener clickListener) {
        super(clickListener.homeActivity, "four");
    }
}
