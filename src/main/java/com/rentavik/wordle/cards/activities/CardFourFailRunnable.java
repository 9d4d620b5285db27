/*
 * Wrong-pick feedback for the card in slot 3: shakes and vibrates that card through the activity
 * held by the slot's listener, then plays the fail sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardFourFailRunnable implements Runnable {
    public final LetterCardFourClickListener cardListener;

    public CardFourFailRunnable(final LetterCardFourClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        try {
            this.cardListener.activity.shakeCard(3);
            MediaPlayer player = MediaPlayer.create(this.cardListener.activity, R.raw.game_fail_sound);
            // The player releases itself when playback ends, so no reference is kept.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
