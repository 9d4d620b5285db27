/*
 * Receives the response of an async HTTP request and writes its body as a string into the app's
 * private SharedPreferences, named after the package.
 */
package handlers;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rentavik.wordle.cards.activities.CardHomeActivity;

import cz.msebera.android.httpclient.Header;

/**
 * The card home screen's first download of the card image URLs. On success the body is stored
 * under "cardGuessData"; a failure leaves the cache as it is.
 */
public class CardDataLoadHandler extends AsyncHttpResponseHandler {
    public final CardHomeActivity cardHome;

    public CardDataLoadHandler(CardHomeActivity cardHome) {
        this.cardHome = cardHome;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Decoded with the platform default charset.
            String data = new String(responseBody);
            // apply() writes to disk in the background, while readers of the same prefs object see
            // the new value in memory at once.
            cardHome.getSharedPreferences(cardHome.getPackageName(), Context.MODE_PRIVATE).edit().putString("cardGuessData", data).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
