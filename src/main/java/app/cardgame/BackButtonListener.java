/*
 * Closes the activity hosting the picture game. If the fragment is detached, getActivity() gives
 * null and the resulting exception is caught and printed.
 */
package app.cardgame;

import android.view.View;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Back button of the picture game: finishes the host.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final CardFindFragment fragment;

    public BackButtonListener(CardFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
