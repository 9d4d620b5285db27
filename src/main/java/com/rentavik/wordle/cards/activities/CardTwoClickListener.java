/*
 * Handles taps on slot 1. A tap on a face-down card turns it up and records it as the first pick,
 * completes a match, or starts a mismatch. Match, win and mismatch steps each run from delayed
 * runnables.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import memory.games.kids.brain.teaser.R;

public final class CardTwoClickListener implements View.OnClickListener {
    public final CardFindActivity activity;

    public CardTwoClickListener(CardFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The tap player is replaced on every tap, even a tap on a face-up card.
            if (activity.tapPlayer != null)
                activity.tapPlayer.release();
            activity.tapPlayer = MediaPlayer.create(activity, R.raw.tap);
            activity.tapPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Only a face-down card is turned.
        if (activity.cardFlipped.get(1) == 0) {
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.cardTwo, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.cardTwo, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.addListener(new CardTwoRevealListener(CardTwoClickListener.this, oa2));
            oa1.start();
            // Flagged before the checks so the all-found test counts this card; the reveal
            // listener sets the same slot again later.
            activity.cardFlipped.set(1, 1);
            if (activity.firstPickedImage == 100) {
                activity.firstPickedSlot = 1;
                activity.firstPickedImage = activity.cardImageIndices.get(1).intValue();
            } else if (activity.cardImageIndices.get(1).intValue() == activity.firstPickedImage) {
                try {
                    (new Handler()).postDelayed(new CardTwoMatchRunnable(CardTwoClickListener.this), 700L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied for the match runnable, which runs 700 ms later, before the pick fields
                // reset.
                activity.pendingSlot = activity.firstPickedSlot;
                activity.firstPickedSlot = 100;
                activity.firstPickedImage = 100;
                // The literal 0 is boxed to an Integer, so this asks whether any slot is still 0,
                // that is, face down.
                if (!activity.cardFlipped.contains(0)) {
                    (new Handler()).postDelayed(new CardTwoWinRunnable(CardTwoClickListener.this), 900L);
                    (new Handler()).postDelayed(new CardTwoMatchResetRunnable(CardTwoClickListener.this), 2000L);
                }
            } else {
                // Blocks all cards until the delayed mismatch runnables have run.
                activity.disableCards();
                (new Handler()).postDelayed(new CardTwoMismatchFlipRunnable(CardTwoClickListener.this), 700L);
                (new Handler()).postDelayed(new CardTwoMismatchResetRunnable(CardTwoClickListener.this), 2000L);
            }
        }
    }
}
