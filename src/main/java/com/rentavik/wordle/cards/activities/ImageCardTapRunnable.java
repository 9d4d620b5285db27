/*
 * Completes an image-card tap on the card home screen, reaching that screen through the listener's
 * cardHome field.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

/**
 * Runs 150 ms after a tap on the image card. It keeps the music playing for the next screen,
 * enables the card again and opens CardFindActivity.
 */
public final class ImageCardTapRunnable implements Runnable {
    public final ImageCardTapListener tapListener;

    public ImageCardTapRunnable(ImageCardTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void run() {
        try {
            // The flag is set before startActivity, so it is already true when cardHome leaves the
            // foreground.
            tapListener.cardHome.skipMusicStop = true;
            tapListener.cardHome.imageCard.setEnabled(true);
            // The new activity is launched from cardHome, so it stacks on top of the card home
            // screen.
            tapListener.cardHome.startActivity(new Intent(tapListener.cardHome, CardFindActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
