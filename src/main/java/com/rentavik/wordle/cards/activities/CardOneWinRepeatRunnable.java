/*
 * Repeats the win effect for slot 0: it plays the popper animation and a successold sound on a new
 * player. It is posted together with CardOneWinRunnable.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardOneWinRepeatRunnable implements Runnable {

    @Override
    public final void run() {

        try {
            clickListener.activity.popperView.playAnimation();
            MediaPlayer success = MediaPlayer.create(clickListener.activity, R.raw.successold);
            // The player is not stored anywhere; it releases itself when the sound ends.
            success.setOnCompletionListener(MediaPlayer::release);
            success.start();
        } catch (IllegalStateException state) {
            state.printStackTrace();
        }

    }

    public final CardOneClickListener clickListener;

    public CardOneWinRepeatRunnable(CardOneClickListener cardOneClickListener) {
        this.clickListener = cardOneClickListener;
    }
}
