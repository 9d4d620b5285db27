/*
 * Acts as the app's entry screen and sends the user either to another activity or to a fragment
 * that takes the menu's place in the same layout. onCreate wires five buttons, then picks a
 * fragment from the "target" extra and the stored "languageChosen" flag, and finally starts the
 * home-data refresh. The picker buttons do not swap fragments here. They launch a fresh copy of
 * this activity carrying a target, and that copy's onCreate shows the fragment. The asynchronous
 * refresh writes to shared preferences and, when the words picker is showing, passes the new data
 * straight to it.
 */
package com.rentavik.wordle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rentavik.wordle.cards.CardFindFragment;
import com.rentavik.wordle.cards.GuessFlipFragment;
import com.rentavik.wordle.cards.activities.CardHomeActivity;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import api.ApiClient;
import app.language.LanguageFragment;

import memory.games.kids.brain.teaser.R;

/**
 * The launcher: a menu and a fragment container. It shows LanguageFragment until a language is
 * chosen or for target "language", GuessFlipFragment for "words", CardFindFragment for
 * "pictures", and the menu otherwise. It also keeps "homeData" fresh once a day.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * This is the private preferences file named after the package, the same file MainApplication
     * reads "gameMusic" from.
     */
    public SharedPreferences prefs;
    /**
     * Supplies the query string and the HTTP client used by fetchHomeData.
     */
    public ApiClient requestHelper;
    /**
     * The shown level picker, handed "homeData" when it arrives; null on the other screens.
     */
    public GuessFlipFragment guessFlipFragment;

    /**
     * Order matters here: the layout must be set before findViewById, and prefs must be assigned
     * before the fragment choice and fetchHomeData read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        requestHelper = new ApiClient(this);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        findViewById(R.id.fiveLetterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, FiveLetter.class));
            }
        });
        findViewById(R.id.cardsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, CardHomeActivity.class));
            }
        });
        findViewById(R.id.wordsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget("words");
            }
        });
        findViewById(R.id.picturesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget("pictures");
            }
        });
        findViewById(R.id.languageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget("language");
            }
        });

        // The extra is null when the activity starts from the launcher, so no target branch
        // matches and the menu stays visible once a language has been chosen.
        String target = getIntent().getStringExtra("target");
        // A missing language choice overrides any target. For example, target "words" with
        // languageChosen false still shows LanguageFragment.
        if (!prefs.getBoolean("languageChosen", false) || "language".equals(target)) {
            showFragment(new LanguageFragment());
        } else if ("words".equals(target)) {
            // Kept in the field so the download callback can pass fresh data to this same
            // instance.
            guessFlipFragment = new GuessFlipFragment();
            showFragment(guessFlipFragment);
        } else if ("pictures".equals(target)) {
            showFragment(new CardFindFragment());
        }

        // Runs on every create, including the copies opened by openTarget. The date check inside
        // limits how many requests are actually sent.
        fetchHomeData();
    }

    /**
     * Opens a new StartActivity on the given target; finishing it comes back to this menu.
     */
    public void openTarget(String target) {
        // The new instance reads this extra in its own onCreate. Each call stacks one more
        // instance.
        Intent intent = new Intent(StartActivity.this, StartActivity.class);
        intent.putExtra("target", target);
        startActivity(intent);
    }

    /**
     * Hides the menu and puts the fragment in the container.
     */
    public void showFragment(Fragment fragment) {
        // GONE rather than INVISIBLE, so the hidden menu takes no space in the layout.
        findViewById(R.id.menuLayout).setVisibility(View.GONE);
        // replace removes any fragment already in the container. commit is asynchronous, so the
        // fragment attaches after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Fetches "homeData" when none is stored, and otherwise once per day. The day key
     * "homeDataSeed" is saved before the request, as CardHomeActivity saves its seeds, so a failed
     * refresh waits for the next day while a missing "homeData" is asked for on every start.
     */
    public void fetchHomeData() {
        try {
            String url = ApiClient.url("https://games.example/home-data.php?" + requestHelper.buildQuery());
            Date date = Calendar.getInstance().getTime();
            // The key is the device's local calendar day. Two starts on the same day produce the
            // same string, so the second skips the request while homeData is stored.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String todaysDate = sdf.format(date);
            // A fetch happens when either condition holds, so a stored seed from today with empty
            // data still triggers a request.
            if (prefs.getString("homeData", "").equals("") || !prefs.getString("homeDataSeed", "").equals(todaysDate)) {
                prefs.edit().putString("homeDataSeed", todaysDate).apply();
                requestHelper.httpClient.get(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            // The body is decoded with the platform default charset and stored as
                            // it arrives, without parsing.
                            String data = new String(responseBody);
                            prefs.edit().putString("homeData", data).apply();
                            // Only set in an instance created with target "words". Other instances
                            // just cache the data for later.
                            if (guessFlipFragment != null) {
                                guessFlipFragment.showCards(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
