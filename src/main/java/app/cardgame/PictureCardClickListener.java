/*
 * Plays the memory pair game one tap at a time against state kept in CardFindFragment. flipStates
 * marks each slot face down (0) or up (1), imageIndexes maps a slot to its picture index in
 * imageUrls, and firstPickedSlot and firstPickedImage hold the open unmatched card, with 100
 * meaning none. A tap flips the card with two scale animations and then records it as the first
 * pick, settles a pair, or schedules a mismatch that turns both cards back. Delayed steps run on
 * Handlers of the tapping thread, so they interleave with later taps only at their delays.
 */
package app.cardgame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.rentavik.wordle.cards.CardFindFragment;

import memory.games.kids.brain.teaser.R;

/**
 * Handles taps on the picture card in one slot (0 to 5, one subclass each). A face-down card
 * turns up; the first pick is remembered and the second is compared with it by image index: a
 * pair stays up, a mismatch turns both down.
 */
public class PictureCardClickListener implements View.OnClickListener {
    public final CardFindFragment game;
    public final int slot;
    /**
     * card is the view scaled during the flip, and image is the ImageView that Glide fills with
     * the picture.
     */
    public final View card;
    public final ImageView image;

    public PictureCardClickListener(CardFindFragment game, int slot, View card, ImageView image) {
        this.game = game;
        this.slot = slot;
        this.card = card;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (game.tapSound != null) {
                game.tapSound.release();
            }
            game.tapSound = MediaPlayer.create(game.getActivity(), R.raw.tap);
            game.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a face-down card, with state 0, reacts to a tap.
        if (game.flipStates.get(slot) != 0) {
            return;
        }
        // The picture is loaded while the card is edge-on, then the card grows back.
        ObjectAnimator flipLeft = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0f);
        ObjectAnimator flipRight = ObjectAnimator.ofFloat(card, "scaleX", 0f, 1f);
        flipLeft.setInterpolator(new DecelerateInterpolator());
        flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
        flipLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The URL is imageUrls entry imageIndexes.get(slot), so two slots with the
                    // same index show the same picture. card_back shows until the load ends, and a
                    // failed lookup is caught so flipRight still runs.
                    Glide.with(game).load(game.imageUrls.getString(game.imageIndexes.get(slot))).centerCrop().placeholder(ResourcesCompat.getDrawable(game.getResources(), R.drawable.card_back, null)).into(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flipRight.start();
            }
        });
        flipLeft.start();
        // Marked face up at once, so a second tap during the flip is ignored and the win check
        // counts this card.
        game.flipStates.set(slot, 1);
        if (game.firstPickedImage == 100) {
            // No card is held yet, so this card becomes the first pick.
            game.firstPickedSlot = slot;
            game.firstPickedImage = game.imageIndexes.get(slot);
        } else if (game.imageIndexes.get(slot) == game.firstPickedImage) {
            // A pair: both cards pulse and the success sound plays at 700 ms, once the flip is done.
            game.pendingSlot = game.firstPickedSlot;
            game.firstPickedSlot = 100;
            game.firstPickedImage = 100;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    game.scaleUpCard(slot);
                    game.scaleUpCard(game.pendingSlot);
                    try {
                        // Nothing plays when successSound is null. A non-null player is released
                        // and recreated, so each pair restarts the sound from the beginning.
                        if (game.successSound != null) {
                            game.successSound.release();
                            game.successSound = MediaPlayer.create(game.getActivity(), R.raw.success);
                            game.successSound.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700L);
            // No face-down card left: the round is won. The popper plays at 900 ms and a new
            // round is dealt from "cardGuessData" at 2000 ms.
            if (!game.flipStates.contains(0)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            game.popperAnimation.playAnimation();
                            MediaPlayer player = MediaPlayer.create(game.getActivity(), R.raw.successold);
                            player.setOnCompletionListener(MediaPlayer::release);
                            player.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 900L);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The next round is dealt from the stored text rather than the
                            // network, and an empty stored value is passed through unchanged.
                            game.loadCardGame(game.getActivity().getSharedPreferences(game.getActivity().getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000L);
            } else {
                Log.d("gawjttt", "has zero: " + game.flipStates);
            }
        } else {
            // A mismatch: all cards are disabled while both show. At 700 ms both shake and turn
            // face down; at 2000 ms the first pick is cleared and the cards are enabled again.
            game.disableCards();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        game.shakeCard(slot);
                        // firstPickedSlot still names the first card here because it is cleared
                        // only at 2000 ms; clearing it earlier would shake and flip slot 100.
                        game.shakeCard(game.firstPickedSlot);
                        MediaPlayer player = MediaPlayer.create(game.getActivity(), R.raw.game_fail_sound);
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        game.flipCard(slot);
                        game.flipCard(game.firstPickedSlot);
                        // Both flip states return to 0 only now, so until 700 ms both cards count
                        // as face up.
                        game.flipStates.set(slot, 0);
                        game.flipStates.set(game.firstPickedSlot, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Disabling again after the flip back keeps every card inert until the 2000 ms
                    // step enables them.
                    game.disableCards();
                }
            }, 700L);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The first pick is cleared in the same step that enables the cards, so no
                        // tap can be compared with the old first card.
                        game.firstPickedImage = 100;
                        game.firstPickedSlot = 100;
                        game.enableCards();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000L);
        }
    }
}
