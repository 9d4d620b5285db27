/*
 * Test helpers for StartActivity. They launch it with an optional target extra, read the fragment
 * in its fragment_container, and take the application's next started-activity intent.
 */
package com.rentavik.wordle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import memory.games.kids.brain.teaser.R;

/** Shared steps of StartActivity's tests: opening it and its screens (the rest is in Screens). */
final class StartSteps {
    /** Opens StartActivity as the launcher or the menu does; target may be null. */
    static StartActivity open(String target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (target != null) {
            intent.putExtra("target", target);
        }
        // setup() runs create, start and resume, so the returned activity already has its first
        // screen in place.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    static Fragment shown(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        // Each call removes the intent it returns, so tests also call it to drain a start before
        // the one they check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
