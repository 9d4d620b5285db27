/*
 * Handles taps on slot 0. A tap on a face-down card turns it up and either records it as the first
 * pick or compares it with the first pick. A completed round posts two win effects at once, and a
 * mismatch blocks all cards while delayed runnables handle it.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import memory.games.kids.brain.teaser.R;

public final class CardOneClickListener implements View.OnClickListener {
    public final CardFindActivity activity;

    public CardOneClickListener(CardFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Every tap swaps in a new tap player, including a tap on a card that is already face
            // up.
            if (activity.tapPlayer != null)
                activity.tapPlayer.release();
            activity.tapPlayer = MediaPlayer.create(activity, R.raw.tap);
            activity.tapPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Cards that are already face up are ignored apart from the sound.
        if (activity.cardFlipped.get(0) == 0) {
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.cardOne, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.cardOne, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.addListener(new CardOneRevealListener(CardOneClickListener.this, oa2));
            oa1.start();
            // Flagged at once so the win check below sees this card as face up.
            activity.cardFlipped.set(0, 1);
            // No first pick yet, so this card becomes it.
            if (activity.firstPickedImage == 100) {
                activity.firstPickedSlot = 0;
                activity.firstPickedImage = activity.cardImageIndices.get(0).intValue();
            } else if (activity.cardImageIndices.get(0).intValue() == activity.firstPickedImage) {
                try {
                    (new Handler()).postDelayed(new CardOneMatchRunnable(this), 700L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The match runnable reads pendingSlot 700 ms later, after this assignment, so it
                // pulses the right partner.
                activity.pendingSlot = activity.firstPickedSlot;
                activity.firstPickedSlot = 100;
                activity.firstPickedImage = 100;
                // Both win runnables fire at 900 ms, so a win ending on slot 0 starts the popper
                // and the success sound twice.
                if (!activity.cardFlipped.contains(Integer.valueOf(0))) {
                    (new Handler()).postDelayed(new CardOneWinRunnable(this), 900L);
                    (new Handler()).postDelayed(new CardOneWinRepeatRunnable(this), 900L);
                    (new Handler()).postDelayed(new CardOneMatchResetRunnable(this), 2000L);
                } else {
                    // Logs the flip state while some cards are still face down.
                    Log.d("gawjttt", "has zero: " + activity.cardFlipped);
                }
            } else {
                // Blocks every card before the delayed mismatch runnables run, so no third card
                // can be turned meanwhile.
                activity.disableCards();
                (new Handler()).postDelayed(new CardOneMismatchFlipRunnable(this), 700L);
                (new Handler()).postDelayed(new CardOneMismatchResetRunnable(this), 2000L);
            }
        }
    }
}
