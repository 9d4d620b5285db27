/*
 * Robolectric tests of the word game reached through StartActivity with target "words". They cover
 * the GuessFlipFragment level picker, WordMatchFragment where letter cards are tapped in order to
 * spell each word, and TextResultFragment with the score. setUp starts GameServer through Screens
 * and marks a language as chosen, so no language page shows. storeHome fixes the words to HOME for
 * tests that need a known word. play() taps the four-letter card and waits out the preview, and
 * card() finds the slot showing a letter through shuffledLetters.
 */
package com.rentavik.wordle;

import static com.rentavik.wordle.cards.activities.Screens.idle;
import static com.rentavik.wordle.StartSteps.open;
import static com.rentavik.wordle.cards.activities.Screens.prefs;
import static com.rentavik.wordle.StartSteps.shown;
import static com.rentavik.wordle.cards.activities.Screens.tap;
import static com.rentavik.wordle.cards.activities.Screens.waitFor;
import static com.rentavik.wordle.cards.activities.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentavik.wordle.cards.GuessFlipFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import com.rentavik.wordle.cards.activities.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cardgame.TextResultFragment;
import app.cardgame.WordMatchFragment;
import memory.games.kids.brain.teaser.R;
import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class WordGameTest {
    /**
     * Each level holds one word, so the four-letter game always deals GAME.
     */
    private static final String HOME = "{\"four\":[\"GAME\"],\"five\":[\"CRANE\"],\"six\":[\"PLANET\"]}";

    @Before
    public void setUp() throws Exception {
        Screens.start(GameServer.DATA);
        prefs().edit().putBoolean("languageChosen", true).commit();
    }

    @After
    public void tearDown() {
        Screens.stop();
    }

    /** Today's homeData is HOME: StartActivity keeps it and does not ask the server. */
    private void storeHome() {
        prefs().edit().putString("homeData", HOME).putString("homeDataSeed", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date())).commit();
    }

    /** Words, then the 4-letter card; returns once the preview is over. */
    private WordMatchFragment play(StartActivity activity) {
        tap(activity.findViewById(R.id.level4Card));
        WordMatchFragment game = (WordMatchFragment) shown(activity);
        // 4.7 s covers the preview before the letter cards take taps.
        idle(4700);
        return game;
    }

    private View card(WordMatchFragment game, String letter) {
        View[] cards = {game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive, game.cardSix};
        // A letter's index in shuffledLetters is the index of the card that shows it. A letter
        // missing from the list gives -1, and the array access fails.
        return cards[game.shuffledLetters.indexOf(letter)];
    }

    @Test
    public void wordsShowsThePickerOnceHomeDataArrivesAndALevelOpensTheGame() throws Exception {
        StartActivity activity = open("words");
        GuessFlipFragment picker = (GuessFlipFragment) shown(activity);
        // Without storeHome, the picker waits for homeData from the server; once it arrives, the
        // cards show and the progress bar hides.
        waitFor(() -> picker.cardsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, picker.progressBar.getVisibility());

        tap(picker.level4Card);
        Bundle args = shown(activity).getArguments();
        assertEquals("four", args.getString("level"));
        // levelData must equal the stored "four" array, serialized the same way.
        assertEquals(new JSONObject(prefs().getString("homeData", "")).getJSONArray("four").toString(), args.getString("levelData"));
        tap(((WordMatchFragment) shown(activity)).backButton);
        // The game's back button closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRightLetterIsKeptAndAWrongOneRestartsTheWord() {
        storeHome();
        WordMatchFragment game = play(open("words"));
        assertEquals("GAME", game.currentWord);
        tap(card(game, "G"));
        // G is GAME's first letter, so it is kept.
        assertEquals(1, game.pickedLetters.size());

        // E is out of order, so every card is disabled while the wrong pick shows. After 3 s the
        // picks clear, the cards are enabled again and the solved count stays 0.
        tap(card(game, "E"));
        assertFalse(game.cardOne.isEnabled());
        idle(3000);
        assertTrue(game.pickedLetters.isEmpty());
        assertTrue(game.cardOne.isEnabled());
        assertEquals(0, game.wordNumber);
    }

    /** A tap in the 2 s after the word is spelt is not taken as a letter. */
    @Test
    public void aTapBeforeTheNextWordIsNotTaken() {
        storeHome();
        WordMatchFragment game = play(open("words"));
        for (String letter : new String[]{"G", "A", "M", "E"}) {
            tap(card(game, letter));
        }
        // pickedLetters still equals the spelt word, so the press within the 2 s added nothing.
        press(game.cardOne);
        assertEquals(game.originalLetters, game.pickedLetters);
    }

    @Test
    public void theClockEndsOnTheResultWithTheSolvedWordsAndItsTimeGainedThenRetry() {
        storeHome();
        StartActivity activity = open("words");
        WordMatchFragment game = play(activity);
        for (String letter : new String[]{"G", "A", "M", "E"}) {
            tap(card(game, letter));
        }
        // Spelling GAME counts one solved word.
        assertEquals(1, game.wordNumber);
        // Running the clock to its end replaces the game with TextResultFragment.
        idle(45000);
        // 45 s played, lengthened by 3 s for the solved word.
        TextResultFragment result = (TextResultFragment) shown(activity);
        assertEquals("you solved 1 words in 48 seconds", result.resultText.getText().toString());
        // The game's sounds are released with it.
        assertTrue(Screens.unreleased().isEmpty());

        // Retry builds a fresh game with the same level and level data and the solved count back
        // at 0.
        tap(activity.findViewById(R.id.retryButton));
        WordMatchFragment again = (WordMatchFragment) shown(activity);
        assertEquals("four", again.level);
        assertEquals(game.levelJson, again.levelJson);
        assertEquals(0, again.wordNumber);
    }

    @Test
    public void aResultOverAMinuteReadsInMinutesAndHomeGoesBack() {
        StartActivity activity = open("words");
        Bundle args = new Bundle();
        // 75 seconds reads as 1 min 15 seconds, since 75 / 60 gives 1 minute and 75 % 60 gives 15
        // seconds.
        args.putInt("totalTime", 75);
        args.putInt("wordNumber", 9);
        TextResultFragment result = new TextResultFragment();
        result.setArguments(args);
        // showFragment puts the result straight into the activity, skipping play.
        activity.showFragment(result);
        idle(0);
        assertEquals("you solved 9 words in 1 min 15 seconds", ((TextView) activity.findViewById(R.id.resultText)).getText().toString());
        tap(activity.findViewById(R.id.homeButton));
        // The home button closes the activity.
        assertTrue(activity.isFinishing());
    }
}
