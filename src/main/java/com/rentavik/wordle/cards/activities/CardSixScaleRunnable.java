/*
 * Correct-pick feedback for slot 5: pulses the card, then restarts the activity's shared success
 * sound by replacing its player.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardSixScaleRunnable implements Runnable {
    public final LetterCardSixClickListener cardListener;

    public CardSixScaleRunnable(final LetterCardSixClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        try {
            // The pulse has its own try, so a failure here still lets the sound restart below.
            this.cardListener.activity.pulseCard(5);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.cardListener.activity.successSound != null) {
                if (this.cardListener.activity.successSound.isPlaying()) {
                    this.cardListener.activity.successSound.pause();
                }
                // Releasing and recreating the player restarts the sound from its beginning, even
                // mid-play. When successSound is null nothing plays, and a null from create leaves
                // it null for later picks too.
                this.cardListener.activity.successSound.release();
                this.cardListener.activity.successSound = MediaPlayer.create(this.cardListener.activity, R.raw.success);
                this.cardListener.activity.successSound.start();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
