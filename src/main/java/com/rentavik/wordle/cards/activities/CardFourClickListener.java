/*
 * Handles taps on slot 3, the fourth card. Each tap plays a sound. A face-down card turns up, and
 * it either becomes the first pick or is compared with the first pick, which posts a match, win or
 * mismatch sequence.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import memory.games.kids.brain.teaser.R;

public final class CardFourClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Releases the previous tap player before making a new one, so only one tap player is held
        // at a time.
        try {
            if (activity.tapPlayer != null)
                activity.tapPlayer.release();
            activity.tapPlayer = MediaPlayer.create(activity, R.raw.tap);
            activity.tapPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Only a face-down card reacts; a face-up card gets just the sound.
        if (activity.cardFlipped.get(3) == 0) {
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.cardFour, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.cardFour, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            // The reveal listener shows the face at the flip midpoint and then starts the second
            // half.
            oa1.addListener(new CardFourRevealListener(CardFourClickListener.this, oa2));
            oa1.start();
            // Flagged before the match checks, so the all-found test below includes this card.
            activity.cardFlipped.set(3, 1);
            if (activity.firstPickedImage == 100) {
                activity.firstPickedSlot = 3;
                activity.firstPickedImage = activity.cardImageIndices.get(3).intValue();
            } else if (activity.cardImageIndices.get(3).intValue() == activity.firstPickedImage) {
                try {
                    (new Handler()).postDelayed(new CardFourMatchRunnable(CardFourClickListener.this), 700L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // pendingSlot keeps the partner's slot for the match runnable, which runs 700 ms
                // later; the pick fields reset so the next tap starts a new attempt.
                activity.pendingSlot = activity.firstPickedSlot;
                activity.firstPickedSlot = 100;
                activity.firstPickedImage = 100;
                // When no slot is 0, the round is won: the win effect follows at 900 ms and the
                // reset at 2000 ms.
                if (!activity.cardFlipped.contains(Integer.valueOf(0))) {
                    (new Handler()).postDelayed(new CardFourWinRunnable(CardFourClickListener.this), 900L);
                    (new Handler()).postDelayed(
                            new CardFourMatchResetRunnable(CardFourClickListener.this), 2000L);
                }
            } else {
                // Cards stay blocked until the delayed runnables have dealt with the wrong pair.
                activity.disableCards();
                (new Handler()).postDelayed(new CardFourMismatchFlipRunnable(CardFourClickListener.this), 700L);
                (new Handler()).postDelayed(new CardFourMismatchResetRunnable(CardFourClickListener.this), 2000L);
            }
        }
    }

    public final CardFindActivity activity;

    public CardFourClickListener(CardFindActivity activity) {
        this.activity = activity;
    }
}
