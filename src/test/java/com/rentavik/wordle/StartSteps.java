package com.rentavik.wordle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import api.ApiClient;
import memory.games.kids.brain.teaser.R;
import stub.GameServer;

/** Shared steps of StartActivity's tests: the stand-in server, prefs, time, taps and screens. */
final class StartSteps {
    static HttpServer server;

    /** Starts the stand-in on a data folder, points the app at it and lets every sound "load". */
    static void start(File data) throws Exception {
        server = GameServer.start(0, data);
        ApiClient.server = "http://127.0.0.1:" + server.getAddress().getPort();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void stop() {
        server.stop(0);
        ApiClient.server = null;
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Opens StartActivity as the launcher or the menu does; target may be null. */
    static StartActivity open(String target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (target != null) {
            intent.putExtra("target", target);
        }
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    static Fragment shown(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until the condition holds (a server answer has landed), at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap as a user makes it: only on a shown, enabled view. */
    static void tap(View view) {
        shadowOf(view).checkedPerformClick();
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
