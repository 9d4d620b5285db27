/*
 * Runs one timed word-unscramble screen. The host passes a level name and a JSON array of words;
 * the level picks a four-, five- or six-card layout. startRound draws a random word, puts its
 * shuffled letters on the cards and, through delayed handler posts, slides the cards in, plays a
 * countdown and flips every card face down. A 45-second clock on clockHandler drains a progress
 * bar in 100 ms steps, and at zero it swaps in TextResultFragment. Card taps go to six
 * ChoiceClickListener instances built with this fragment, while the helper methods work on the
 * shared card views and letter lists. onViewCreated must run first, since it builds the lists,
 * players and views that startRound and the helpers read.
 */
package app.cardgame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import helpers.ViewAnimationHelper;
import memory.games.kids.brain.teaser.R;

public class WordMatchFragment extends Fragment {
    /**
     * Card-back images, one per card. A flip to the back shows the image and hides the matching
     * text view; a flip to the letter does the reverse.
     */
    public ImageView imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix;

    /**
     * Cards in index order 0 to 5. Every helper that takes an index maps 0 to cardOne through 5 to
     * cardSix.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive,cardSix;
    /**
     * textView1 to textView6 show the shuffled letters in card order. headText shows the word at
     * the start of a round, and headText1 shows the same word once the cards are face down.
     */
    public TextView textView1, textView2, textView3, textView4, textView5, textView6, headText, headText1;

    /**
     * shuffledLetters holds the current word's letters, one string per character, in the order
     * they are dealt to the cards. originalLetters holds the same letters in spelling order.
     * pickedLetters is emptied at the start of each round.
     */
    public ArrayList<String> shuffledLetters, pickedLetters, originalLetters;

    /**
     * Created in onViewCreated and released in onDestroy.
     */
    public MediaPlayer tapSound, successSound;

    /**
     * Milliseconds left on the clock. onViewCreated resets it to timeLimit, each tick lowers it by
     * 100, and its value is what the progress bar shows.
     */
    public int progress = 0;
    /**
     * Length of one game in milliseconds. 45000 ms is 450 ticks of 100 ms, and it is also the
     * progress bar maximum.
     */
    public final int timeLimit = 45000;
    /**
     * countDownView is shown and played during each round's countdown step and hidden again at
     * 4000 ms. animationView is bound in onViewCreated.
     */
    public LottieAnimationView countDownView, animationView;

    public ImageView backButton;

    /**
     * currentWord is the word drawn for the round. level comes from the arguments and selects both
     * the layout and how many cards a round uses: "four", "five", or six for any other value.
     */
    public String currentWord = "", level = "";

    /**
     * Words parsed from levelJson. startRound draws one at random each round without removing it,
     * so a word can come up more than once.
     */
    public ArrayList<String> wordList;

    /**
     * Raw JSON text from the levelData argument. It is passed on unchanged in the bundle given to
     * TextResultFragment.
     */
    public String levelJson;

    /**
     * Words solved this game, counted by the ChoiceClickListeners where a word completes.
     */
    public int wordNumber = 0;
    /**
     * Milliseconds played, counted by the clock.
     */
    public int playedTime = 0;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment. onDestroy removes its pending tick.
     */
    public final Handler clockHandler = new Handler();
    /**
     * Built in onViewCreated. It reposts itself on clockHandler until progress reaches zero.
     */
    public Runnable clockTick;

    /**
     * Registers a back handler owned by this fragment, so a system back press finishes the whole
     * host activity instead of popping the fragment. The dispatcher only consults it while this
     * fragment's lifecycle is at least started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        // Finish the current activity
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // With this fragment as the lifecycle owner, the dispatcher drops the callback on
                // its own when the fragment is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the status bar, reads the level argument and returns the layout for that level. The
     * choice here decides which card views exist for the rest of the class.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try {
            // The flag is set on the activity's decor view, so it applies to the whole window, not
            // just this fragment.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            // With no arguments bundle, level keeps its initial value and the six-card layout is
            // chosen below.
            if (getArguments() != null) {
                level = getArguments().getString("level");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // "four" and "five" each have their own layout. Every other value falls through to
        // fragment_text_find.
        if (level.equals("four")) {
            return inflater.inflate(R.layout.fragment_text_four, container, false);
        }
        else if (level.equals("five")) {
            return inflater.inflate(R.layout.fragment_text_five, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_text_find, container, false);
        }
    }

    /**
     * Stops the clock first. Without removeCallbacks, a pending tick could still fire after
     * destruction and try to replace this fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        clockHandler.removeCallbacks(clockTick);
        try {
            // Both players come from MediaPlayer.create in onViewCreated. release frees their
            // native resources once the fragment is gone.
            successSound.release();
            tapSound.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. It parses the words, creates the sounds and lists, starts the clock,
     * binds the views, deals the first round, and only then attaches the click handlers.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        animationView = view.findViewById(R.id.animationView);
        countDownView = view.findViewById(R.id.countDownView);

        // levelData is read from the same arguments bundle that onCreateView read level from. It
        // is expected to be a JSON array of words, for example ["GAME","WORD"].
        levelJson = getArguments().getString("levelData");

        wordList = new ArrayList<>(Arrays.asList());
        Log.d("aegeg", "wordList: " + wordList);

        try {
            // The list is cleared before the loop, so the parse always starts from empty. If
            // parsing fails, the exception is printed and wordList keeps only what was added
            // before the failure; that is nothing when the text is not valid JSON.
            JSONArray jsonArray = new JSONArray(levelJson);
            wordList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                String word = jsonArray.getString(i);
                wordList.add(word);

            }
            Log.d("aegeg", "sixLetterWords: " + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        successSound = MediaPlayer.create(getActivity(), R.raw.success);
        tapSound = MediaPlayer.create(getActivity(), R.raw.tap);

        // Fresh lists are made every time the view is created. startRound clears and refills them
        // each round.
        shuffledLetters = new ArrayList<>();
        pickedLetters = new ArrayList<>();
        originalLetters = new ArrayList<>();


        // The bar counts down from full. With max and progress both 45000 it starts completely
        // filled.
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        progressBar.setMax(timeLimit);
        progress = timeLimit;

        // The clock: every 100 ms progress falls by 100 and shows on the bar. At 0 the host shows
        // TextResultFragment with the seconds played and the words solved.
        clockTick = new Runnable() {
            @Override
            public void run() {
                // progress and playedTime move by the same 100 each tick, so they always sum to
                // 45000. After 150 ticks, progress is 30000 and the bar is two-thirds full.
                progress -= 100;
                playedTime += 100;
                progressBar.setProgress(progress);
                // The tick reposts only while time remains. The tick that reaches 0 does not
                // repost, so the result transaction runs once.
                if (progress > 0) {
                    clockHandler.postDelayed(this, 100);
                    return;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("level", level);
                    bundle.putString("levelData", levelJson);
                    // Integer division: a full game gives 45000 / 1000 = 45 seconds.
                    bundle.putInt("totalTime", playedTime / 1000);
                    bundle.putInt("wordNumber", wordNumber);
                    TextResultFragment textResultFragment = new TextResultFragment();
                    textResultFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the replace go through even if the last tick
                    // fires after the activity has saved its state.
                    getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, textResultFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick comes 100 ms after the view is created, so the clock starts before the
        // round's own delayed steps.
        clockHandler.postDelayed(clockTick, 100);

        backButton = view.findViewById(R.id.backButton);

        cardOne = view.findViewById(R.id.cardOne);
        cardTwo = view.findViewById(R.id.cardTwo);
        cardThree = view.findViewById(R.id.cardThree);
        cardFour = view.findViewById(R.id.cardFour);
        cardFive = view.findViewById(R.id.cardFive);
        cardSix = view.findViewById(R.id.cardSix);

        imgOne  = view.findViewById(R.id.imgOne);
        imgTwo  = view.findViewById(R.id.imgTwo);
        imgThree = view.findViewById(R.id.imgThree);
        imgFour  = view.findViewById(R.id.imgFour);
        imgFive = view.findViewById(R.id.imgFive);
        imgSix = view.findViewById(R.id.imgSix);

        textView1 = view.findViewById(R.id.textView1);
        textView2 = view.findViewById(R.id.textView2);
        textView3 = view.findViewById(R.id.textView3);
        textView4 = view.findViewById(R.id.textView4);
        textView5 = view.findViewById(R.id.textView5);
        textView6 = view.findViewById(R.id.textView6);

        headText = view.findViewById(R.id.headText);
        headText1 = view.findViewById(R.id.headText1);

        // The round is dealt before the listeners are attached. It disables every card, and
        // flipCardToBack only re-enables them after the 4000 ms step.
        startRound();

        // The on-screen back button behaves like the system back press and finishes the host
        // activity.
        backButton.setOnClickListener(v -> {
            try
            {
                getActivity().finish();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        // Each card position gets an instance of its own listener class, built with this fragment.
        cardOne.setOnClickListener(new ChoiceClickListener0(this));
        cardTwo.setOnClickListener(new ChoiceClickListener1(this));
        cardThree.setOnClickListener(new ChoiceClickListener2(this));
        cardFour.setOnClickListener(new ChoiceClickListener3(this));
        cardFive.setOnClickListener(new ChoiceClickListener4(this));
        cardSix.setOnClickListener(new ChoiceClickListener5(this));


    }

    /**
     * Grows the card at index type to 110% over 300 ms, then hands it to
     * ViewAnimationHelper.animateScale to return to 1.0 over 300 ms. A type outside 0 to 5 does
     * nothing beyond the log line.
     */
    public final void pulseCard(int type) {
        Log.d("ggegr", "num: " + type);

        try {
            if (type == 0) {
                cardOne.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardOne, 1.0f, 1.0f, 300));
            } else if (type == 1) {
                cardTwo.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardTwo, 1.0f, 1.0f, 300));
            } else if (type == 2) {
                cardThree.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardThree, 1.0f, 1.0f, 300));
            } else if (type == 3) {
                cardFour.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardFour, 1.0f, 1.0f, 300));
            } else if (type == 4) {
                cardFive.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardFive, 1.0f, 1.0f, 300));
            } else if (type == 5) {
                cardSix.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(() -> ViewAnimationHelper.animateScale(cardSix, 1.0f, 1.0f, 300));
            }
        }catch (Exception e)
        {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Turns off clicks on all six cards at once. enableCards below is its exact inverse, and
     * neither one changes visibility.
     */
    public final void disableCards()
    {
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    public final void enableCards()
    {
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }
    /**
     * Makes the level's cards visible, then plays push_down_in on the card at type. Since every
     * call reveals all of the level's cards, the first push call in a round shows them all,
     * whatever its type. In the "five" level cardSix is left as it was, and in "four" both
     * cardFive and cardSix are.
     */
    public final void pushDownCard(int type) {
        if(level.equals("four")) {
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
            if(!level.equals("five")) {
                cardSix.setVisibility(View.VISIBLE);
            }
        }
        try {
            if (type == 0) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardOne.startAnimation(animationOut);
            } else if (type == 1) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardTwo.startAnimation(animationOut);
            } else if (type == 2) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardThree.startAnimation(animationOut);
            } else if (type == 3) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFour.startAnimation(animationOut);
            } else if (type == 4) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFive.startAnimation(animationOut);
            } else if (type == 5) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardSix.startAnimation(animationOut);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Vibrates for 100 ms, then plays shake_anim on the card at type. The vibration sits outside
     * the try block and before the index checks, so it happens even for a type outside 0 to 5,
     * which shakes no card.
     */
    public final void shakeCard(int type) {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);

        try {
        if (type == 0) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardOne.startAnimation(animationOut);
        } else if (type == 1) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardTwo.startAnimation(animationOut);
        } else if (type == 2) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardThree.startAnimation(animationOut);
        } else if(type == 3) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardFour.startAnimation(animationOut);
        }else if(type == 4) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardFive.startAnimation(animationOut);
        }else if(type == 5) {
            Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
            cardSix.startAnimation(animationOut);
        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Mirror of pushDownCard that plays push_up_in instead. The visibility rules are the same, so
     * either method reveals all of the level's cards.
     */
    public final void pushUpCard(int type) {
        if(level.equals("four")) {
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
            if(!level.equals("five")) {
                cardSix.setVisibility(View.VISIBLE);
            }
        }

        try {
            if (type == 0) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardOne.startAnimation(animationOut);
            } else if (type == 1) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardTwo.startAnimation(animationOut);
            } else if (type == 2) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardThree.startAnimation(animationOut);
            } else if (type == 3) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFour.startAnimation(animationOut);
            } else if (type == 4) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFive.startAnimation(animationOut);
            } else if (type == 5) {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardSix.startAnimation(animationOut);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows headText1 with the word and flips all six cards face down. Each flip also enables its
     * card, which is what makes the cards tappable in a round.
     */
    public final void showCardBacks() {
        headText1.setVisibility(View.VISIBLE);

        flipCardToBack(0);
        flipCardToBack(1);
        flipCardToBack(2);
        flipCardToBack(3);
        flipCardToBack(4);
        flipCardToBack(5);
    }

    /**
     * Turns all six cards back to their letters. A card whose index is past the word's length
     * still squashes and stretches back, but shuffledLetters.get throws inside the swap, so that
     * card keeps its back.
     */
    public final void revealAllCards() {
        try {
            flipCardToLetter(0);
            flipCardToLetter(1);
            flipCardToLetter(2);
            flipCardToLetter(3);
            flipCardToLetter(4);
            flipCardToLetter(5);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fakes a 3D flip. It squashes the card horizontally from full width to zero, swaps its face
     * while it is edge-on and unseen, then stretches it back. Any index other than 0 to 4 falls
     * into the final branch and flips cardSix.
     */
    public final void flipCardToBack(int index) {
        try {
            if (index == 0) {
                // The card is enabled before its animation starts. This is the step that lets taps
                // through once a round has been dealt face down.
                cardOne.setEnabled(true);
                // Two animators work on the same property. The second starts only from the first
                // one's end listener, so the face swap happens exactly at zero width. No duration
                // is set, so both use ObjectAnimator's default.
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardOne, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardOne, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        // At zero width the card shows card_back and hides its letter. The same
                        // steps repeat in each branch below with that card's own views.
                        imgOne.setVisibility(View.VISIBLE);
                        textView1.setVisibility(View.GONE);
                        imgOne.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();

            } else if (index == 1) {
                cardTwo.setEnabled(true);
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardTwo, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        imgTwo.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.GONE);
                        imgTwo.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            } else if (index == 2) {
                cardThree.setEnabled(true);
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardThree, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardThree, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        imgThree.setVisibility(View.VISIBLE);
                        textView3.setVisibility(View.GONE);
                        imgThree.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            } else if (index == 3) {
                cardFour.setEnabled(true);
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardFour, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardFour, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        imgFour.setVisibility(View.VISIBLE);
                        textView4.setVisibility(View.GONE);
                        imgFour.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
            else if(index == 4) {
                cardFive.setEnabled(true);
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardFive, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardFive, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        imgFive.setVisibility(View.VISIBLE);
                        textView5.setVisibility(View.GONE);
                        imgFive.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
            else
            {
                cardSix.setEnabled(true);
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardSix, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardSix, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        imgSix.setVisibility(View.VISIBLE);
                        textView6.setVisibility(View.GONE);
                        imgSix.setImageResource(R.drawable.card_back);
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Does the same squash, swap and stretch as flipCardToBack, but shows shuffledLetters at the
     * same index and hides the card-back image. It leaves the enabled state alone, and unlike
     * flipCardToBack, an index above 5 does nothing.
     */
    public final void flipCardToLetter(int index) {
        try {
            if (index == 0) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardOne, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardOne, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        // animatorUnFlip.start() sits after this try block, so the card returns to
                        // full width even when the letter lookup fails.
                        try {
                            textView1.setText(shuffledLetters.get(0));
                            textView1.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();

            } else if (index == 1) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardTwo, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            textView2.setText(shuffledLetters.get(1));
                            textView2.setVisibility(View.VISIBLE);
                            imgTwo.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            } else if (index == 2) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardThree, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardThree, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            textView3.setText(shuffledLetters.get(2));
                            textView3.setVisibility(View.VISIBLE);
                            imgThree.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            } else if (index == 3) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardFour, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardFour, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            textView4.setText(shuffledLetters.get(3));
                            textView4.setVisibility(View.VISIBLE);
                            imgFour.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
            else if(index == 4) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardFive, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardFive, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            textView5.setText(shuffledLetters.get(4));
                            textView5.setVisibility(View.VISIBLE);
                            imgFive.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
            else if(index == 5) {
                ObjectAnimator animatorFlip = ObjectAnimator.ofFloat(
                        cardSix, "scaleX", 1f, 0f);
                ObjectAnimator animatorUnFlip = ObjectAnimator.ofFloat(
                        cardSix, "scaleX", 0f, 1f);
                animatorFlip.setInterpolator(new DecelerateInterpolator());
                animatorUnFlip.setInterpolator(
                        new AccelerateDecelerateInterpolator());
                animatorFlip.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            textView6.setText(shuffledLetters.get(5));
                            textView6.setVisibility(View.VISIBLE);
                            imgSix.setVisibility(View.GONE);
                        }catch (Exception e)
                        {
                            Log.d("fawef", "" + e.getMessage());
                            e.printStackTrace();
                        }
                        animatorUnFlip.start();
                    }
                });
                animatorFlip.start();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deals one round. Synchronously, it hides and disables the cards, draws a word, fills the
     * letter views and turns every face up. The visible sequence then runs from posted delays: at
     * 1000 ms the cards slide in, at 1500 ms headText collapses and the countdown plays, and at
     * 4000 ms the countdown hides and every card flips face down.
     */
    public final void startRound() {
        headText1.setVisibility(View.GONE);
        try {
            pickedLetters.clear();
            shuffledLetters.clear();
            cardOne.setEnabled(false);
            cardTwo.setEnabled(false);
            cardThree.setEnabled(false);
            cardFour.setEnabled(false);
            cardFive.setEnabled(false);
            cardSix.setEnabled(false);
            // Cards start invisible so the push animations at 1000 ms reveal them. The visibility
            // rule matches pushUpCard and pushDownCard, card for card.
            if(level.equals("four")) {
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
                if(!level.equals("five")) {
                    cardSix.setVisibility(View.INVISIBLE);
                }
            }

            // Each delayed step uses its own new Handler. onDestroy only clears clockHandler, so
            // these steps still run on schedule after the round starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scaling Y to 0 collapses the word vertically. The end action then makes it
                    // INVISIBLE, which is the state the next round checks before it shows the word
                    // again.
                    headText.animate().scaleX(1.0f).scaleY(0f).setDuration(500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // This action is executed after the scaling animation finishes
                            headText.setVisibility(View.INVISIBLE); // Hide the TextView
                        }
                    });
                    try {
                        countDownView.setVisibility(View.VISIBLE);
                        countDownView.playAnimation();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, 1500); // Delay before starting animations

            // The later cards get push_up_in and the earlier ones push_down_in. "four" pushes 0–1
            // down and 2–3 up; "five" pushes 0–2 down and 3–4 up; the rest push 0–2 down and 3–5
            // up. Both runnables are posted for 1000 ms on the same looper, so the up group runs
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(level.equals("four")) {
                        pushUpCard(2);
                        pushUpCard(3);
                    } else {
                        if(level.equals("five")) {
                            pushUpCard(3);
                            pushUpCard(4);
                        } else {
                            pushUpCard(3);
                            pushUpCard(4);
                            pushUpCard(5);
                        }
                    }
                }
            }, 1000); // Delay before starting animations

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(level.equals("four")) {
                        pushDownCard(0);
                        pushDownCard(1);
                    }
                    else {
                        pushDownCard(0);
                        pushDownCard(1);
                        pushDownCard(2);
                    }

                }
            }, 1000); // Delay before starting animations

            Random random = new Random();
            // nextInt needs a positive bound. With an empty wordList it throws, the catch at the
            // end prints the error, and the rest of the method is skipped. The 1000 ms and 1500 ms
            // steps posted above still run, but the 4000 ms flip is never posted.
            int index = random.nextInt(wordList.size());
            Log.d("aegeg", (index)+" - 1 % 19: " + ((index-1) % 20));
            currentWord = wordList.get(index);
            headText.setText(wordList.get(index));
            headText1.setText(wordList.get(index));
            // After a previous round, headText was left INVISIBLE at scaleY 0 by the 1500 ms step.
            // Here it is shown and grown back to full height; in the first round it is already
            // visible, so this is skipped.
            if(headText.getVisibility() == View.INVISIBLE) {
                headText.setVisibility(View.VISIBLE);
                headText.animate().scaleX(1.0f).scaleY(1f).setDuration(500);
            }
            shuffledLetters.clear();
            originalLetters.clear();
            // Each character is stored as a one-character string. For example, "GAME" gives
            // originalLetters [G, A, M, E], and shuffledLetters starts out in the same order.
            for(int i=0;i<currentWord.length();i++) {
                shuffledLetters.add(i, currentWord.charAt(i) + "");
                originalLetters.add(i, currentWord.charAt(i) + "");
            }
            Log.d("aegegimage", "imageNumber: " + shuffledLetters);

            // Collections.shuffle reorders the list in place. From here on, shuffledLetters.get(i)
            // is the letter on card i; for example, [M, E, G, A] puts M on cardOne.
            Collections.shuffle(shuffledLetters);
            // The level fixes how many letters are read. If the word is shorter than the card
            // count, get throws at the first missing index; the outer catch absorbs it, and the
            // rest of the round, including the 4000 ms flip, is skipped. Letters beyond the card
            // count go on no card.
            if(level.equals("four")) {
                textView1.setText(shuffledLetters.get(0));
                textView2.setText(shuffledLetters.get(1));
                textView3.setText(shuffledLetters.get(2));
                textView4.setText(shuffledLetters.get(3));
            }
            else {
                textView1.setText(shuffledLetters.get(0));
                textView2.setText(shuffledLetters.get(1));
                textView3.setText(shuffledLetters.get(2));
                textView4.setText(shuffledLetters.get(3));
                textView5.setText(shuffledLetters.get(4));
                if(!level.equals("five"))
                    textView6.setText(shuffledLetters.get(5));
            }

            // All six letter faces are shown and all six card-back images hidden, so every round
            // starts face up. flipCardToBack reverses this at 4000 ms.
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            textView6.setVisibility(View.VISIBLE);
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            Log.d("aegegimage", "imageNumber: " + shuffledLetters);

            ArrayList<Integer> currentShuffledNumber = new ArrayList<>();
            ArrayList<Integer> randomNumber = new ArrayList<>();
            for(int i=0;i<shuffledLetters.size();i++) {
                currentShuffledNumber.add(i , -1);
                randomNumber.add(i, -1);
            }


            // This is the last setup step. At 4000 ms, after the countdown has played, the
            // countdown view is removed and showCardBacks turns the cards face down and enables
            // them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownView.setVisibility(View.GONE);
                    showCardBacks();
                }
            }, 4000); // Delay before starting animations

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
