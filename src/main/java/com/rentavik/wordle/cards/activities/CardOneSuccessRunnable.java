/*
 * Success feedback reached through the slot 0 listener: starts the activity's success animation
 * and plays a second success sound on a fresh player that releases itself when playback ends.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardOneSuccessRunnable implements Runnable {
    public final LetterCardOneClickListener cardListener;

    public CardOneSuccessRunnable(final LetterCardOneClickListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public final void run() {
        try {
            // Only IllegalStateException is caught here, so other exceptions, such as one from a
            // null player, reach the caller.
            this.cardListener.activity.successAnimation.playAnimation();
            MediaPlayer player = MediaPlayer.create(this.cardListener.activity, R.raw.successold);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
