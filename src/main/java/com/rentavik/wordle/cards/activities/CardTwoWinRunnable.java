package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

/**
 * Round won: plays successold on a new player each time. That player is not kept; it releases
 * itself when the sound ends.
 */
public final class CardTwoWinRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            clickListener.activity.popperView.playAnimation();
            MediaPlayer mediaplayer = MediaPlayer.create(clickListener.activity, R.raw.successold);
            mediaplayer.setOnCompletionListener(MediaPlayer::release);
            mediaplayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public CardTwoWinRunnable(CardTwoClickListener cardtwoclicklistener) {
        clickListener = cardtwoclicklistener;
    }

    public final CardTwoClickListener clickListener;
}
