/*
 * Robolectric tests of the five-letter guessing screen, driven as a user would drive it. open()
 * seeds the preferences with homeData keyed to today, taps the menu's five-letter button and
 * builds FiveLetter from the intent that button fired. enter() types a word on the on-screen keys
 * and runs the main looper past the tile flips. Tile colours are read as the drawable resource
 * each background was inflated from. Because the stored five-letter answer is CRANE, every colour
 * and popup assertion rests on that word.
 */
package com.rentavik.wordle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import memory.games.kids.brain.teaser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FiveLetterTest {

    /** Opens FiveLetter from StartActivity's menu, with homeData stored today as StartActivity stores it. */
    private FiveLetter open() {
        Application app = RuntimeEnvironment.getApplication();
        // languageChosen skips the language page so the menu shows. homeDataSeed must equal
        // today's dd/MM/yyyy string in the default locale, or the stored words count as stale.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("languageChosen", true)
                .putString("homeDataSeed", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()))
                .putString("homeData", "{\"four\":[\"GAME\"],\"five\":[\"CRANE\"],\"six\":[\"PLANET\"]}").commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.fiveLetterButton).performClick();
        // getNextStartedActivity returns the intent the start screen fired, and building
        // FiveLetter from it passes on whatever extras it carries.
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(FiveLetter.class, intent).setup().get();
    }

    /** Taps the letter keys, then enter, and lets the flips and the popup run. */
    private void enter(FiveLetter activity, String word) {
        for (char c : word.toCharArray()) {
            // Each key is found by a tag equal to its letter. A letter with no such key makes
            // findViewWithTag return null, and the click then throws.
            activity.getWindow().getDecorView().findViewWithTag(String.valueOf(c)).performClick();
        }
        activity.findViewById(R.id.enterKey).performClick();
        // Two seconds of looper time let the flip animations and any delayed popup finish before
        // the tiles are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private int colour(View tile) {
        // getCreatedFromResId gives the drawable resource id the background came from, so colours
        // compare as R.drawable ids.
        return shadowOf(tile.getBackground()).getCreatedFromResId();
    }

    @Test
    public void guessColoursItsTiles() {
        FiveLetter activity = open();
        // Enter on four letters does nothing: the fifth letter still lands on the first row.
        enter(activity, "CARG");
        assertEquals(R.drawable.empty_square, colour(activity.findViewById(R.id.row1Tile1)));
        enter(activity, "O");
        assertEquals("O", ((TextView) activity.findViewById(R.id.row1Tile5)).getText().toString());
        // CARGO against CRANE: C is in the same place (green), A and R appear in CRANE at other
        // places (yellow), and G and O are absent (grey).
        assertEquals(R.drawable.green_square, colour(activity.findViewById(R.id.row1Tile1)));
        assertEquals(R.drawable.yellow_square, colour(activity.findViewById(R.id.row1Tile2)));
        assertEquals(R.drawable.yellow_square, colour(activity.findViewById(R.id.row1Tile3)));
        assertEquals(R.drawable.grey_square, colour(activity.findViewById(R.id.row1Tile4)));
        assertEquals(R.drawable.grey_square, colour(activity.findViewById(R.id.row1Tile5)));
    }

    @Test
    public void sixMissesShowTheAnswerAndPlayAgainClearsTheBoard() {
        FiveLetter activity = open();
        View popup = activity.findViewById(R.id.popupLayout);
        TextView popupText = activity.findViewById(R.id.popupText);
        // Five wrong guesses fill rows 1 to 5, and the popup must stay hidden until the sixth row
        // is used.
        for (int row = 1; row <= 5; row++) {
            enter(activity, "CARGO");
        }
        assertEquals(View.GONE, popup.getVisibility());
        enter(activity, "CARGO");
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The loss popup names the answer.
        assertTrue(popupText.getText().toString().contains("CRANE"));

        activity.findViewById(R.id.playAgainButton).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        // Row 6 tile 5 held the last guess, so blank text and an empty background there show the
        // reset reached the final row.
        TextView lastTile = activity.findViewById(R.id.row6Tile5);
        assertEquals("", lastTile.getText().toString());
        assertEquals(R.drawable.empty_square, colour(lastTile));

        // The new game takes a guess on the first row again, and a row all green wins.
        enter(activity, "CRANE");
        for (TextView tile : activity.rowTiles(1)) {
            assertEquals(R.drawable.green_square, colour(tile));
        }
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The won text replaces the loss text entirely, so the popup text is compared whole.
        assertEquals(activity.getString(R.string.five_won), popupText.getText().toString());
    }
}
