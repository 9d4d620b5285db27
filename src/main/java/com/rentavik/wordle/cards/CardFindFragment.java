/*
 * Runs one round of a six-card memory game: it deals three pairs of pictures onto the cards, shows
 * them face up behind a countdown, then turns every card face down so the player can hunt for
 * pairs. onViewCreated binds the views and sound players, then either deals from the picture list
 * saved under the "cardGuessData" preference or requests one from a web endpoint through
 * CardsResponseHandler. loadCardGame does the dealing and must run after onViewCreated has bound
 * the cards, images and lists, because it writes to all of them. The per-card click listeners each
 * receive this fragment and share its public fields, and every animation helper takes a slot
 * number from 0 to 5 that selects cardOne through cardSix.
 */
package com.rentavik.wordle.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;

import memory.games.kids.brain.teaser.R;

import api.ApiClient;
import helpers.ViewAnimationHelper;

import app.cardgame.BackButtonListener;
import app.cardgame.CardFiveClickListener;
import app.cardgame.CardFourClickListener;
import app.cardgame.CardOneClickListener;
import app.cardgame.CardSixClickListener;
import app.cardgame.CardThreeClickListener;
import app.cardgame.CardTwoClickListener;
import app.cardgame.CardsResponseHandler;

public class CardFindFragment extends Fragment {

    /**
     * Slot order for every helper that takes a number: slot 0 is cardOne and slot 5 is cardSix,
     * and imageOne to imageSix are the face views of the same slots.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    /**
     * Shown during the face-up preview; loadCardGame starts it and hides it when the cards turn
     * face down 5000 ms later.
     */
    public LottieAnimationView countDownAnimation;
    public LottieAnimationView popperAnimation;
    public ImageView backButton, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix;
    /**
     * For each slot, the position in imageUrls of the picture it carries; rebuilt and shuffled by
     * every call to loadCardGame, so two equal entries mark a pair.
     */
    public ArrayList<Integer> imageIndexes;
    /**
     * Reset to six zeros, one per slot, at the start of each round.
     */
    public ArrayList<Integer> flipStates;
    /**
     * Created in onViewCreated and released in onDestroy, so both are null until the view exists.
     */
    public MediaPlayer successSound;
    public MediaPlayer tapSound;
    /**
     * The picking state of the card listeners, 100 meaning none: firstPickedImage holds the image
     * index of the first card picked, firstPickedSlot its slot, and pendingSlot the slot of the
     * first card of the pair just matched, which the match pulse reads 700 ms later.
     */
    public int firstPickedImage = 100;
    public int firstPickedSlot = 100;
    public int pendingSlot = 100;
    /**
     * Picture list parsed from the JSON array given to loadCardGame; each element is read by index
     * as a URL string.
     */
    public JSONArray imageUrls;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
     * Deals a new round from a JSON array of picture URLs. The cards are disabled and hidden
     * first; at 500 ms slots 3 to 5 slide up while slots 0 to 2 slide down. The pictures load face
     * up with card_back as placeholder, and at 5000 ms every card flips to its back, each is
     * enabled, and the countdown is hidden. An exception ends the dealing at the step where it
     * occurs.
     */
    public final void loadCardGame(String responseString) {
        try {
            // Kept in its own try so that a countdown view that failed to bind does not stop the
            // dealing below.
            countDownAnimation.setVisibility(View.VISIBLE);
            countDownAnimation.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Clearing before add(index, 0) keeps each list exactly six long; without it a second
            // round would insert in front of the old entries and the slots would read stale
            // values.
            flipStates.clear();
            imageIndexes.clear();
            flipStates.add(0, 0);
            flipStates.add(1, 0);
            flipStates.add(2, 0);
            flipStates.add(3, 0);
            flipStates.add(4, 0);
            flipStates.add(5, 0);

            // Cards stay untappable through the whole preview; flipCard re-enables each one as it
            // turns face down.
            cardOne.setEnabled(false);
            cardTwo.setEnabled(false);
            cardThree.setEnabled(false);
            cardFour.setEnabled(false);
            cardFive.setEnabled(false);
            cardSix.setEnabled(false);

            // Hidden until the slide-in at 500 ms, when each slide call sets all six visible
            // again.
            cardOne.setVisibility(View.INVISIBLE);
            cardTwo.setVisibility(View.INVISIBLE);
            cardThree.setVisibility(View.INVISIBLE);
            cardFour.setVisibility(View.INVISIBLE);
            cardFive.setVisibility(View.INVISIBLE);
            cardSix.setVisibility(View.INVISIBLE);


            // Both runnables are posted with the same 500 ms delay on Handlers of the calling
            // thread's looper, so the two groups of cards animate together.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    slideUpCard(3);
                    slideUpCard(4);
                    slideUpCard(5);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    slideDownCard(0);
                    slideDownCard(1);
                    slideDownCard(2);
                }
            }, 500);

            // A string that is not a JSON array throws here and jumps to the catch. The slides
            // posted above still run, but the 5000 ms flip is never posted, so the cards stay
            // disabled and the countdown keeps showing.
            imageUrls = new JSONArray(responseString);
            for (int i = 0; i < imageUrls.length(); i++) {
                Log.d("faweggh", imageUrls.getString(i) + "");
            }
            // Stores the parsed list under the "imagesStrings" preference key.
            getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).edit().putString("imagesStrings", imageUrls.toString()).apply();

            Random random = new Random();
            // nextInt(n - 1) yields 0 to n - 2, keeping randomNum + 1 at most n - 1, the last
            // index. A 0 is raised to 1 so that randomNum - 1 is never negative, because in Java
            // -1 % 20 is -1, which is not a valid index. A list of one element makes nextInt(0)
            // throw, ending the round in the catch.
            int randomNum = random.nextInt(imageUrls.length() - 1);
            if (randomNum == 0) {
                randomNum = 1;
            }
            Log.d("aegeg", "randomNum: " + randomNum + " - 1 % 19: " + ((randomNum - 1) % 20));
            // Three pairs of neighbouring images, shuffled across the six cards
            imageIndexes.add(0, randomNum % 20);
            imageIndexes.add(1, randomNum % 20);
            // Worked example: randomNum 20 gives 20 % 20 = 0, 19 % 20 = 19 and 21 % 20 = 1, so the
            // slots receive pictures 0, 0, 19, 19, 1, 1 before the shuffle. The % 20 wraps each
            // index into the range 0 to 19.
            imageIndexes.add(2, (randomNum - 1) % 20);
            imageIndexes.add(3, (randomNum - 1) % 20);
            imageIndexes.add(4, (randomNum + 1) % 20);
            imageIndexes.add(5, (randomNum + 1) % 20);
            // Shuffling after the adds places the pairs at random, so slot i shows the picture at
            // imageUrls index imageIndexes.get(i).
            Collections.shuffle(imageIndexes);

            // Each picture loads centre-cropped into its face view, and the card back shows until
            // the download arrives. Glide.with(this) ties each request to this fragment's
            // lifecycle.
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(0))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageOne);
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(1))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageTwo);
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(2))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageThree);
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(3))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageFour);
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(4))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageFive);
            Glide.with(this).load(imageUrls.getString(imageIndexes.get(5))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageSix);

            // Until this runs, the six pictures stay face up. flipCard then enables each card as
            // it turns, and hiding the countdown ends the preview.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flipCard(0);
                    flipCard(1);
                    flipCard(2);
                    flipCard(3);
                    flipCard(4);
                    flipCard(5);
                    countDownAnimation.setVisibility(View.GONE);
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_find, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // MediaPlayer.create returns a prepared player, or null if the resource cannot be opened.
        successSound = MediaPlayer.create(getActivity(), R.raw.success);
        tapSound = MediaPlayer.create(getActivity(), R.raw.tap);
        countDownAnimation = view.findViewById(R.id.countDownView);
        popperAnimation = view.findViewById(R.id.popperView);
        imageIndexes = new ArrayList<>();
        flipStates = new ArrayList<>();

        try {
            Log.d("aegeg", "image number: " + imageIndexes.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton = view.findViewById(R.id.backButton);
        cardOne = view.findViewById(R.id.cardOne);
        cardTwo = view.findViewById(R.id.cardTwo);
        cardThree = view.findViewById(R.id.cardThree);
        cardFour = view.findViewById(R.id.cardFour);
        cardFive = view.findViewById(R.id.cardFive);
        cardSix = view.findViewById(R.id.cardSix);
        // No card takes a tap until a round is dealt; dealing enables them when the preview ends.
        disableCards();

        imageOne = view.findViewById(R.id.imgOne);
        imageTwo = view.findViewById(R.id.imgTwo);
        imageThree = view.findViewById(R.id.imgThree);
        imageFour = view.findViewById(R.id.imgFour);
        imageFive = view.findViewById(R.id.imgFive);
        imageSix = view.findViewById(R.id.imgSix);

        // An empty string, the default when the key is absent, means no saved picture list, so one
        // is requested over the network. Otherwise the saved JSON is dealt at once and no request
        // is made.
        String imagesStrings = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", "");
        if (imagesStrings.equals("")) {
            final AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.get(ApiClient.url("https://games.example/get-new-game-app-api.php"), new CardsResponseHandler(CardFindFragment.this));
        } else {
            loadCardGame(getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
        }

        backButton.setOnClickListener(new BackButtonListener(this));

        // Each slot gets its own listener class holding this fragment. Taps on a card reach its
        // listener only after flipCard has enabled that card.
        cardOne.setOnClickListener(new CardOneClickListener(this));

        cardTwo.setOnClickListener(new CardTwoClickListener(this));

        cardThree.setOnClickListener(new CardThreeClickListener(this));

        cardFour.setOnClickListener(new CardFourClickListener(this));

        cardFive.setOnClickListener(new CardFiveClickListener(this));

        cardSix.setOnClickListener(new CardSixClickListener(this));


    }

    /**
     * Pulses one card: it grows to 110% over 300 ms, then the end action asks ViewAnimationHelper
     * to scale it back to 1.0 with a 300 ms duration. A num outside 0 to 5 matches no branch and
     * does nothing.
     */
    public final void scaleUpCard(int num) {
        Log.d("ggegr", "num: " + num);
        try {
            if (num == 0) {
                // withEndAction runs only if the grow finishes; a newer animate() call on the same
                // card cancels the grow and skips the shrink.
                cardOne.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardOne, 1.0f, 1.0f, 300L);
                    }
                });
            } else if (num == 1) {
                cardTwo.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardTwo, 1.0f, 1.0f, 300L);
                    }
                });
            } else if (num == 2) {
                cardThree.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardThree, 1.0f, 1.0f, 300L);
                    }
                });
            } else if (num == 3) {
                cardFour.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFour, 1.0f, 1.0f, 300L);
                    }
                });
            } else if (num == 4) {
                cardFive.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFive, 1.0f, 1.0f, 300L);
                    }
                });
            } else if (num == 5) {
                cardSix.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardSix, 1.0f, 1.0f, 300L);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Disabled cards ignore taps. The card fields must already be bound, or the first line throws.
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
     * Turns all six cards on in one call, whereas flipCard enables only the card it turns.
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
     * Plays push_down_in on one slot. Every call makes all six cards visible, whatever the slot,
     * because loadCardGame hides them before the slide and a card left invisible would animate
     * unseen. A fresh Animation is loaded on each call, so concurrent slides never share one
     * instance.
     */
    public final void slideDownCard(int cardNumber) {
        Animation animation;
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (cardNumber == 0) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardOne.startAnimation(animation);
            } else if (cardNumber == 1) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardTwo.startAnimation(animation);
            } else if (cardNumber == 2) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardThree.startAnimation(animation);
            } else if (cardNumber == 3) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFour.startAnimation(animation);
            } else if (cardNumber == 4) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFive.startAnimation(animation);
            } else if (cardNumber == 5) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of slideDownCard using push_up_in; loadCardGame sends slots 3 to 5 this way. A number
     * outside 0 to 5 still makes every card visible but starts no animation.
     */
    public final void slideUpCard(int cardNumber) {
        Animation animation;
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (cardNumber == 0) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardOne.startAnimation(animation);
            } else if (cardNumber == 1) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardTwo.startAnimation(animation);
            } else if (cardNumber == 2) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardThree.startAnimation(animation);
            } else if (cardNumber == 3) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFour.startAnimation(animation);
            } else if (cardNumber == 4) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFive.startAnimation(animation);
            } else if (cardNumber == 5) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays shake_anim on one slot without changing visibility or enabled state. A view animation
     * only moves where the card is drawn, so its bounds and tap area stay in place.
     */
    public final void shakeCard(int cardNumber) {

        Animation animation;
        try {
            if (cardNumber == 0) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardOne.startAnimation(animation);
            } else if (cardNumber == 1) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardTwo.startAnimation(animation);
            } else if (cardNumber == 2) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardThree.startAnimation(animation);
            } else if (cardNumber == 3) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFour.startAnimation(animation);
            } else if (cardNumber == 4) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFive.startAnimation(animation);
            } else if (cardNumber == 5) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one card over by squeezing its width: scaleX runs from 1 to 0, the face is replaced by
     * card_back while the card is edge-on, and scaleX runs from 0 back to 1. Each call enables its
     * card first, so the card takes taps even while it turns. Unlike the other helpers, any num
     * other than 0 to 4, out-of-range values included, falls into the last branch and flips
     * cardSix.
     */
    public final void flipCard(int num) {

        try {
            if (num == 0) {
                cardOne.setEnabled(true);
                // Neither animator sets a duration, so both use the default. flipRight starts only
                // from flipLeft's end listener, so the two halves never overlap.
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Swapping at scaleX 0 keeps the change out of sight; from here on the
                        // view shows the back drawable instead of the loaded picture.
                        imageOne.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();
            } else if (num == 1) {
                cardTwo.setEnabled(true);
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageTwo.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();
            } else if (num == 2) {
                cardThree.setEnabled(true);
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageThree.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();
            } else if (num == 3) {
                cardFour.setEnabled(true);
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFour.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();
            } else if (num == 4) {
                cardFive.setEnabled(true);
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFive.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();
            } else {
                cardSix.setEnabled(true);
                ObjectAnimator flipLeft = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator flipRight = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                flipLeft.setInterpolator(new DecelerateInterpolator());
                flipRight.setInterpolator(new AccelerateDecelerateInterpolator());
                flipLeft.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageSix.setImageResource(R.drawable.card_back);
                        flipRight.start();
                    }
                });
                flipLeft.start();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
