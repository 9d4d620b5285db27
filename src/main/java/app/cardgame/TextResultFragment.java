/*
 * Shows the end-of-game summary screen. Pressing back finishes the hosting activity. Once the view
 * exists, it copies the level and levelData arguments into public fields and hands this fragment
 * to the retry and home listeners. It then writes a sentence built from the totalTime and
 * wordNumber arguments. Most steps sit in their own try block, so a failure there only prints a
 * stack trace and the rest still runs.
 */
package app.cardgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import memory.games.kids.brain.teaser.R;

/**
 * Result screen. It reads level, levelData, totalTime (seconds played) and wordNumber from its
 * arguments.
 */
public class TextResultFragment extends Fragment {
    public String levelData = "";
    public String level = "";
    public TextView resultText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Back press closes the hosting activity
            OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    try {
                        TextResultFragment.this.getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // Registering with this fragment as lifecycle owner keeps the callback active only
                // while the fragment is started, and removes it when the fragment is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // If there are no arguments, the exception leaves the field at its empty default; a
            // missing key instead sets it to null.
            this.levelData = getArguments().getString("levelData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.level = getArguments().getString("level");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This field must be assigned before the message block below, which writes into it.
        this.resultText = view.findViewById(R.id.resultText);
        ImageView homeButton = view.findViewById(R.id.homeButton);
        view.findViewById(R.id.retryButton).setOnClickListener(new RetryClickListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        try {
            Bundle bundle = getArguments();
            // With no arguments both counts fall back to 0, and getInt also returns 0 for a
            // missing key, giving "you solved 0 words in 0 seconds".
            int totalTime = bundle != null ? bundle.getInt("totalTime") : 0;
            int wordNumber = bundle != null ? bundle.getInt("wordNumber") : 0;
            // The check is strict: 125 becomes "2 min 5 seconds", while exactly 60 stays in the
            // else branch as "60 seconds".
            if (totalTime > 60) {
                int minutes = totalTime / 60;
                int seconds = totalTime % 60;
                this.resultText.setText("you solved " + wordNumber + " words in " + minutes + " min " + seconds + " seconds");
            } else {
                this.resultText.setText("you solved " + wordNumber + " words in " + totalTime + " seconds");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // Hides the status bar while this screen is built.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_text_result, viewGroup, false);
    }
}
