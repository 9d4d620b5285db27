package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

/**
 * Runs 700 ms after a mismatching pick on slot 2. It shakes both picked cards, plays the fail
 * sound, turns both face down and marks them 0 again.
 */
public final class CardThreeMismatchFlipRunnable implements Runnable {
    public final CardThreeClickListener clickListener;

    public CardThreeMismatchFlipRunnable(CardThreeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        CardFindActivity activity = clickListener.activity;
        try {
            activity.shakeCard(2);
            activity.shakeCard(activity.firstPickedSlot);
            MediaPlayer.create(activity, R.raw.game_fail_sound).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.flipCardBack(2);
        activity.flipCardBack(activity.firstPickedSlot);
        activity.cardFlipped.set(2, 0);
        activity.cardFlipped.set(activity.firstPickedSlot, 0);
        activity.disableCards();
    }
}
