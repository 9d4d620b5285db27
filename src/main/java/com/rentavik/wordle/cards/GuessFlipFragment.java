/*
 * Shows three word-length cards for 4, 5 and 6 letters inside a fragment, hidden behind a progress
 * bar until home data is available. At creation it hooks the back key to close the host activity,
 * then inflates a fullscreen layout, finds the views and labels the cards. It reveals the cards at
 * once when the 'homeData' preference is non-empty; otherwise the later call to showCards does it.
 * Click listeners each receive this fragment so they can reach its public views.
 */
package com.rentavik.wordle.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import listeners.BackButtonClickListener;
import listeners.Level4ClickListener;
import listeners.Level5ClickListener;
import listeners.Level6ClickListener;

import memory.games.kids.brain.teaser.R;

public class GuessFlipFragment extends Fragment {
    /**
     * Assigned in onViewCreated and null until then; onResume always runs after view creation,
     * while an early showCards call fails on null and is caught there.
     */
    public TextView level4Card, level5Card, level6Card;
    public ImageView backButton;
    public ProgressBar progressBar;
    public ConstraintLayout cardsLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A back press closes the host activity
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        // getActivity() returns null once the fragment is detached; the resulting
                        // exception is caught and only printed.
                        GuessFlipFragment.this.getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // Passing this as the LifecycleOwner means the callback only intercepts back
                // presses while the fragment is at least started, and it is removed when the
                // fragment is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Reapplied every time the view is created, so the status bar is hidden again after
            // the fragment comes back from the back stack.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_guess_flip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        level4Card = view.findViewById(R.id.level4Card);
        level5Card = view.findViewById(R.id.level5Card);
        level6Card = view.findViewById(R.id.level6Card);
        backButton = view.findViewById(R.id.backButton);
        progressBar = view.findViewById(R.id.progressBar);
        cardsLayout = view.findViewById(R.id.cardsLayout);

        try {
            // Each label is the digit, a newline, then the localized letters string; a missing
            // string resource throws on the first card and skips the remaining labels.
            level4Card.setText("4\n" + getResources().getString(R.string.letters));
            level5Card.setText("5\n" + getResources().getString(R.string.letters));
            level6Card.setText("6\n" + getResources().getString(R.string.letters));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        // An absent key reads as empty, so only a stored non-empty value swaps the progress bar
        // for the cards here.
        if (!prefs.getString("homeData", "").equals("")) {
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
        }


        backButton.setOnClickListener(new BackButtonClickListener(this));
        level4Card.setOnClickListener(new Level4ClickListener(this));
        level5Card.setOnClickListener(new Level5ClickListener(this));
        level6Card.setOnClickListener(new Level6ClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Removes any view animation still attached to the cards when the user returns, so
            // they show at rest.
            level4Card.clearAnimation();
            level5Card.clearAnimation();
            level6Card.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The homeData argument is only logged, and the cards are revealed whatever it holds; a
     * detached fragment makes getActivity() null, which the catch absorbs, leaving the progress
     * bar up.
     */
    public void showCards(String homeData) {
        Log.d("agwega", "Guess Flip: " + homeData);
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
