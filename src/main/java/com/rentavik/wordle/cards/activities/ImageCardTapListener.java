/*
 * Handles a tap on CardHomeActivity's image card. It plays a tap sound with a fresh MediaPlayer
 * that is released on completion, disables the card, and scales it to 110% over 300 ms. After 150
 * ms it runs ImageCardTapRunnable with this listener. The disable blocks repeat taps while that
 * step is pending.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;
import android.view.View;

import memory.games.kids.brain.teaser.R;

public final class ImageCardTapListener implements View.OnClickListener {
    public final CardHomeActivity cardHome;

    public ImageCardTapListener(CardHomeActivity cardHome) {
        this.cardHome = cardHome;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer player = MediaPlayer.create(cardHome, R.raw.tap);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cardHome.imageCard.setEnabled(false);
            cardHome.imageCard.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new android.os.Handler().postDelayed(new ImageCardTapRunnable(this), 150);
    }
}
