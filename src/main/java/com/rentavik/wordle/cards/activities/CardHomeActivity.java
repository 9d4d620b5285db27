/*
 * Landscape, fullscreen menu activity with an image card, a text card, a close button and a
 * parents button. On creation it builds an API URL and either loads card data, when
 * 'cardGuessData' is empty, or refreshes it at most once per local calendar day using the
 * 'CardFindSeed' date. The music URL is fetched on the same daily basis through 'gameMusicSeed'.
 * Back presses use a two-step exit through an exit dialog. onResume starts the app background
 * music and onStop stops it unless skipMusicStop is set.
 */
package com.rentavik.wordle.cards.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.ParentsDialog;

import com.rentavik.wordle.MainApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import memory.games.kids.brain.teaser.R;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;

public class CardHomeActivity extends AppCompatActivity {

    public ImageView imageCard, textCard;
    /**
     * When true, onStop leaves the background music playing; onResume resets it to false on every
     * return.
     */
    public boolean skipMusicStop = false;
    /**
     * Set when the exit dialog is shown and cleared by its dismiss listener; onBackPressed uses it
     * to choose between showing the dialog and leaving.
     */
    public boolean exitDialogShowing = false;
    /**
     * Latest exit dialog, kept so a second back press can dismiss it; null until the first back
     * press.
     */
    public dialogs.ExitDialog exitDialog= null;

    public ApiClient requestHelper;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate and setContentView, because a window feature must be
        // requested before any content is added or the call throws.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cards_home);
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must exist before the URL is built and before fetchGameMusic, which uses
        // requestHelper.httpClient.
        requestHelper = new ApiClient(this);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        try {
            // One URL serves both the first load and the daily refresh; it is the query from
            // requestHelper wrapped by ApiClient.url.
            String url = ApiClient.url("https://games.example/get-new-game-app-api.php?" + requestHelper.buildQuery());
            Log.d("faegh", url);

            // With no stored card data a full load runs on every creation until data is saved;
            // otherwise only the date check below can start a refresh.
            if (prefs.getString("cardGuessData", "").equals("")) {
                new AsyncHttpClient().get(url, new handlers.CardDataLoadHandler(this));
            } else {
                try {
                    Date date = Calendar.getInstance().getTime();
                    // Dates are compared as dd/MM/yyyy strings in the default locale. The seed is
                    // written before the request is sent, so a refresh that fails is not retried
                    // until the next day.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String todaysDate = sdf.format(date);
                    if (!prefs.getString("CardFindSeed", "").equals(todaysDate)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("CardFindSeed", todaysDate).apply();
                        new AsyncHttpClient().get(url, new handlers.CardDataRefreshHandler(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Music uses its own key and the dd-MMM-yyyy format; month names follow the default
        // locale, so changing the locale alters the string and triggers one extra fetch.
        if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("gameMusic", "").equals("")) {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String todaysDate = sdf.format(date);
            if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("gameMusicSeed", "").equals(todaysDate)) {
                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("gameMusicSeed", todaysDate).apply();
                fetchGameMusic();
            }
        } else {
            // No stored music URL yet, so it is fetched on every creation and the seed is not
            // touched.
            fetchGameMusic();
        }

        imageCard = findViewById(R.id.imageCard);
        textCard = findViewById(R.id.textCard);
        ImageView closeBtn = findViewById(R.id.closeBtn);
        TextView forParents = findViewById(R.id.forParents);


        // The button is disabled for 300 ms, matching the scale animation, so rapid taps cannot
        // start several exits. Each step sits in its own try, so one failure does not block the
        // rest.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    closeBtn.setEnabled(false);
                    closeBtn.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A Handler built without a Looper binds to the current thread's looper, here
                    // the main thread that runs the click.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                closeBtn.setEnabled(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Each tap gets its own MediaPlayer, released when playback completes; create
                    // returns null on failure, and the resulting exception is caught so the exit
                    // still proceeds.
                    MediaPlayer player = MediaPlayer.create(CardHomeActivity.this, R.raw.woosh);
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Routing through onBackPressed gives the close button the same two-step exit
                // dialog as the system back key.
                onBackPressed();
            }
        });

        // Scales the label, plays a tap sound, then opens the parents dialog; separate try blocks
        // keep a failed sound from stopping the dialog.
        forParents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    forParents.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    MediaPlayer player = MediaPlayer.create(CardHomeActivity.this, R.raw.tap);
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ParentsDialog parentsDialog = new ParentsDialog(CardHomeActivity.this, CardHomeActivity.this);
                    parentsDialog.create();
                    parentsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The tap listeners read imageCard and textCard through this activity, so those fields
        // must be assigned before any tap.
        imageCard.setOnClickListener(new ImageCardTapListener(this));
        textCard.setOnClickListener(new TextCardTapListener(this));

    }

    /**
     * Uses requestHelper's client, so it must not run before requestHelper is built in onCreate.
     * It stores the url of the first array element under 'gameMusic'. An empty array, a first
     * element without url, or a parse error leaves the stored value unchanged, and failures and
     * retries do nothing.
     */
    public void fetchGameMusic() {
        String url = ApiClient.url("https://music.example/music.php?appname=coloring.book.apps.kids");
        try {
            requestHelper.httpClient.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    try {
                        // The body is decoded with the platform default charset and must be a JSON
                        // array; a one-element array whose object has a url key stores that
                        // string.
                        JSONArray array = new JSONArray(new String(response));
                        if (array.length() > 0) {
                            JSONObject musicObj = array.getJSONObject(0);
                            if (musicObj.has("url")) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("gameMusic", musicObj.getString("url")).apply();
                                Log.d("agemusicget", prefs.getString("gameMusic", "haha"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                }

                @Override
                public void onRetry(int retryNo) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A first press, with the flag false, sets the flag and shows a new ExitDialog. A press while
     * the flag is true dismisses any showing dialog and passes to the default back handling. An
     * exception escaping the inner catches just finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (exitDialogShowing) {
                try {
                    Log.d("ghaclose", "three");
                    if (exitDialog != null && exitDialog.isShowing()) {
                        Log.d("ghaclose", "two");
                        exitDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onBackPressed();
            } else {
                try {
                    Log.d("ghaclose", "one");
                    // The flag is set before the dialog is built, so if construction fails it
                    // stays true and the next back press leaves directly.
                    exitDialogShowing = true;
                    exitDialog = new dialogs.ExitDialog(CardHomeActivity.this, CardHomeActivity.this);
                    exitDialog.create();
                    exitDialog.show();
                    // Any dismissal, including the dismiss() call in the branch above, resets the
                    // flag, so a dialog closed without leaving lets the next press show it again.
                    exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            exitDialogShowing = false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears card animations and reapplies the fullscreen flag, which the system can drop
            // while the activity is in the background.
            imageCard.clearAnimation();
            textCard.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reset before starting the music, so each visit begins with onStop stopping it unless
            // something sets the flag again.
            skipMusicStop = false;
            MainApplication.startBackgroundMusic(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any stop while the flag is false, such as the Home key or the screen turning off,
            // stops the app-wide music.
            if (!skipMusicStop) {
                MainApplication.stopBackgroundMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
