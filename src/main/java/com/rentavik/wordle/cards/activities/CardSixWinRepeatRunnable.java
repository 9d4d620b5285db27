/*
 * Repeats the win effect for slot 5: it plays the popper animation and a self-releasing successold
 * sound, and is posted together with CardSixWinRunnable.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import memory.games.kids.brain.teaser.R;

public final class CardSixWinRepeatRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            clickListener.activity.popperView.playAnimation();
            MediaPlayer mediaplayer = MediaPlayer.create(clickListener.activity, R.raw.successold);
            // The player is not kept; it releases itself when the sound completes.
            mediaplayer.setOnCompletionListener(MediaPlayer::release);
            mediaplayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final CardSixClickListener clickListener;

    public CardSixWinRepeatRunnable(CardSixClickListener cardsixclicklistener) {
        clickListener = cardsixclicklistener;
    }
}
