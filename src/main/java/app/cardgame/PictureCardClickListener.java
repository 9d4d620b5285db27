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
        CardFindFragment game2 = this.game;
        try {
            if (game2.tapSound != null) {
                game2.tapSound.release();
            }
            game2.tapSound = MediaPlayer.create(game2.getActivity(), R.raw.tap);
            game2.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a face-down card, with state 0, reacts to a tap.
        if (game2.flipStates.get(slot) != 0) {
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
                    Glide.with(game2).load(game2.imageUrls.getString(game2.imageIndexes.get(slot))).centerCrop().placeholder(ResourcesCompat.getDrawable(game2.getResources(), R.drawable.card_back, null)).into(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flipRight.start();
            }
        });
        flipLeft.start();
        // Marked face up at once, so a second tap during the flip is ignored and the win check
        // counts this card.
        game2.flipStates.set(slot, 1);
        if (game2.cardRevealDelay == 100) {
            // No card is held yet, so this card becomes the first pick.
            game2.cardHideDelay = slot;
            game2.cardRevealDelay = game2.imageIndexes.get(slot);
        } else if (game2.imageIndexes.get(slot) == game2.cardRevealDelay) {
            // A pair: both cards pulse and the success sound plays at 700 ms, once the flip is done.
            game2.cardFlipDelay = game2.cardHideDelay;
            game2.cardHideDelay = 100;
            game2.cardRevealDelay = 100;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PictureCardClickListener listener = PictureCardClickListener.this;
                    listener.game.scaleUpCard(slot);
                    listener.game.scaleUpCard(listener.game.cardFlipDelay);
                    try {
                        if (listener.game.successSound != null) {
                            listener.game.successSound.release();
                            listener.game.successSound = MediaPlayer.create(listener.game.getActivity(), R.raw.success);
                            listener.game.successSound.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700L);
            // No face-down card left: the round is won. The popper plays at 900 ms and a new
            // round is dealt from "cardGuessData" at 2000 ms.
            if (!game2.flipStates.contains(0)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PictureCardClickListener listener = PictureCardClickListener.this;
                        try {
                            listener.game.popperAnimation.playAnimation();
                            MediaPlayer player = MediaPlayer.create(listener.game.getActivity(), R.raw.successold);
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
                        CardFindFragment fragment = PictureCardClickListener.this.game;
                        try {
                            fragment.loadCardGame(fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000L);
            } else {
                Log.d("gawjttt", "has zero: " + game2.flipStates);
            }
        } else {
            // A mismatch: all cards are disabled while both show. At 700 ms both shake and turn
            // face down; at 2000 ms the first pick is cleared and the cards are enabled again.
            game2.disableCards();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PictureCardClickListener listener = PictureCardClickListener.this;
                    try {
                        listener.game.shakeCard(slot);
                        listener.game.shakeCard(listener.game.cardHideDelay);
                        MediaPlayer player = MediaPlayer.create(listener.game.getActivity(), R.raw.game_fail_sound);
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        listener.game.flipCard(slot);
                        listener.game.flipCard(listener.game.cardHideDelay);
                        listener.game.flipStates.set(slot, 0);
                        listener.game.flipStates.set(listener.game.cardHideDelay, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listener.game.disableCards();
                }
            }, 700L);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PictureCardClickListener listener = PictureCardClickListener.this;
                    try {
                        listener.game.cardRevealDelay = 100;
                        listener.game.cardHideDelay = 100;
                        listener.game.enableCards();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000L);
        }
    }
}
