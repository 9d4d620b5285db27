/*
 * Robolectric tests of CardFindActivity, the picture-pairs screen, with Screens started in setUp
 * and stopped in tearDown. dealt() caches cards.json under cardGuessData with CardFindSeed set to
 * today, so the round deals from the cache, then idles past the face-up preview. partner() scans
 * cardImageIndices for the other slot showing the same picture. The tests read cardFlipped, which
 * is 1 for a kept card and 0 face down, along with firstPickedImage, firstPickedSlot and the
 * enabled state of the six card views.
 */
package com.rentavik.wordle.cards.activities;

import static com.rentavik.wordle.cards.activities.Screens.idle;
import static com.rentavik.wordle.cards.activities.Screens.prefs;
import static com.rentavik.wordle.cards.activities.Screens.press;
import static com.rentavik.wordle.cards.activities.Screens.tap;
import static com.rentavik.wordle.cards.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CardFindActivityTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop();
    }

    private static View card(CardFindActivity a, int slot) {
        // Slots 0 to 5 map in order to cardOne through cardSix.
        return new View[]{a.cardOne, a.cardTwo, a.cardThree, a.cardFour, a.cardFive, a.cardSix}[slot];
    }

    /** The other slot holding the same picture as slot. */
    private static int partner(CardFindActivity a, int slot) {
        for (int i = 0; i < 6; i++) {
            if (i != slot && a.cardImageIndices.get(i).equals(a.cardImageIndices.get(slot))) {
                return i;
            }
        }
        // Fails the test when the deal holds slot's picture only once.
        throw new AssertionError("no pair for slot " + slot);
    }

    /** A round dealt from the cached list, with today's refresh already done. */
    private static CardFindActivity dealt() throws Exception {
        // A CardFindSeed equal to today's dd/MM/yyyy string keeps the screen from refreshing, so
        // it deals from the cached cards.json.
        prefs().edit().putString("cardGuessData", Screens.data("cards.json"))
                .putString("CardFindSeed", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date())).commit();
        CardFindActivity a = Robolectric.buildActivity(CardFindActivity.class).setup().get();
        // 6.5 s runs past the 6 s face-up preview, so the cards take taps.
        idle(6500);
        return a;
    }

    /** First run fetches the pictures, deals three pairs face up for 6 s, then a pair is found. */
    @Test
    public void picturePairsDealsThreePairsAndTakesAPair() throws Exception {
        CardFindActivity a = Robolectric.buildActivity(CardFindActivity.class).setup().get();
        // Polls until the fetched list has been dealt into six slots.
        waitFor(() -> a.cardImageIndices.size() == 6);
        assertEquals(Screens.data("cards.json"), prefs().getString("cardGuessData", ""));
        // Three distinct pictures, each appearing exactly twice, make three pairs.
        assertEquals(3, new HashSet<>(a.cardImageIndices).size());
        for (Integer image : a.cardImageIndices) {
            assertEquals(2, Collections.frequency(a.cardImageIndices, image));
        }
        // During the preview the cards are disabled and the countdown shows.
        assertFalse(a.cardOne.isEnabled());
        assertEquals(View.VISIBLE, a.countDownView.getVisibility());
        idle(6500);
        assertEquals(View.GONE, a.countDownView.getVisibility());

        int other = partner(a, 0);
        tap(a.cardOne);
        tap(card(a, other));
        // One second lets the flips finish; both slots stay at 1 and the pending pick resets to
        // 100.
        idle(1000);
        assertEquals(Integer.valueOf(1), a.cardFlipped.get(0));
        assertEquals(Integer.valueOf(1), a.cardFlipped.get(other));
        assertEquals(100, a.firstPickedImage);
        // A slot outside the pair (slot 1, or slot 2 when the partner is 1) is still enabled after
        // the pair is kept.
        assertTrue(card(a, other == 1 ? 2 : 1).isEnabled());
    }

    /** Two different pictures: all cards wait, both turn back face down, then play goes on. */
    @Test
    public void mismatchTurnsBothCardsBack() throws Exception {
        CardFindActivity a = dealt();
        // Slot 1, or slot 2 when slot 1 is slot 0's partner, gives a pick of two different
        // pictures.
        int second = partner(a, 0) == 1 ? 2 : 1;
        tap(a.cardOne);
        tap(card(a, second));
        // Even slot 5, which was not picked, is disabled during the mismatch.
        assertFalse(card(a, 5).isEnabled());
        idle(1200);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), a.cardFlipped);
        // After 1.2 s both cards are face down, and cardOne's flip has finished with its
        // horizontal scale back at 1.
        assertEquals(1f, a.cardOne.getScaleX(), 0f);
        idle(1000);
        // A second later the pending pick is cleared, with both fields at 100, and every card is
        // enabled again.
        assertEquals(100, a.firstPickedImage);
        assertEquals(100, a.firstPickedSlot);
        for (int i = 0; i < 6; i++) {
            assertTrue(card(a, i).isEnabled());
        }
        // The first card of a new pick is taken as a fresh first pick.
        tap(card(a, second));
        assertEquals(second, a.firstPickedSlot);
    }

    /** The last pair wins the round, and 2 s later a new round is dealt face up. */
    @Test
    public void roundWonDealsAgain() throws Exception {
        CardFindActivity a = dealt();
        // Each face-down slot is tapped together with its partner, and kept slots are skipped, so
        // the loop makes three matching picks.
        for (int slot = 0; slot < 6; slot++) {
            if (a.cardFlipped.get(slot) == 0) {
                int other = partner(a, slot);
                tap(card(a, slot));
                tap(card(a, other));
            }
        }
        assertFalse(a.cardFlipped.contains(0));
        // 2.1 s covers the 2 s wait before the new deal.
        idle(2100);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), a.cardFlipped);
        assertEquals(6, a.cardImageIndices.size());
        assertFalse(a.cardOne.isEnabled());
        assertEquals(View.VISIBLE, a.countDownView.getVisibility());
        idle(6500);
        assertNotEquals(View.VISIBLE, a.countDownView.getVisibility());
        assertTrue(a.cardOne.isEnabled());
        // The win sound has ended and is released; the screen's two players stay.
        assertEquals(Set.of(a.successPlayer, a.tapPlayer), Screens.unreleased());
    }

    /** With no pictures stored and the request failed, a tap on a card is not taken. */
    @Test
    public void aTapBeforeThePicturesAreDealtIsNotTaken() throws Exception {
        // Appending to ApiClient.server sends the card request to another path, so it fails and
        // nothing is dealt.
        ApiClient.server += "/missing";
        CardFindActivity a = Robolectric.buildActivity(CardFindActivity.class).setup().get();
        press(a.cardOne);
        assertTrue(a.cardFlipped.isEmpty());
    }

    /** A tap on the first pick while a mismatch turns back is not taken, so it can't pair with itself. */
    @Test
    public void aTapDuringAMismatchIsNotTaken() throws Exception {
        CardFindActivity a = dealt();
        tap(a.cardOne);
        tap(card(a, partner(a, 0) == 1 ? 2 : 1));
        idle(1000);
        // The press comes 1 s into the turn-back. The following 1.1 s lets it finish, and all six
        // slots face down shows that cardOne was not taken as a new first pick.
        press(a.cardOne);
        idle(1100);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), a.cardFlipped);
    }
}
