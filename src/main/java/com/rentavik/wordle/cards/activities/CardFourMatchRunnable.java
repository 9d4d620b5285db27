/*
 * Runs 700 ms after a match that ends on slot 3: it pulses this card and the partner in
 * pendingSlot, then replays the match sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardFourMatchRunnable implements Runnable {
    @Override
    public final void run() {
        clickListener.activity.pulseCard(3);
        clickListener.activity.pulseCard(clickListener.activity.pendingSlot);
        try {
            // Releasing and recreating the player restarts the sound on every match; a null field
            // skips it.
            if (clickListener.activity.successPlayer != null) {
                clickListener.activity.successPlayer.release();
                clickListener.activity.successPlayer = MediaPlayer.create(clickListener.activity, R.raw.success);
                clickListener.activity.successPlayer.start();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public CardFourMatchRunnable(CardFourClickListener cardfourclicklistener) {
        clickListener = cardfourclicklistener;
    }

    public final CardFourClickListener clickListener;
}
