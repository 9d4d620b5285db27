/*
 * Leaves the card home screen for TextHomeActivity, acting only through the tap listener's
 * cardHome reference.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

/**
 * Runs 150 ms after a tap on the text card. It keeps the music playing for the next screen,
 * enables the card again and opens TextHomeActivity.
 */
public final class TextCardTapRunnable implements Runnable {
    public final TextCardTapListener tapListener;

    public TextCardTapRunnable(TextCardTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void run() {
        try {
            // Set before startActivity, so the flag is already in place when the card home screen
            // is left.
            tapListener.cardHome.skipMusicStop = true;
            // Enabled again here, so the text card takes taps when the user comes back.
            tapListener.cardHome.textCard.setEnabled(true);
            tapListener.cardHome.startActivity(new Intent(tapListener.cardHome, TextHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
