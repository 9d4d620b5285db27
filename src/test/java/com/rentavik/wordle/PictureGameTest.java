/*
 * Robolectric tests of the picture-pairs game, opened from StartActivity with target "pictures"
 * and served from GameServer.DATA by Screens. They drive CardFindFragment through its public
 * lists. imageIndexes holds the picture of each of six slots, and flipStates marks a slot 1 once
 * it is paired and 0 while it is face down. The tests expect firstPickedImage back at 100 after
 * every settled pick. tearDown stops Screens after each test.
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

import android.view.View;

import com.rentavik.wordle.cards.CardFindFragment;

import java.util.Arrays;
import java.util.List;

import com.rentavik.wordle.cards.activities.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PictureGameTest {
    @After
    public void tearDown() {
        Screens.stop();
    }

    @Test
    public void picturesFetchesTheCardsDealsThreePairsAndKeepsAPairButNotAMismatch() throws Exception {
        Screens.start(GameServer.DATA);
        prefs().edit().putBoolean("languageChosen", true).commit();
        StartActivity activity = open("pictures");
        CardFindFragment game = (CardFindFragment) shown(activity);
        // The deal arrives only after the request returns, so the test polls until all six slots
        // hold a picture index.
        waitFor(() -> game.imageIndexes.size() == 6);
        // The fetched list is cached under cardGuessData, and the "/images/" check only shows that
        // picture paths were stored.
        assertTrue(prefs().getString("cardGuessData", "").contains("/images/"));
        // The pictures show for 5 s, then the cards turn face down and can be tapped.
        idle(5700);
        List<View> cards = Arrays.asList(game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive, game.cardSix);
        int first = 0;
        // Slot 0 is its picture's first occurrence, so lastIndexOf returns the other slot of that
        // pair.
        int pair = game.imageIndexes.lastIndexOf(game.imageIndexes.get(first));
        tap(cards.get(first));
        tap(cards.get(pair));
        idle(2000);
        assertEquals(1, (int) game.flipStates.get(first));
        assertEquals(1, (int) game.flipStates.get(pair));
        assertEquals(100, game.firstPickedImage);

        // indexOf(0) gives the first slot still face down, which cannot be one of the pair just
        // kept.
        int other = game.flipStates.indexOf(0);
        int partner = game.imageIndexes.lastIndexOf(game.imageIndexes.get(other));
        int wrong = 0;
        // Moves wrong to the lowest face-down slot that is neither other nor its partner, so the
        // two taps show different pictures. For example, with 0 and 3 kept, other 1 and partner 4,
        // wrong ends at 2.
        while (wrong == other || wrong == partner || game.flipStates.get(wrong) != 0) {
            wrong++;
        }
        tap(cards.get(other));
        tap(cards.get(wrong));
        // While a mismatch is showing, even the untouched partner card is disabled.
        assertFalse(cards.get(partner).isEnabled());
        idle(2000);
        assertEquals(0, (int) game.flipStates.get(other));
        assertEquals(0, (int) game.flipStates.get(wrong));
        assertEquals(100, game.firstPickedImage);
        assertTrue(cards.get(partner).isEnabled());
    }

    /** With no pictures stored and the request failed, a tap on a card is not taken. */
    @Test
    public void aTapBeforeThePicturesAreDealtIsNotTaken() throws Exception {
        Screens.start(GameServer.DATA);
        // Appending to ApiClient.server sends the picture request to another path, so it fails.
        ApiClient.server += "/missing";
        prefs().edit().putBoolean("languageChosen", true).commit();
        CardFindFragment game = (CardFindFragment) shown(open("pictures"));
        press(game.cardOne);
        assertTrue(game.flipStates.isEmpty());
    }

    /** A tap on the first pick while a mismatch turns back is not taken, so it can't pair with itself. */
    @Test
    public void aTapDuringAMismatchIsNotTaken() throws Exception {
        Screens.start(GameServer.DATA);
        prefs().edit().putBoolean("languageChosen", true).commit();
        CardFindFragment game = (CardFindFragment) shown(open("pictures"));
        waitFor(() -> game.imageIndexes.size() == 6);
        idle(5700);
        // Slot 1 is the wrong pick unless it pairs with slot 0. In that case slot 2 is used, which
        // cannot share the same picture because each picture appears only twice.
        int wrong = game.imageIndexes.get(1).equals(game.imageIndexes.get(0)) ? 2 : 1;
        tap(game.cardOne);
        tap(Arrays.asList(game.cardOne, game.cardTwo, game.cardThree).get(wrong));
        // The press comes 1 s into the turn-back. The further 1.1 s lets the turn-back finish, so
        // all six slots face down shows that the press made no new first pick.
        idle(1000);
        press(game.cardOne);
        idle(1100);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), game.flipStates);
    }
}
