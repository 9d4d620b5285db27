package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

/**
 * Round won: plays successold on a new player each time. That player is not kept; it releases
 * itself when the sound ends.
 */
public final class CardOneWinRunnable implements Runnable {

    @Override
    public final void run() {

        try {
            clickListener.activity.popperView.playAnimation();
            MediaPlayer success = MediaPlayer.create(clickListener.activity, R.raw.successold);
            success.setOnCompletionListener(MediaPlayer::release);
            success.start();
        } catch (IllegalStateException state) {
            state.printStackTrace();
        }

    }

    public final CardOneClickListener clickListener;

    public CardOneWinRunnable(CardOneClickListener cardOneClickListener) {
        this.clickListener = cardOneClickListener;
    }
}
