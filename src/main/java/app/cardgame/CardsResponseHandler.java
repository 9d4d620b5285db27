/*
 * Saves the card response under "cardGuessData" before dealing, so PictureCardClickListener can
 * deal every later round from the stored text without a new request.
 */
package app.cardgame;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rentavik.wordle.cards.CardFindFragment;

import cz.msebera.android.httpclient.Header;

/**
 * Receives the card image URL list for CardFindFragment: stores the body under "cardGuessData"
 * and deals a round from it. A failure leaves nothing stored.
 */
public final class CardsResponseHandler extends AsyncHttpResponseHandler {
    public final CardFindFragment fragment;

    public CardsResponseHandler(CardFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // new String(byte[]) decodes with the platform default charset.
            String data = new String(responseBody);
            fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit().putString("cardGuessData", data).apply();
            // An empty body is still stored and replaces earlier data, but it deals no round.
            if (!data.equals("")) {
                fragment.loadCardGame(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
