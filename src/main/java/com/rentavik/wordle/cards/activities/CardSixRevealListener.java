/*
 * Handles the end of the shrinking half of a slot 5 flip. It loads the face into imageSix at zero
 * width, then starts the widening half.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import memory.games.kids.brain.teaser.R;

public final class CardSixRevealListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        try {
            Glide.with(clickListener.activity).load(clickListener.activity.imageUrls.get(clickListener.activity.cardImageIndices.get(5))).centerCrop().placeholder(ResourcesCompat.getDrawable(clickListener.activity.getResources(), R.drawable.card_back, null)).into(clickListener.activity.imageSix);
        } catch (Exception exception) {
            // A load error is logged and printed, and the card still reopens below.
            Log.d("fawef", "" + exception.getMessage());
            exception.printStackTrace();
        }
        // Outside the try block, so the second half always starts.
        nextAnimator.start();
    }

    public final ObjectAnimator nextAnimator;

    public final CardSixClickListener clickListener;

    public CardSixRevealListener(CardSixClickListener cardsixclicklistener, ObjectAnimator objectanimator) {
        this.clickListener = cardsixclicklistener;
        nextAnimator = objectanimator;
    }
}
