/*
 * Closes the activity that hosts TextResultFragment. If the fragment is detached, getActivity()
 * gives null and the exception is caught and printed.
 */
package app.cardgame;

import android.view.View;

/**
 * Home on the result screen: finishes the host, back to the menu.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final TextResultFragment fragment;

    public HomeClickListener(TextResultFragment fragment) {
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
