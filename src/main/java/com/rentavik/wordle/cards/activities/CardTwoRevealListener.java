/*
 * Handles the midpoint of a slot 1 flip. It marks the slot face up, loads the face into imageTwo
 * at zero width, then starts the widening half.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import memory.games.kids.brain.teaser.R;

public final class CardTwoRevealListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Writes 1 to slot 1, which the click listener set before starting this animation.
        clickListener.activity.cardFlipped.set(1, 1);
        try {
            Glide.with(clickListener.activity).load(clickListener.activity.imageUrls.get(clickListener.activity.cardImageIndices.get(1))).centerCrop().placeholder(ResourcesCompat.getDrawable(clickListener.activity.getResources(), R.drawable.card_back, null)).into(clickListener.activity.imageTwo);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Outside the try block, so the card widens again even if the image load throws.
        nextAnimator.start();
    }

    public final CardTwoClickListener clickListener;

    public final ObjectAnimator nextAnimator;

    public CardTwoRevealListener(CardTwoClickListener cardtwoclicklistener, ObjectAnimator objectanimator) {
        this.clickListener = cardtwoclicklistener;
        nextAnimator = objectanimator;
    }
}
