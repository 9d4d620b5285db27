/*
 * Robolectric tests of the word game: TextHomeActivity picks a level, and TextFindActivity deals
 * cards holding the shuffled letters of a target word to be spelt in order. Before each test,
 * Screens starts the server and home.json is stored as homeData, so the picker has its levels.
 * pick drives the picker and returns the intent it starts, which a fresh TextFindActivity is then
 * built from. Tests push the main looper past the game's timed phases by fixed amounts: the
 * opening letter show, the reveal after a wrong letter and the pause before the next word. The
 * helpers read the activity's fields directly, so renaming them breaks these tests.
 */
package com.rentavik.wordle.cards.activities;

import static com.rentavik.wordle.cards.activities.Screens.idle;
import static com.rentavik.wordle.cards.activities.Screens.prefs;
import static com.rentavik.wordle.cards.activities.Screens.press;
import static com.rentavik.wordle.cards.activities.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class TextGamesTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
        // The picker shows its level cards only when homeData is stored, so this must come before
        // any activity is built.
        prefs().edit().putString("homeData", Screens.data("home.json")).commit();
    }

    @After
    public void tearDown() {
        Screens.stop();
    }

    /** Opens the level picker and taps a level card; returns the intent it starts. */
    private static Intent pick(int letters) {
        TextHomeActivity home = Robolectric.buildActivity(TextHomeActivity.class).setup().get();
        // Letter counts 4, 5 and 6 give indexes 0, 1 and 2; any other count throws
        // ArrayIndexOutOfBoundsException.
        tap(new View[]{home.level4Card, home.level5Card, home.level6Card}[letters - 4]);
        // 60 ms of looper time lets a delayed start run before the intent is read.
        idle(60);
        return shadowOf(home).getNextStartedActivity();
    }

    private static View card(TextFindActivity a, int i) {
        // Card i sits at position i, matching shuffledLetters.get(i) and letter(a, i).
        return new View[]{a.cardOne, a.cardTwo, a.cardThree, a.cardFour, a.cardFive, a.cardSix}[i];
    }

    private static TextView letter(TextFindActivity a, int i) {
        return new TextView[]{a.letterText1, a.letterText2, a.letterText3, a.letterText4, a.letterText5, a.letterText6}[i];
    }

    /** Taps a card, not taken yet, that holds the word's next letter. */
    private static void tapNextLetter(TextFindActivity a) {
        // The next letter is the target's character at the count already guessed: with "BOOK" and
        // ["B"] guessed, it is "O".
        String next = "" + a.targetWord.charAt(a.guessedLetters.size());
        int i = 0;
        // Taken cards are disabled, so skipping them lets a repeated letter find its second card;
        // if no enabled card holds the letter, the list lookup throws.
        while (!a.shuffledLetters.get(i).equals(next) || !card(a, i).isEnabled()) {
            i++;
        }
        tap(card(a, i));
    }

    /** The picker shows its cards when homeData is stored and opens the word game of a level. */
    @Test
    public void levelPickerOpensTheWordGameWithThatLevelsWords() throws Exception {
        Intent intent = pick(5);
        assertEquals(TextFindActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("five", intent.getStringExtra("level"));
        // The extras carry the level's name and the JSON array stored under that key, compared as
        // JSON text.
        assertEquals(new JSONObject(Screens.data("home.json")).getJSONArray("five").toString(), intent.getStringExtra("levelData"));
    }

    /** The word's letters are shown, hidden after 4.5 s, spelt in order, and the next word comes. */
    @Test
    public void spellingTheWordDealsTheNextOne() {
        TextFindActivity a = Robolectric.buildActivity(TextFindActivity.class, pick(4)).setup().get();
        assertEquals(4, a.targetWord.length());
        assertTrue(a.wordList.contains(a.targetWord));
        assertEquals(a.shuffledLetters.get(0), letter(a, 0).getText().toString());
        // Cards stay locked while the letters are being shown.
        assertFalse(a.cardOne.isEnabled());
        // 5000 ms passes the 4.5 s show with some margin.
        idle(5000);
        assertEquals(View.GONE, letter(a, 0).getVisibility());
        assertEquals(View.VISIBLE, a.imgOne.getVisibility());

        for (int i = 0; i < 4; i++) {
            tapNextLetter(a);
        }
        assertEquals(a.targetLetters, a.guessedLetters);
        assertEquals(a.maxProgress + 100, a.progress);
        // 2100 ms clears the 2 s pause before the next word is dealt.
        idle(2100);
        assertTrue(a.guessedLetters.isEmpty());
        assertFalse(a.cardOne.isEnabled());
        assertEquals(View.VISIBLE, letter(a, 0).getVisibility());
        // The tap and success sounds of the word have ended and are released; the cards' players stay.
        assertEquals(Set.of(a.tapSound, a.successSound), Screens.unreleased());
    }

    /** A right letter is kept; a wrong one shows all letters, then turns them back and restarts the word. */
    @Test
    public void wrongLetterRevealsThenRestartsTheWord() {
        // A one-word list fixes the target; ORANGE has six different letters, so indexOf finds
        // exactly one card for each.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextFindActivity.class)
                .putExtra("level", "six").putExtra("levelData", "[\"ORANGE\"]");
        TextFindActivity a = Robolectric.buildActivity(TextFindActivity.class, intent).setup().get();
        idle(5000);
        tapNextLetter(a);
        assertEquals(Arrays.asList("O"), a.guessedLetters);
        View untaken = card(a, a.shuffledLetters.indexOf("R"));
        assertTrue(untaken.isEnabled());

        // G is not the second letter of ORANGE, so this tap is wrong after "O".
        tap(card(a, a.shuffledLetters.indexOf("G")));
        // During the reveal every card is locked, even one not yet taken.
        assertFalse(untaken.isEnabled());
        // At 1500 ms after the wrong tap, all six letters are face up in their shuffled order.
        idle(1500);
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, letter(a, i).getVisibility());
            assertEquals(a.shuffledLetters.get(i), letter(a, i).getText().toString());
        }
        assertFalse(untaken.isEnabled());
        // By 3500 ms the word restarts: guesses are cleared, cards are enabled again and the
        // letters are hidden.
        idle(2000);
        assertTrue(a.guessedLetters.isEmpty());
        for (int i = 0; i < 6; i++) {
            assertTrue(card(a, i).isEnabled());
            assertEquals(View.GONE, letter(a, i).getVisibility());
        }
        // The word is still ORANGE, since the list holds no other word.
        tapNextLetter(a);
        assertEquals(Arrays.asList("O"), a.guessedLetters);
    }

    /** A tap in the 2 s after the word is spelt is not taken as a letter; the next word comes. */
    @Test
    public void aTapBeforeTheNextWordIsNotTaken() {
        TextFindActivity a = Robolectric.buildActivity(TextFindActivity.class, pick(4)).setup().get();
        idle(5000);
        for (int i = 0; i < 4; i++) {
            tapNextLetter(a);
        }
        // press is used because tap would throw on a card that is not enabled; the test checks
        // only that no letter is added.
        press(a.cardOne);
        assertEquals(a.targetLetters, a.guessedLetters);
        idle(2100);
        assertTrue(a.guessedLetters.isEmpty());
    }

    /** A card taken for a letter is not taken again when the word repeats that letter. */
    @Test
    public void aCardCountsOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextFindActivity.class)
                .putExtra("level", "four").putExtra("levelData", "[\"BOOK\"]");
        TextFindActivity a = Robolectric.buildActivity(TextFindActivity.class, intent).setup().get();
        idle(5000);
        tapNextLetter(a);
        tapNextLetter(a);
        // tapNextLetter took the first enabled card holding O, which is the one indexOf finds, so
        // this press lands on the card already taken.
        press(card(a, a.shuffledLetters.indexOf("O")));
        assertEquals(Arrays.asList("B", "O"), a.guessedLetters);
    }

    /** The music started on the cards' home goes on from the level picker into the word game. */
    @Test
    public void musicGoesOnFromThePickerIntoTheWordGame() {
        prefs().edit().putString("gameMusic", ApiClient.server + "/music.wav").commit();
        // The home screen starts the background music from the stored URL; the picker and game
        // only keep it going.
        Robolectric.buildActivity(CardHomeActivity.class).setup();
        ActivityController<TextHomeActivity> home = Robolectric.buildActivity(TextHomeActivity.class).setup();
        tap(home.get().level4Card);
        idle(60);
        Intent game = shadowOf(home.get()).getNextStartedActivity();
        // This mirrors Android's order when one activity starts another: the old one pauses, the
        // new one is set up, then the old one stops, so the music must survive the picker's stop.
        home.pause();
        Robolectric.buildActivity(TextFindActivity.class, game).setup();
        home.stop();
        assertTrue(Screens.musicPlaying());
    }
}
