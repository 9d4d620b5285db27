/*
 * Robolectric tests of StartActivity's first screen and its language choice, served by GameServer
 * through Screens. They cover what opens for each launch target, the language list fetched from
 * the server, saving a choice, and the retry dialog when the network is down or the list fails.
 * data() builds a temporary copy of the served files with a chosen languages.json. That lets one
 * test serve a single language, no file, or a body that is not JSON, and swap the file while the
 * screen is open. Each test starts Screens itself, and tearDown stops it.
 */
package com.rentavik.wordle;

import static com.rentavik.wordle.StartSteps.nextStarted;
import static com.rentavik.wordle.StartSteps.open;
import static com.rentavik.wordle.cards.activities.Screens.prefs;
import static com.rentavik.wordle.StartSteps.shown;
import static com.rentavik.wordle.cards.activities.Screens.tap;
import static com.rentavik.wordle.cards.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import com.rentavik.wordle.cards.activities.Screens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.language.LanguageFragment;
import memory.games.kids.brain.teaser.R;
import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Screens.stop();
    }

    /** A copy of the stand-in's data whose languages file holds the given text, or none. */
    private File data(String languages) throws Exception {
        // Each call makes a fresh folder, which the TemporaryFolder rule removes after the test.
        File dir = folder.newFolder();
        for (File file : GameServer.DATA.listFiles()) {
            // Only top-level files are copied, and the served languages.json is skipped so the
            // given text, or no file at all, takes its place.
            if (file.isFile() && !file.getName().equals("languages.json")) {
                Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
            }
        }
        if (languages != null) {
            // A null argument leaves no languages.json, so the language list request has nothing
            // to load.
            Files.writeString(new File(dir, "languages.json").toPath(), languages);
        }
        return dir;
    }

    private RadioGroup radioGroup(StartActivity activity) {
        return activity.findViewById(R.id.radioGroup1);
    }

    @Test
    public void firstRunShowsTheLanguagePageThenTheMenuOpensItsTargets() throws Exception {
        Screens.start(GameServer.DATA);
        // A seed that is not today's day key makes the stored "old" homeData stale.
        prefs().edit().putString("homeData", "old").putString("homeDataSeed", "01/01/2000").commit();
        // Without languageChosen, the language page fills fragment_container and the menu stays
        // hidden.
        StartActivity first = open(null);
        assertTrue(shown(first) instanceof LanguageFragment);
        assertEquals(View.GONE, first.findViewById(R.id.menuLayout).getVisibility());
        // A stale day key refreshes homeData from the server.
        waitFor(() -> prefs().getString("homeData", "").contains("\"four\""));

        prefs().edit().putBoolean("languageChosen", true).commit();
        StartActivity menu = open(null);
        // Once a language is chosen, the menu shows and the container holds no fragment.
        assertNull(shown(menu));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menuLayout).getVisibility());
        // Drains any start queued earlier, so the next read is the pictures button's intent.
        nextStarted();
        tap(menu.findViewById(R.id.picturesButton));
        Intent pictures = nextStarted();
        // The pictures button reopens StartActivity itself, carrying target "pictures".
        assertEquals(StartActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("pictures", pictures.getStringExtra("target"));
        tap(menu.findViewById(R.id.cardsButton));
        assertEquals("com.rentavik.wordle.cards.activities.CardHomeActivity", nextStarted().getComponent().getClassName());
        // An explicit "language" target shows the language page even though languageChosen is set.
        assertTrue(shown(open("language")) instanceof LanguageFragment);
    }

    @Test
    public void choosingALanguageStoresItClearsCachedDataAndRestarts() throws Exception {
        Screens.start(GameServer.DATA);
        // A stored lang makes its radio button the checked one once the three languages arrive.
        prefs().edit().putString("lang", "fr").putString("homeData", "{}").commit();
        StartActivity activity = open(null);
        waitFor(() -> radioGroup(activity).getChildCount() == 3);
        RadioButton checked = activity.findViewById(radioGroup(activity).getCheckedRadioButtonId());
        assertEquals("fr", checked.getTag());
        // homeData is written again after the screen loaded, so its absence below can only come
        // from confirming the choice.
        prefs().edit().putString("homeData", "{}").commit();

        tap(radioGroup(activity).findViewWithTag("de"));
        // Drains any start queued so far, so the restart read at the end comes from confirming.
        nextStarted();
        // card_view confirms the choice: lang and languageChosen are stored, cached homeData is
        // dropped, and StartActivity finishes and starts again.
        tap(activity.findViewById(R.id.card_view));
        assertEquals("de", prefs().getString("lang", ""));
        assertTrue(prefs().getBoolean("languageChosen", false));
        assertFalse(prefs().contains("homeData"));
        assertTrue(activity.isFinishing());
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** On a French device, choosing English applies English. */
    @Test
    @Config(qualifiers = "fr")
    public void englishIsAppliedOnADeviceInAnotherLanguage() throws Exception {
        Screens.start(GameServer.DATA);
        StartActivity activity = open(null);
        waitFor(() -> radioGroup(activity).getChildCount() == 3);
        tap(radioGroup(activity).findViewWithTag("en"));
        tap(activity.findViewById(R.id.card_view));
        // The application's configuration locale must switch, not just the stored preference.
        assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void oneLanguageIsAppliedAtOnce() throws Exception {
        // A list of one language needs no choice. It is stored and applied at once, no radio
        // buttons are built, and the screen restarts.
        Screens.start(data("{\"languages\":[{\"code\":\"es\",\"name\":\"Español\"}]}"));
        nextStarted();
        StartActivity activity = open(null);
        waitFor(() -> prefs().getBoolean("languageChosen", false));
        assertEquals("es", prefs().getString("lang", ""));
        assertEquals(0, radioGroup(activity).getChildCount());
        assertTrue(activity.isFinishing());
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Retry while the network is still down asks again; once it is back, Retry loads the list. */
    @Test
    public void retryWithNoNetworkAsksAgain() throws Exception {
        Screens.start(GameServer.DATA);
        // The real network info is kept so it can be restored, then set to none so the screen
        // opens with its no-network dialog.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        StartActivity activity = open(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued work so Retry's network check has happened before the newest dialog is read.
        Screens.idle(0);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A second, distinct dialog shows that Retry checked the network again instead of loading.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        shadowOf(manager).setActiveNetworkInfo(network);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the network back, Retry fetches the list and three languages appear.
        waitFor(() -> radioGroup(activity).getChildCount() == 3);
    }

    @Test
    public void aFailedListOffersRetryAndNothingCheckedAsksToChoose() throws Exception {
        // The served folder has no languages.json, so the list request fails.
        File data = data(null);
        Screens.start(data);
        // lang "xx" is not among the served languages, so no button will be checked.
        prefs().edit().putString("lang", "xx").commit();
        StartActivity activity = open(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Retry asks again; the list now arrives, with no saved language in it to check.
        Files.copy(new File(GameServer.DATA, "languages.json").toPath(), new File(data, "languages.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> radioGroup(activity).getChildCount() == 3);
        // -1 is RadioGroup's id when no button is checked.
        assertEquals(-1, radioGroup(activity).getCheckedRadioButtonId());
        // Confirming with nothing checked shows a snackbar with the choose_language text and keeps
        // both the stored lang and the screen.
        tap(activity.findViewById(R.id.card_view));
        Screens.idle(100);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.choose_language), View.FIND_VIEWS_WITH_TEXT);
        assertFalse("snackbar shown", found.isEmpty());
        assertEquals("xx", prefs().getString("lang", ""));
        assertFalse(activity.isFinishing());

        // A body that is not the list shows the dialog too; Cancel leaves.
        Files.writeString(new File(data, "languages.json").toPath(), "not json");
        StartActivity again = open("language");
        // Waits for a dialog newer than the first one; getting the same instance back would mean
        // the new screen showed none.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(second);
        // Cancel closes the screen instead of retrying.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(100);
        assertTrue(again.isFinishing());
    }
}
