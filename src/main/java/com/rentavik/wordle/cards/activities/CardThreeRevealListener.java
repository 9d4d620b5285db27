/*
 * Handles the midpoint of a slot 2 flip. It loads the face into imageThree at zero width, then
 * starts the widening half.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import memory.games.kids.brain.teaser.R;

public final class CardThreeRevealListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        try {
            Glide.with(clickListener.activity).load(clickListener.activity.imageUrls.get(clickListener.activity.cardImageIndices.get(2))).centerCrop().placeholder(ResourcesCompat.getDrawable(clickListener.activity.getResources(), R.drawable.card_back, null)).into(clickListener.activity.imageThree);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Outside the try block, so the card reopens even if the load throws.
        nextAnimator.start();
    }

    public final ObjectAnimator nextAnimator;

    public final CardThreeClickListener clickListener;

    public CardThreeRevealListener(CardThreeClickListener cardthreeclicklistener, ObjectAnimator objectanimator) {
        this.clickListener = cardthreeclicklistener;
        nextAnimator = objectanimator;
    }
}
