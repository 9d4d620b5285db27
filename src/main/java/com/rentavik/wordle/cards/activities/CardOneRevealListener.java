/*
 * Handles the midpoint of a slot 0 flip. It loads the face into imageOne while the card has zero
 * width, then starts the widening half.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import memory.games.kids.brain.teaser.R;

public final class CardOneRevealListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        try {
            Glide.with(clickListener.activity).load(clickListener.activity.imageUrls.get(clickListener.activity.cardImageIndices.get(0))).centerCrop().placeholder(ResourcesCompat.getDrawable(clickListener.activity.getResources(), R.drawable.card_back, null)).into(clickListener.activity.imageOne);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Outside the try block, so a failed load still lets the card widen back.
        nextAnimator.start();
    }

    public final ObjectAnimator nextAnimator;

    public final CardOneClickListener clickListener;

    public CardOneRevealListener(CardOneClickListener cardoneclicklistener, ObjectAnimator objectanimator) {
        this.clickListener = cardoneclicklistener;
        nextAnimator = objectanimator;
    }
}
