/*
 * Undoes a wrong pair on CardFindActivity, where slot is the second pick and firstPickedSlot the
 * first; both get the same shake, flip and reset to 0.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

/**
 * Runs 700 ms after a mismatching pick on slot (CardOne..CardSixMismatchFlipRunnable, one a slot).
 * It shakes both picked cards, plays the fail sound, turns both face down and marks them 0 again.
 */
public class MismatchFlipRunnable implements Runnable {
    public final CardFindActivity activity;
    public final int slot;

    public MismatchFlipRunnable(CardFindActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void run() {
        try {
            activity.shakeCard(slot);
            activity.shakeCard(activity.firstPickedSlot);
            MediaPlayer player = MediaPlayer.create(activity, R.raw.game_fail_sound);
            // Each fail player releases itself when playback ends, so the runnable keeps no
            // reference to it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the cards turn back and are marked 0 even when the sound fails.
        activity.flipCardBack(slot);
        activity.flipCardBack(activity.firstPickedSlot);
        activity.cardFlipped.set(slot, 0);
        activity.cardFlipped.set(activity.firstPickedSlot, 0);
        activity.disableCards();
    }
}
