/*
 * Runs 700 ms after a match ending on slot 5. It pulses both cards of the pair and plays the match
 * sound, with each step in its own try block.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardSixMatchRunnable implements Runnable {
    @Override
    public final void run() {
        // Wrapped separately, so an error while pulsing still lets the sound play.
        try {
            clickListener.activity.pulseCard(5);
            clickListener.activity.pulseCard(clickListener.activity.pendingSlot);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A fresh player on each match restarts the sound from the start; a null field skips the
        // sound.
        try {
            if (clickListener.activity.successPlayer != null) {
                clickListener.activity.successPlayer.release();
                clickListener.activity.successPlayer = MediaPlayer.create(clickListener.activity, R.raw.success);
                clickListener.activity.successPlayer.start();
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }

    public final CardSixClickListener clickListener;

    public CardSixMatchRunnable(CardSixClickListener cardsixclicklistener) {
        clickListener = cardsixclicklistener;
    }
}
