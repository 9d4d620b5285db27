/*
 * Helpers shared by the card screens' tests. start runs a GameServer on a free port, points
 * ApiClient at it, makes every media source load at once, and records each MediaPlayer created.
 * stop must follow each start to free the port. The static server and players hold state for one
 * test, so start comes before any other helper. idle and waitFor drive the main looper, tap and
 * press give input two ways, and unreleased and musicPlaying report media state since start.
 */
package com.rentavik.wordle.cards.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rentavik.wordle.MainApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import api.ApiClient;
import stub.GameServer;

/** Shared steps of the card screens' tests: the stand-in server, prefs, time and taps. */
public final class Screens {
    /**
     * Set by start and read by stop; stop throws a NullPointerException if no start has run.
     */
    static HttpServer server;
    /**
     * Filled by the create listener and cleared on each start, so unreleased sees only this test's
     * players.
     */
    static final List<MediaPlayer> players = new ArrayList<>();

    /** Starts the stand-in on a data folder, points the app at it and lets every sound "load". */
    public static void start(File data) throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the URL.
        server = GameServer.start(0, data);
        ApiClient.server = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each source reports a 1000 ms duration and no preparation delay; without registered info
        // Robolectric rejects a data source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The stand-in on its own data, with no music player left from another test. */
    static void start() throws Exception {
        start(GameServer.DATA);
        MainApplication.backgroundMusic = null;
    }

    public static void stop() {
        server.stop(0);
        ApiClient.server = null;
    }

    public static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // This is the prefs file named after the app's package, opened private; the assertions
        // expect the activities to store their keys there.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** A data file as the stand-in serves it. */
    static String data(String name) throws Exception {
        // The same {base} replacement the server applies, so the result equals the text the app
        // stored.
        return Files.readString(new File(GameServer.DATA, name).toPath()).replace("{base}", ApiClient.server);
    }

    public static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until the condition holds (a server answer has landed), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with a 20 ms sleep make about 5 s; the sleep lets the server and request
        // threads run, and idle runs the callbacks they posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last check after the loop, so success on the final round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap as a user makes it: only on a shown, enabled view. */
    public static void tap(View view) {
        // checkedPerformClick throws on a view that is not shown or not enabled, so a test cannot
        // tap a locked card unnoticed.
        shadowOf(view).checkedPerformClick();
    }

    /** A quick tap as a finger makes it, down and up; Android drops it on a view that is not enabled. */
    public static void press(View view) {
        long now = SystemClock.uptimeMillis();
        // Point (1,1) lies inside the view; unlike tap, raw touch events do not fail on a disabled
        // view, so tests can check that a refused tap changes nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The sound players made since start that are not released, the background music left out. */
    public static Set<MediaPlayer> unreleased() {
        Set<MediaPlayer> open = new HashSet<>();
        for (MediaPlayer player : players) {
            // State END means released; the shared music is left out because it outlives any one
            // screen.
            if (player != MainApplication.backgroundMusic && shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                open.add(player);
            }
        }
        return open;
    }

    static boolean musicPlaying() {
        return MainApplication.backgroundMusic != null && MainApplication.backgroundMusic.isPlaying();
    }
}
