package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

/**
 * Runs 700 ms after a mismatching pick on slot 4. It shakes both picked cards, plays the fail
 * sound, turns both face down and marks them 0 again.
 */
public final class CardFiveMismatchFlipRunnable implements Runnable {
    public final CardFiveClickListener clickListener;

    public CardFiveMismatchFlipRunnable(CardFiveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        CardFindActivity activity = clickListener.activity;
        try {
            activity.shakeCard(4);
            activity.shakeCard(activity.firstPickedSlot);
            MediaPlayer.create(activity, R.raw.game_fail_sound).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.flipCardBack(4);
        activity.flipCardBack(activity.firstPickedSlot);
        activity.cardFlipped.set(4, 0);
        activity.cardFlipped.set(activity.firstPickedSlot, 0);
        activity.disableCards();
    }
}
