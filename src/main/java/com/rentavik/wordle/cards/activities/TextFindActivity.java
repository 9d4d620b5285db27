/*
 * Runs a letter-finding round game on four, five or six cards. onCreate picks a layout from the
 * "level" extra, parses the "levelData" JSON array into wordList and starts a round. startNewRound
 * deals a random word's shuffled letters face up, slides the cards in, plays a countdown and then
 * flips every card face down and enables it. Each card gets a click listener built with this
 * activity, and the slot runnables call shakeCard, pulseCard, successSound and successAnimation
 * through it. The leaving flag links onBackPressed, onStop and onResume so that going back keeps
 * the background music playing while other stops end it.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.rentavik.wordle.MainApplication;

import helpers.ViewAnimationHelper;
import api.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import memory.games.kids.brain.teaser.R;

/**
 * Views, sounds and round state are public fields because classes holding this activity use them
 * directly; the card runnables read successAnimation and reassign successSound.
 */
public class TextFindActivity extends AppCompatActivity {
    /**
     * Slot index n in the methods below maps to the nth widget of each group: 0 is cardOne, imgOne
     * and letterText1, up to 5 for cardSix, imgSix and letterText6. A card shows either its image
     * (the card back) or its letter, and each flip shows one and hides the other.
     */
    public ImageView imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, backButton;
    public TextView titleText, subtitleText, letterText1, letterText2, letterText3, letterText4, letterText5, letterText6;
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    public LottieAnimationView successAnimation;
    public LottieAnimationView countdownAnimation;
    /**
     * level is "four", "five" or any other value for six cards, and it chooses the layout and how
     * many cards are shown. targetWord is the current round's word and stays empty until the first
     * round. levelData is the raw JSON array text from the intent.
     */
    public String levelData, targetWord = "", level = "";
    /**
     * Shared success player created in onCreate. The pulse runnables release and replace it on
     * each correct pick, and onDestroy releases whichever instance is current.
     */
    public MediaPlayer successSound;
    public MediaPlayer tapSound;
    /**
     * targetLetters keeps the current word's letters in order, and shuffledLetters holds the same
     * letters in dealt order, so shuffledLetters index n is the letter on card n. guessedLetters
     * is cleared at the start of every round.
     */
    public ArrayList<String> wordList, shuffledLetters, guessedLetters, targetLetters;
    /**
     * onCreate sets progress to maxProgress, the same value it gives the progress bar as its
     * maximum.
     */
    public int progress = 0;
    public final int maxProgress = 45000;
    /**
     * True while the user is going back on purpose; onStop then leaves the background music
     * running, and onResume resets the flag.
     */
    public boolean leaving = false;

    /**
     * Wrong-pick feedback for card num (0 to 5): a 100 ms vibration plus the shake animation. Any
     * other num only vibrates.
     */
    public final void shakeCard(int num) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
        Animation shake;
        try {
            if (num == 0) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardOne.startAnimation(shake);
            } else if (num == 1) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardTwo.startAnimation(shake);
            } else if (num == 2) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardThree.startAnimation(shake);
            } else if (num == 3) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardFour.startAnimation(shake);
            } else if (num == 4) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardFive.startAnimation(shake);
            } else if (num == 5) {
                shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
                cardSix.startAnimation(shake);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Correct-pick feedback: scales card num up to 110% over 300 ms, then hands the card to
     * ViewAnimationHelper.animateScale with target 1.0 and another 300 ms. A num outside 0 to 5
     * does nothing.
     */
    public final void pulseCard(int num) {
        Log.d("ggegr", "num: " + num);
        try {
            if (num == 0) {
                ViewPropertyAnimator animatior = cardOne.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardOne, 1.0f, 1.0f, 300);
                    }
                });
            } else if (num == 1) {
                ViewPropertyAnimator animatior = cardTwo.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardTwo, 1.0f, 1.0f, 300);
                    }
                });
            } else if (num == 2) {
                ViewPropertyAnimator animatior = cardThree.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardThree, 1.0f, 1.0f, 300);
                    }
                });
            } else if (num == 3) {
                ViewPropertyAnimator animatior = cardFour.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFour, 1.0f, 1.0f, 300);
                    }
                });
            } else if (num == 4) {
                ViewPropertyAnimator animatior = cardFive.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFive, 1.0f, 1.0f, 300);
                    }
                });
            } else if (num == 5) {
                ViewPropertyAnimator animatior = cardSix.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                animatior.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardSix, 1.0f, 1.0f, 300);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Disables all six cards at once; startNewRound does the same inline, and flipCardToBack
     * re-enables cards one by one.
     */
    public final void disableCards() {
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    /**
     * Counterpart of disableCards; it enables all six slots whatever the level.
     */
    public final void enableCards() {
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }

    /**
     * Makes the level's cards visible, then plays the slide-down entry on card num. Every call
     * reveals all of the level's cards again, so the first call in a round already undoes the
     * hiding in startNewRound. Example: level "five" shows cards 0 to 4 and leaves cardSix as it
     * is.
     */
    public final void slideCardDownIn(int num) {
        if (level.equals("four")){
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
        } else {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
            cardFive.setVisibility(View.VISIBLE);
            // Only the six-card level touches cardSix; "five" leaves it with whatever visibility
            // the layout gave it.
            if(!level.equals("five")){
                cardSix.setVisibility(View.VISIBLE);
            }
        }
        try {
            Animation pulse;
            if (num == 0) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardOne.startAnimation(pulse);
            } else if (num == 1) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardTwo.startAnimation(pulse);
            } else if (num == 2) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardThree.startAnimation(pulse);
            } else if (num == 3) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardFour.startAnimation(pulse);
            } else if (num == 4) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardFive.startAnimation(pulse);
            } else if (num == 5) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
                cardSix.startAnimation(pulse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as slideCardDownIn but uses the push_up_in animation; startNewRound uses it for the
     * higher slot numbers.
     */
    public final void slideCardUpIn(int num) {
        if (level.equals("four")){
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
        } else {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
            cardFive.setVisibility(View.VISIBLE);
            if(!level.equals("five")){
                cardSix.setVisibility(View.VISIBLE);
            }
        }
        try {
            Animation pulse;
            if (num == 0) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardOne.startAnimation(pulse);
            } else if (num == 1) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardTwo.startAnimation(pulse);
            } else if (num == 2) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardThree.startAnimation(pulse);
            } else if (num == 3) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardFour.startAnimation(pulse);
            } else if (num == 4) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardFive.startAnimation(pulse);
            } else if (num == 5) {
                pulse = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                cardSix.startAnimation(pulse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends the face-up preview: shows the subtitle copy of the word again and turns all six slots
     * face down whatever the level. Each flipCardToBack call catches its own exceptions, so one
     * failing slot does not stop the others.
     */
    public final void flipAllCardsToBack() {
        subtitleText.setVisibility(View.VISIBLE);
        flipCardToBack(0);
        flipCardToBack(1);
        flipCardToBack(2);
        flipCardToBack(3);
        flipCardToBack(4);
        flipCardToBack(5);
    }

    /**
     * Turns every slot face up with its shuffled letter; each flipCardToFace call catches its own
     * failures, so this outer try rarely sees any.
     */
    public final void revealAllCards() {
        try {
            flipCardToFace(0);
            flipCardToFace(1);
            flipCardToFace(2);
            flipCardToFace(3);
            flipCardToFace(4);
            flipCardToFace(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips card num face down in two halves. scaleX shrinks from 1 to 0, the end listener swaps
     * the letter for the card_back image, and then scaleX grows from 0 back to 1, so the change
     * happens while the card is edge-on. The card is enabled first, and that is what makes cards
     * tappable again after startNewRound disabled them.
     */
    public final void flipCardToBack(int num) {
        try {
            if (num == 0) {
                cardOne.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                // oa2 starts only from oa1's end listener, so the second half always follows the
                // content swap.
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgOne.setVisibility(View.VISIBLE);
                        letterText1.setVisibility(View.GONE);
                        imgOne.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else if (num == 1) {
                cardTwo.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgTwo.setVisibility(View.VISIBLE);
                        letterText2.setVisibility(View.GONE);
                        imgTwo.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 2) {
                cardThree.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgThree.setVisibility(View.VISIBLE);
                        letterText3.setVisibility(View.GONE);
                        imgThree.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 3) {
                cardFour.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgFour.setVisibility(View.VISIBLE);
                        letterText4.setVisibility(View.GONE);
                        imgFour.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 4) {
                cardFive.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgFive.setVisibility(View.VISIBLE);
                        letterText5.setVisibility(View.GONE);
                        imgFive.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            } else {
                // This final branch handles any num other than 0 to 4, including values out of
                // range, and flips cardSix.
                cardSix.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgSix.setVisibility(View.VISIBLE);
                        letterText6.setVisibility(View.GONE);
                        imgSix.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Mirror of flipCardToBack that reveals the letter: at the edge-on midpoint, letterText n gets
     * shuffledLetters.get(n) and the image is hidden. The card's enabled state is left unchanged,
     * and a num outside 0 to 5 does nothing.
     */
    public final void flipCardToFace(int num) {
        try {
            if (num == 0) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // If shuffledLetters has no entry for this slot, for example slot 4 with a
                        // four-letter word, get throws. The catch keeps the old content, and oa2
                        // still runs so the card returns to full width.
                        try {
                            letterText1.setText(shuffledLetters.get(0));
                            letterText1.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 1) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            letterText2.setText(shuffledLetters.get(1));
                            letterText2.setVisibility(View.VISIBLE);
                            imgTwo.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 2) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            letterText3.setText(shuffledLetters.get(2));
                            letterText3.setVisibility(View.VISIBLE);
                            imgThree.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 3) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            letterText4.setText(shuffledLetters.get(3));
                            letterText4.setVisibility(View.VISIBLE);
                            imgFour.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 4) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            letterText5.setText(shuffledLetters.get(4));
                            letterText5.setVisibility(View.VISIBLE);
                            imgFive.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            } else if (num == 5) {
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            letterText6.setText(shuffledLetters.get(5));
                            letterText6.setVisibility(View.VISIBLE);
                            imgSix.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Log.d("fawef", "" + e.getMessage());
                            e.printStackTrace();
                        }

                        oa2.start();
                    }
                });
                oa1.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets up a round. Synchronously it hides and disables the cards, then picks, shuffles and
     * writes the word's letters. The posted handlers then run a timeline measured from this call:
     * at 1000 ms the cards slide in, at 1500 ms the title collapses and the countdown plays, and
     * at 4500 ms the countdown is hidden and the cards flip face down and become tappable.
     */
    public final void startNewRound() {
        {
            subtitleText.setVisibility(View.GONE);
            try {
                // Both lists are emptied before anything else, so listeners never see the previous
                // round's state.
                guessedLetters.clear();
                shuffledLetters.clear();
                // Cards stay disabled while their letters are face up; flipCardToBack re-enables
                // each one at 4500 ms.
                cardOne.setEnabled(false);
                cardTwo.setEnabled(false);
                cardThree.setEnabled(false);
                cardFour.setEnabled(false);
                cardFive.setEnabled(false);
                cardSix.setEnabled(false);
                // Only the cards the level uses are hidden, so that slideCardDownIn and
                // slideCardUpIn can reveal them with an animation.
                if (level.equals("four")){
                    cardOne.setVisibility(View.INVISIBLE);
                    cardTwo.setVisibility(View.INVISIBLE);
                    cardThree.setVisibility(View.INVISIBLE);
                    cardFour.setVisibility(View.INVISIBLE);
                } else {
                    cardOne.setVisibility(View.INVISIBLE);
                    cardTwo.setVisibility(View.INVISIBLE);
                    cardThree.setVisibility(View.INVISIBLE);
                    cardFour.setVisibility(View.INVISIBLE);
                    cardFive.setVisibility(View.INVISIBLE);
                    if(!level.equals("five")){
                        cardSix.setVisibility(View.INVISIBLE);
                    }
                }

                // new Handler() binds to the calling thread's Looper, so startNewRound must run on
                // a thread that has one, such as the main thread from onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Collapses the large title vertically and then hides it; the word stays
                        // readable through subtitleText once flipAllCardsToBack shows it.
                        titleText.animate().scaleX(1).scaleY(0).setDuration(500).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                titleText.setVisibility(View.INVISIBLE);
                            }
                        });
                        //this will be executed only after 1500 ms
                        try {
                            countdownAnimation.setVisibility(View.VISIBLE);
                            countdownAnimation.playAnimation();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1500);
                // At 1000 ms two groups enter. This handler slides the higher slots up (2 and 3
                // for "four"; 3, 4 and 5 otherwise, leaving out 5 for "five"). The next one slides
                // the first slots down (0 and 1, plus 2 unless the level is "four").
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (level.equals("four")){
                            slideCardUpIn(2);
                            slideCardUpIn(3);
                        } else {
                            boolean isFiveLetterLvl = level.equals("five");
                            slideCardUpIn(3);
                            slideCardUpIn(4);
                            if(!isFiveLetterLvl){
                                slideCardUpIn(5);
                            }
                        }

                    }
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean isFourLetterLvl = level.equals("four");
                        slideCardDownIn(0);
                        slideCardDownIn(1);
                        if(!isFourLetterLvl) {
                            slideCardDownIn(2);
                        }

                    }
                }, 1000);

                // wordList must not be empty. nextInt(0) throws, and the catch at the end stops
                // setup, so only the handlers already posted run and the cards never get letters
                // or flip face down.
                Random r = new Random();
                // The index is drawn from 0 to size-1 with no exclusion, so the same word can come
                // up in consecutive rounds.
                int wordIndex = r.nextInt(wordList.size());
                Log.d("aegeg", wordIndex + " - 1 % 19: " + (wordIndex - 1) % 20);

                targetWord = wordList.get(wordIndex);

                titleText.setText(wordList.get(wordIndex));
                subtitleText.setText(wordList.get(wordIndex));
                // From the second round on, the 1500 ms step has collapsed and hidden the title,
                // so it is restored here before the next collapse.
                if (titleText.getVisibility() == View.INVISIBLE) {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.animate().scaleX(1).scaleY(1).setDuration(500);
                }
                shuffledLetters.clear();
                targetLetters.clear();
                // Example: targetWord "CAKE" gives targetLetters [C, A, K, E], and after the
                // shuffle shuffledLetters might be [K, E, C, A], so card 0 shows K. Each entry is
                // a one-character string, and repeated letters stay as separate entries.
                for (int i = 0; i < targetWord.length(); i++) {
                    shuffledLetters.add(i, String.valueOf(targetWord.charAt(i)));
                    targetLetters.add(i, String.valueOf(targetWord.charAt(i)));
                }
                Log.d("aegegimage", "imageNumber: " + shuffledLetters);
                Collections.shuffle(shuffledLetters);
                // The word needs at least as many letters as the level has cards (4, 5 or 6). A
                // shorter word makes get throw, which skips the rest of setup, including the 4500
                // ms flip.
                if (level.equals("four")){
                    letterText1.setText(shuffledLetters.get(0));
                    letterText2.setText(shuffledLetters.get(1));
                    letterText3.setText(shuffledLetters.get(2));
                    letterText4.setText(shuffledLetters.get(3));
                } else {
                    letterText1.setText(shuffledLetters.get(0));
                    letterText2.setText(shuffledLetters.get(1));
                    letterText3.setText(shuffledLetters.get(2));
                    letterText4.setText(shuffledLetters.get(3));
                    letterText5.setText(shuffledLetters.get(4));
                    if(!level.equals("five")){
                        letterText6.setText(shuffledLetters.get(5));
                    }
                }
                // All six letter views are shown and all six images hidden whatever the level, so
                // each card starts the round face up with its letter.
                letterText1.setVisibility(View.VISIBLE);
                letterText2.setVisibility(View.VISIBLE);
                letterText3.setVisibility(View.VISIBLE);
                letterText4.setVisibility(View.VISIBLE);
                letterText5.setVisibility(View.VISIBLE);
                letterText6.setVisibility(View.VISIBLE);

                imgOne.setVisibility(View.GONE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
                imgFour.setVisibility(View.GONE);
                imgFive.setVisibility(View.GONE);
                imgSix.setVisibility(View.GONE);

                Log.d("aegegimage", "imageNumber: " + shuffledLetters);
                ArrayList<Integer> checkNumber = new ArrayList<>();
                ArrayList<Integer> checkLetter = new ArrayList<>();
                for (int i = 0; i < shuffledLetters.size(); i++) {
                    checkNumber.add(i, -1);
                    checkLetter.add(i, -1);
                }

                // Hide the letters once the countdown has finished
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The countdown is hidden at the same moment the cards turn over, which
                        // ends the memorising phase.
                        countdownAnimation.setVisibility(View.GONE);
                        flipAllCardsToBack();
                    }
                }, 4500);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Marks the exit as intentional before finishing, so onStop leaves the background music
     * running.
     */
    @Override
    public final void onBackPressed() {
        leaving = true;
        super.onBackPressed();
    }


    /**
     * Reads level first because it picks the layout. Every view lookup and list creation must come
     * before startNewRound, which uses all of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getIntent() != null) {
                // getStringExtra returns null when the extra is missing. The equals call below
                // then throws outside any try, so callers must always pass "level".
                level = getIntent().getStringExtra("level");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "four" and "five" have their own layouts; any other value uses fragment_text_find, which
        // the rest of the class treats as six cards.
        if(level.equals("four")){
            setContentView(R.layout.fragment_text_four);
        } else if (level.equals("five")){
            setContentView(R.layout.fragment_text_five);
        } else{
            setContentView(R.layout.fragment_text_find);
        }

        try {
            // Hides the status bar while the game is shown.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiClient(this);
        getSharedPreferences(getPackageName(), MODE_PRIVATE);

        successAnimation = findViewById(R.id.animationView);
        countdownAnimation = findViewById(R.id.countDownView);
        // levelData must be JSON array text, for example ["CAKE","LAMP"], which gives wordList
        // [CAKE, LAMP]. Malformed text fails in the JSONArray constructor, and the catch leaves
        // wordList empty.
        levelData = getIntent().getStringExtra("levelData");
        wordList = new ArrayList<>();
        try {
            JSONArray levelWords = new JSONArray(levelData);
            wordList.clear();
            for (int i = 0; i < levelWords.length(); i++) {
                wordList.add(levelWords.getString(i));
            }
            Log.d("aegeg", "sixLetterWords: " + levelWords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both players last for the whole activity and are released in onDestroy; the pulse
        // runnables later replace successSound with new instances.
        successSound = MediaPlayer.create(this, R.raw.success);
        tapSound = MediaPlayer.create(this, R.raw.tap);

        shuffledLetters = new ArrayList<>();
        guessedLetters = new ArrayList<>();
        targetLetters = new ArrayList<>();

        ProgressBar mProgress = (ProgressBar) findViewById(R.id.progressBar);
        // progress is set to the same maximum the bar receives, 45000.
        mProgress.setMax(maxProgress);
        progress = maxProgress;
        backButton = findViewById(R.id.backButton);
        cardOne = findViewById(R.id.cardOne);
        cardTwo = findViewById(R.id.cardTwo);
        cardThree = findViewById(R.id.cardThree);
        cardFour = findViewById(R.id.cardFour);
        cardFive = findViewById(R.id.cardFive);
        cardSix = findViewById(R.id.cardSix);
        imgOne = findViewById(R.id.imgOne);
        imgTwo = findViewById(R.id.imgTwo);
        imgThree = findViewById(R.id.imgThree);
        imgFour = findViewById(R.id.imgFour);
        imgFive = findViewById(R.id.imgFive);
        imgSix = findViewById(R.id.imgSix);

        letterText1 = findViewById(R.id.textView1);
        letterText2 = findViewById(R.id.textView2);
        letterText3 = findViewById(R.id.textView3);
        letterText4 = findViewById(R.id.textView4);
        letterText5 = findViewById(R.id.textView5);
        letterText6 = findViewById(R.id.textView6);
        titleText = findViewById(R.id.headText);
        subtitleText = findViewById(R.id.headText1);
        // The round starts before the click listeners are attached; that is harmless because
        // startNewRound leaves the cards disabled until they flip face down.
        startNewRound();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A local one-shot player frees itself when playback ends, so repeated taps
                    // never reuse a released player.
                    MediaPlayer tapSound = MediaPlayer.create(TextFindActivity.this, R.raw.tap);
                    tapSound.setOnCompletionListener(MediaPlayer::release);
                    tapSound.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // leaving is set before onBackPressed, which sets it again, so that onStop
                    // sees it and keeps the music playing.
                    leaving = true;
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each slot gets its own listener built with this activity; the slot runnables reach
        // shakeCard, pulseCard, successSound and successAnimation through that listener's activity
        // field.
        cardOne.setOnClickListener(new LetterCardOneClickListener(this));

        cardTwo.setOnClickListener(new LetterCardTwoClickListener(this));

        cardThree.setOnClickListener(new LetterCardThreeClickListener(this));

        cardFour.setOnClickListener(new LetterCardFourClickListener(this));

        cardFive.setOnClickListener(new LetterCardFiveClickListener(this));

        cardSix.setOnClickListener(new LetterCardSixClickListener(this));
    }

    /**
     * Releases the two activity-wide players; successSound is whichever instance the pulse
     * runnables created last.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            successSound.release();
            tapSound.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears leaving on return and restarts the background music held by MainApplication if it
     * isn't playing; any exception, such as one from a missing player, is caught.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            leaving = false;
            if(! MainApplication.backgroundMusic.isPlaying()) {
                MainApplication.startBackgroundMusic(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the background music whenever the activity stops for any reason other than an
     * intentional back navigation, for example when the app is sent to the background.
     */
    @Override
    public final void onStop() {
        super.onStop();
        try {
            if (!leaving) {
                MainApplication.stopBackgroundMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
