/*
 * Runs a six-card memory round. It fetches or reads a cached JSON array of image URLs, deals three
 * pairs of images face up for a six-second preview, then turns every card face down so the player
 * can find the pairs. The round data is cached in shared preferences and refreshed in the
 * background whenever the stored date key differs from today's. The six per-card click listener
 * classes read and write this activity's public fields and call its animation methods, so those
 * fields are the shared game state. These fields are the picked slot and image, the flipped flags,
 * the image indices and the media players. Background music is stopped in onStop unless the player
 * is leaving through back.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.rentavik.wordle.MainApplication;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import api.ApiClient;
import helpers.ViewAnimationHelper;
import memory.games.kids.brain.teaser.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;

/**
 * One instance holds all round state. Cards are addressed by slot 0 to 5, which map to cardOne
 * through cardSix and imageOne through imageSix in every method that switches on a slot.
 */
public class CardFindActivity extends androidx.appcompat.app.AppCompatActivity {

    // 100 marks that no card is currently picked
    public int firstPickedImage = 100;
    /**
     * Slot (0 to 5) of the face-up card that is waiting for its partner, or 100 when there is
     * none. Slots stay below 6 and image indices below 20, so 100 never collides with a real
     * value.
     */
    public int firstPickedSlot = 100;
    /**
     * Slot of the first card of the last matched pair, copied from firstPickedSlot before that
     * field is reset, so the delayed match runnable can pulse both cards. It starts at 100, which
     * pulseCard ignores.
     */
    public int pendingSlot = 100;

    /**
     * Supplies the query string that onCreate appends to the game URL.
     */
    public ApiClient requestParams;
    /**
     * Same preferences file that the other getSharedPreferences calls here open, because they use
     * the same name and mode; here it stores only the refresh date key.
     */
    public SharedPreferences preferences;

    /**
     * Match sound. Each match runnable releases this player and stores a new one, and onDestroy
     * releases whichever player is current.
     */
    public MediaPlayer successPlayer;
    /**
     * Tap sound. Every card tap releases the current player and replaces it with a new one.
     */
    public MediaPlayer tapPlayer;

    /**
     * countDownView plays during the face-up preview and is hidden when the cards flip back;
     * popperView is played by the win runnables.
     */
    public LottieAnimationView countDownView, popperView;

    /**
     * Both lists are indexed by slot. cardImageIndices holds each card's index into imageUrls,
     * with each value appearing exactly twice. cardFlipped holds 1 for a face-up card and 0
     * otherwise. loadCards rebuilds both to six entries on every deal.
     */
    public ArrayList<Integer> cardImageIndices, cardFlipped;

    /**
     * True while leaving through back, so onStop keeps the shared background music playing;
     * onResume clears it.
     */
    public boolean exitRequested = false;

    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix;
    public ImageView backButton;

    /**
     * Parsed response, used only to build imageUrls.
     */
    public JSONArray cardsJson;
    /**
     * URLs in their day-of-month shuffled order; card faces are looked up here through
     * cardImageIndices.
     */
    public ArrayList<String> imageUrls;


    @Override
    public final void onBackPressed() {
        // Set before super so that onStop, which follows the finish, sees the exit and leaves the
        // music running.
        exitRequested = true;
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_card_find);
        try {
            // A failure to go fullscreen is only printed, and the game continues.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestParams = new ApiClient(CardFindActivity.this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Created once here. Card taps and match runnables later release these and swap in new
        // players.
        successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
        tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);

        countDownView = findViewById(R.id.countDownView);
        popperView = findViewById(R.id.popperView);

        cardImageIndices = new ArrayList<>();
        cardFlipped = new ArrayList<>();

        backButton = findViewById(R.id.backButton);

        cardOne = findViewById(R.id.cardOne);
        cardTwo = findViewById(R.id.cardTwo);
        cardThree = findViewById(R.id.cardThree);
        cardFour = findViewById(R.id.cardFour);
        cardFive = findViewById(R.id.cardFive);
        cardSix = findViewById(R.id.cardSix);
        // No card takes a tap until a round is dealt; dealing enables them when the preview ends.
        disableCards();

        imageOne = findViewById(R.id.imgOne);
        imageTwo = findViewById(R.id.imgTwo);
        imageThree = findViewById(R.id.imgThree);
        imageFour = findViewById(R.id.imgFour);
        imageFive = findViewById(R.id.imgFive);
        imageSix = findViewById(R.id.imgSix);

        // The query comes from ApiClient.buildQuery, and the whole URL is passed through
        // ApiClient.url before use.
        String url = ApiClient.url("https://games.example/get-new-game-app-api.php?" + requestParams.buildQuery());

        // An empty string means nothing usable is cached, including a previous empty response, and
        // it forces a fetch before any round is dealt.
        String data = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("cardGuessData", "");
        if (data.equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(url, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String data = new String(responseBody);
                        // The body is cached before the emptiness check, so an empty response is
                        // stored as empty and the next launch fetches again. This path does not
                        // store CardFindSeed.
                        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("cardGuessData", data).apply();
                        if (!data.equals("")) {
                            loadCards(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed first fetch does nothing: no round is dealt and the cards keep the
                // disabled state set above.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        } else {

            try {
                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                // The day/month/year string in the default locale is the refresh key, so it
                // changes once per calendar day.
                String seed = formatter.format(currentDate);

                // refresh the cached data once per day
                if (!preferences.getString("CardFindSeed", "").equals(seed)) {

                    // The key is saved before the request finishes, so a failed refresh is not
                    // retried until the date changes.
                    preferences.edit().putString("CardFindSeed", seed).apply();

                    AsyncHttpClient client = new AsyncHttpClient();
                    // This refresh only overwrites the cache. The round below is dealt from the
                    // older data, and the new data is first used by the next onCreate.
                    client.get(url, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String data = new String(responseBody);
                                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("cardGuessData", data).apply();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Deals from the cache at once without waiting for the refresh, so a cached launch has
            // no network delay.
            loadCards(getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("cardGuessData", ""));

        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A separate one-off player that releases itself on completion, so card taps
                    // that release the tapPlayer field cannot cut it off.
                    MediaPlayer tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.setOnCompletionListener(MediaPlayer::release);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Flagging the exit first keeps the background music running through onStop;
                    // onBackPressed sets the flag again.
                    exitRequested = true;
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each card gets its own listener class with its slot fixed in that class's code, and all
        // of them share this activity's state.
        cardOne.setOnClickListener(new CardOneClickListener(CardFindActivity.this));

        cardTwo.setOnClickListener(new CardTwoClickListener(CardFindActivity.this));

        cardThree.setOnClickListener(new CardThreeClickListener(CardFindActivity.this));

        cardFour.setOnClickListener(new CardFourClickListener(CardFindActivity.this));

        cardFive.setOnClickListener(new CardFiveClickListener(CardFindActivity.this));

        cardSix.setOnClickListener(new CardSixClickListener(CardFindActivity.this));

    }

    /**
     * Scales card i up to 1.1 over 300 ms, then hands it to ViewAnimationHelper.animateScale with
     * a 1.0 target and 300 ms. Any i outside 0 to 5, such as the initial pendingSlot of 100, does
     * nothing.
     */
    public final void pulseCard(int i) {
        float scale = 1.1f;
        int duration = 300;
        try {
            if (i == 0) {
                cardOne.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardOne, 1.0f, 1.0f, 300);
                    }
                });
            } else if (i == 1) {
                cardTwo.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardTwo, 1.0f, 1.0f, 300);
                    }
                });
            } else if (i == 2) {
                cardThree.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardThree, 1.0f, 1.0f, 300);
                    }
                });
            } else if (i == 3) {
                cardFour.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFour, 1.0f, 1.0f, 300);
                    }
                });
            } else if (i == 4) {
                cardFive.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardFive, 1.0f, 1.0f, 300);
                    }
                });
            } else if (i == 5) {
                cardSix.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewAnimationHelper.animateScale(cardSix, 1.0f, 1.0f, 300);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a failed pulse does not stop the caller from
            // going on to play the match sound.
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Blocks taps on all six cards. It is used at start-up, while dealing, and by the click
     * listeners while a mismatched pair is shown.
     */
    public final void disableCards() {
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    public final void enableCards() {
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }

    /**
     * Plays push_down_in on card i; loadCards uses it for slots 0 to 2.
     */
    public final void animateCardPushDown(int i) {
        // All six cards are made visible on every call, not only card i. This reveals the cards
        // that loadCards hid.
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (i == 0) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardOne.startAnimation(animation);
            } else if (i == 1) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardTwo.startAnimation(animation);
            } else if (i == 2) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardThree.startAnimation(animation);
            } else if (i == 3) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardFour.startAnimation(animation);
            } else if (i == 4) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardFive.startAnimation(animation);
            } else if (i == 5) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_down_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as animateCardPushDown but plays push_up_in; loadCards uses it for slots 3 to 5.
     */
    public final void animateCardPushUp(int i) {
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (i == 0) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardOne.startAnimation(animation);
            } else if (i == 1) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardTwo.startAnimation(animation);
            } else if (i == 2) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardThree.startAnimation(animation);
            } else if (i == 3) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardFour.startAnimation(animation);
            } else if (i == 4) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardFive.startAnimation(animation);
            } else if (i == 5) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.push_up_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays shake_anim on card i. Unlike the push methods it leaves visibility alone, and an i
     * outside 0 to 5 does nothing.
     */
    public final void shakeCard(int i) {
        try {
            if (i == 0) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardOne.startAnimation(animation);
            } else if (i == 1) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardTwo.startAnimation(animation);
            } else if (i == 2) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardThree.startAnimation(animation);
            } else if (i == 3) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardFour.startAnimation(animation);
            } else if (i == 4) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardFive.startAnimation(animation);
            } else if (i == 5) {
                Animation animation = AnimationUtils.loadAnimation(CardFindActivity.this, R.anim.shake_anim);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns card i face down in four steps: it enables the card, shrinks scaleX from 1 to 0, swaps
     * in card_back at zero width, then grows the card back to 1. It does not touch cardFlipped, so
     * callers must keep that list in step.
     */
    public final void flipCardBack(int i) {
        try {
            if (i == 0) {
                // Cards become tappable here after the preview, as flipCardBack runs for each
                // slot.
                cardOne.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The face is replaced while the card has zero width, so the swap is not
                        // seen, and the second half starts only after it.
                        imageOne.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else if (i == 1) {
                cardTwo.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageTwo.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else if (i == 2) {
                cardThree.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageThree.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else if (i == 3) {
                cardFour.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFour.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else if (i == 4) {
                cardFive.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFive.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();

            } else {
                // Unlike the other slot methods, this branch is a plain else, so any i other than
                // 0 to 4 flips card six.
                cardSix.setEnabled(true);
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                oa1.setInterpolator(new DecelerateInterpolator());
                oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageSix.setImageResource(R.drawable.card_back);
                        oa2.start();
                    }
                });
                oa1.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Cleared on every resume, so only a back press made after returning keeps the music
            // playing through onStop.
            exitRequested = false;
            // The music is shared through MainApplication and is started only when it is not
            // already playing.
            if (!MainApplication.backgroundMusic.isPlaying()) {
                MainApplication.startBackgroundMusic(CardFindActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // Leaving for the background stops the shared music; leaving through back keeps it
            // playing for the screen returned to.
            if (!exitRequested) {
                MainApplication.stopBackgroundMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Releases whichever players the listeners and match runnables last stored in these
            // fields.
            successPlayer.release();
            tapPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deals one round from a JSON array of image URL strings. It resets the state, hides and
     * re-animates the cards, picks three neighbouring images, shows them face up, and turns them
     * face down after six seconds. Any exception is printed and skips the rest of the deal.
     */
    public final void loadCards(String data) {

        try {
            // The countdown plays over the face-up preview.
            countDownView.setVisibility(View.VISIBLE);
            countDownView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Both lists are cleared first because add(index, value) needs them to start empty;
            // cardFlipped ends as six zeros, one per slot.
            cardFlipped.clear();
            cardImageIndices.clear();
            cardFlipped.add(0, 0);
            cardFlipped.add(1, 0);
            cardFlipped.add(2, 0);
            cardFlipped.add(3, 0);
            cardFlipped.add(4, 0);
            cardFlipped.add(5, 0);
            // Taps stay blocked until flipCardBack re-enables each card at six seconds.
            cardOne.setEnabled(false);
            cardTwo.setEnabled(false);
            cardThree.setEnabled(false);
            cardFour.setEnabled(false);
            cardFive.setEnabled(false);
            cardSix.setEnabled(false);

            // The cards are hidden so they stay out of sight until the entry animations at 500 ms
            // make them visible again.
            cardOne.setVisibility(View.INVISIBLE);
            cardTwo.setVisibility(View.INVISIBLE);
            cardThree.setVisibility(View.INVISIBLE);
            cardFour.setVisibility(View.INVISIBLE);
            cardFive.setVisibility(View.INVISIBLE);
            cardSix.setVisibility(View.INVISIBLE);

            // Both entry runnables are posted for 500 ms before parsing, so the cards reappear
            // even if the data below fails.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCardPushUp(3);
                    animateCardPushUp(4);
                    animateCardPushUp(5);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCardPushDown(0);
                    animateCardPushDown(1);
                    animateCardPushDown(2);
                }
            }, 500);

            // Throws JSONException unless data is a JSON array, which skips everything below: the
            // countdown stays visible and the cards stay disabled.
            cardsJson = new JSONArray(data);

            imageUrls = new ArrayList<>();
            for (int i = 0; i < cardsJson.length(); i++) {
                imageUrls.add(cardsJson.getString(i));
            }

            // The shuffle is seeded by the day of the month (1 to 31), so the same list gets the
            // same order all day, and on the same day number in any month.
            long seed = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            Collections.shuffle(imageUrls, new Random(seed));
            // Saved in List.toString form, such as [a, b, c], not as JSON.
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("imagesStrings", imageUrls.toString()).apply();

            // nextInt(size - 1) returns 0 to size - 2, and 0 is raised to 1, giving 1 to size - 2.
            // With 30 URLs that is 1 to 28. At least three URLs are needed for every index below
            // to stay in range.
            int randIndex = new Random().nextInt(imageUrls.size() - 1);
            if (randIndex == 0) randIndex = 1;

            // three pairs of neighbouring images
            cardImageIndices.add(0, randIndex % 20);
            cardImageIndices.add(1, randIndex % 20);
            // With randIndex 5 the pairs are 5, 4 and 6; with 20 they wrap to 0, 19 and 1. The
            // three values are always distinct and never exceed randIndex + 1. Because of % 20,
            // only the first 20 shuffled URLs can be chosen.
            cardImageIndices.add(2, (randIndex - 1) % 20);
            cardImageIndices.add(3, (randIndex - 1) % 20);
            cardImageIndices.add(4, (randIndex + 1) % 20);
            cardImageIndices.add(5, (randIndex + 1) % 20);

            // An unseeded shuffle scatters the three pairs over the six slots, so the layout
            // changes on every deal even when the images repeat.
            Collections.shuffle(cardImageIndices);

            // The faces load now so the preview can show them; card_back is the placeholder while
            // each image downloads.
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(0))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageOne);
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(1))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageTwo);
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(2))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageThree);
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(3))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageFour);
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(4))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageFive);
            Glide.with(CardFindActivity.this).load(imageUrls.get(cardImageIndices.get(5))).centerCrop().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null)).into(imageSix);

            // After the six-second preview every card turns face down and becomes tappable.
            // cardFlipped is already all zeros from the reset above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flipCardBack(0);
                    flipCardBack(1);
                    flipCardBack(2);
                    flipCardBack(3);
                    flipCardBack(4);
                    flipCardBack(5);
                    countDownView.setVisibility(View.GONE);
                }
            }, 6000);

        } catch (Exception e) {
            // An error in parsing, choosing or loading ends the deal here, while the already
            // posted entry animations still show the cards.
            e.printStackTrace();
        }

    }

}
