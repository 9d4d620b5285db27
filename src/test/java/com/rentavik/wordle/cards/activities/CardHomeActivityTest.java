/*
 * Robolectric tests of CardHomeActivity against the local GameServer that Screens starts before
 * each test and stops after it. They check four things: that the screen stores the fetched card
 * data and music URL in shared prefs, that its two cards start CardFindActivity and
 * TextHomeActivity, that the parents note opens and closes, and that an exit dialog asks before
 * leaving. They also check that the shared background music stays on only when a screen is left
 * for a game or by back, and that card data and music refresh each under their own day key. Server
 * answers land off the main thread, so tests poll prefs with waitFor instead of reading them right
 * after setup.
 */
package com.rentavik.wordle.cards.activities;

import static com.rentavik.wordle.cards.activities.Screens.idle;
import static com.rentavik.wordle.cards.activities.Screens.musicPlaying;
import static com.rentavik.wordle.cards.activities.Screens.prefs;
import static com.rentavik.wordle.cards.activities.Screens.tap;
import static com.rentavik.wordle.cards.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import memory.games.kids.brain.teaser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import dialogs.ParentsDialog;

/**
 * The runner gives each test a fresh application, so prefs start empty unless a test writes them
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHomeActivityTest {
    @Before
    public void setUp() throws Exception {
        // Besides the server, this clears MainApplication.backgroundMusic, so musicPlaying cannot
        // see a player left by an earlier test.
        Screens.start();
    }

    @After
    public void tearDown() {
        // Freeing the port here lets the next test bind a new server on its own free port.
        Screens.stop();
    }

    /** The daily data and music fetch, both cards and the for-parents note. */
    @Test
    public void cardHomeFetchesItsDataAndOpensBothGames() throws Exception {
        CardHomeActivity home = Robolectric.buildActivity(CardHomeActivity.class).setup().get();
        // Waiting on both values, not just one, keeps the asserts below from racing the later of
        // the two answers; waitFor gives up after about 5 s.
        waitFor(() -> !prefs().getString("cardGuessData", "").equals("") && !prefs().getString("gameMusic", "").equals(""));
        // The app stores the served text, where {base} has been replaced with this server's
        // address; Screens.data applies the same replacement.
        assertEquals(Screens.data("cards.json"), prefs().getString("cardGuessData", ""));
        assertEquals(ApiClient.server + "/music.wav", prefs().getString("gameMusic", ""));

        tap(home.imageCard);
        // The start is read only after 150 ms of looper time, so a start the tap posts or delays
        // has run by then.
        idle(150);
        // getNextStartedActivity removes the intent it returns, so the read after the next tap
        // sees only that tap's start.
        assertEquals(CardFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // skipMusicStop is what keeps the music going when this screen stops for the game, as the
        // next test shows.
        assertTrue(home.skipMusicStop);
        assertTrue(home.imageCard.isEnabled());
        tap(home.textCard);
        idle(150);
        assertEquals(TextHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.findViewById(R.id.forParents));
        Dialog parents = ShadowDialog.getLatestDialog();
        // getLatestDialog is the most recently shown dialog, which the forParents tap must have
        // made a ParentsDialog.
        assertTrue(parents instanceof ParentsDialog && parents.isShowing());
        tap(parents.findViewById(R.id.closeButton));
        assertFalse(parents.isShowing());
    }

    /** The shared music goes on when a screen is left by back or for a game, else pauses. */
    @Test
    public void musicIsKeptWhenLeavingByBackAndPausedOtherwise() {
        // With the URL already stored, setup can start the music at once instead of waiting for
        // the music answer.
        prefs().edit().putString("gameMusic", ApiClient.server + "/music.wav").commit();
        ActivityController<CardHomeActivity> home = Robolectric.buildActivity(CardHomeActivity.class).setup();
        assertTrue(musicPlaying());
        tap(home.get().imageCard);
        idle(150);
        Intent game = shadowOf(home.get()).getNextStartedActivity();
        // Leaving home for a game must not stop the shared music.
        home.pause().stop();
        assertTrue(musicPlaying());

        ActivityController<CardFindActivity> cards = Robolectric.buildActivity(CardFindActivity.class, game).setup();
        // Stopping the game without finishing it, as when the app goes to the background, pauses
        // the music.
        cards.pause().stop();
        assertFalse(musicPlaying());
        // Returning to the game resumes the same player.
        cards.restart().start().resume();
        assertTrue(musicPlaying());
        tap(cards.get().backButton);
        assertTrue(cards.get().isFinishing());
        // A screen that stops while finishing after back keeps the music for the screen beneath.
        cards.pause().stop().destroy();
        assertTrue(musicPlaying());

        // The keep set by the earlier card tap does not carry over: leaving home again without a
        // game pauses the music.
        home.restart().start().resume().pause().stop();
        assertFalse(musicPlaying());
    }

    /** Back (or the close button) asks first; a second back, even on the dialog, closes the screen. */
    @Test
    public void exitDialogAsksOnFirstBackAndLeavesOnSecond() {
        CardHomeActivity home = Robolectric.buildActivity(CardHomeActivity.class).setup().get();
        // The close button opens the same exit dialog as back.
        tap(home.findViewById(R.id.closeBtn));
        assertTrue(home.exitDialog.isShowing());
        tap(home.exitDialog.findViewById(R.id.noButton));
        // The dismissal needs a little looper time before the dialog reports itself hidden.
        idle(10);
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        // With the dialog up the system hands the back press to the dialog.
        home.exitDialog.onBackPressed();
        // A back on the dialog both dismisses it and finishes the activity, so two backs in a row
        // always leave.
        assertFalse(home.exitDialog.isShowing());
        assertTrue(home.isFinishing());

        // A new activity is built because the first one is already finishing.
        CardHomeActivity again = Robolectric.buildActivity(CardHomeActivity.class).setup().get();
        again.onBackPressed();
        tap(again.exitDialog.findViewById(R.id.yesButton));
        assertTrue(again.isFinishing());
    }

    /** Card data and music each refresh once a day, under their own day keys. */
    @Test
    public void dailyRefreshKeysAreKeptApart() throws Exception {
        Date now = new Date();
        String cardDay = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now);
        // The two keys differ in format: the card key uses "dd/MM/yyyy" and the music key
        // "dd-MMM-yyyy", both formatted from the same moment in the default locale.
        String musicDay = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(now);
        // The card seed is today's and the music seed is in the past, so only the music should
        // refresh on this setup.
        prefs().edit().putString("cardGuessData", "[\"old\"]").putString("CardFindSeed", cardDay)
                .putString("gameMusic", "old.wav").putString("gameMusicSeed", "01-Jan-2000").commit();
        Robolectric.buildActivity(CardHomeActivity.class).setup();
        waitFor(() -> !prefs().getString("gameMusic", "").equals("old.wav"));
        assertEquals(musicDay, prefs().getString("gameMusicSeed", ""));
        // Card data is left alone because its seed already matches today.
        assertEquals("[\"old\"]", prefs().getString("cardGuessData", ""));

        // Now only the card seed is old; the first run has already set the music seed to today, so
        // "old.wav" must survive.
        prefs().edit().putString("CardFindSeed", "01/01/2000").putString("gameMusic", "old.wav").commit();
        Robolectric.buildActivity(CardHomeActivity.class).setup();
        // This waits on the card data alone, since the music is expected to stay unchanged.
        waitFor(() -> !prefs().getString("cardGuessData", "").equals("[\"old\"]"));
        assertEquals(Screens.data("cards.json"), prefs().getString("cardGuessData", ""));
        assertEquals(cardDay, prefs().getString("CardFindSeed", ""));
        assertEquals("old.wav", prefs().getString("gameMusic", ""));
    }
}
