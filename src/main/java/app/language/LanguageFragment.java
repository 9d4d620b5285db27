/*
 * Shows the language picker screen and starts the request for the language list. onCreateView
 * inflates the layout, opens the package-named preferences, shows the spinner and hides the card,
 * reads the saved "lang" code and publishes the host activity statically. It then either calls
 * loadLanguages or shows the no-connection dialog. LanguageListHandler answers the request by
 * filling this fragment's public lists and views, and LanguageClickListener later reads them, so
 * these fields are state shared among the three classes.
 */
package app.language;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import api.ApiClient;

import memory.games.kids.brain.teaser.R;

public class LanguageFragment extends Fragment {
    /**
     * Language codes and display names at matching indexes, appended by LanguageListHandler from
     * the response.
     */
    public final ArrayList<String> languageCodes = new ArrayList<>();
    public final ArrayList<String> languageNames = new ArrayList<>();

    /**
     * Static so the dialog builder and the click listener can reach it without this instance; it
     * is assigned in onCreateView.
     */
    public static FragmentActivity hostActivity;

    public CardView languageCard;

    public TextView languageText;

    public ProgressBar progressBar;
    public ApiClient requestHelper;
    /**
     * Starts as "en", then is replaced by the saved "lang" in onCreateView and by the user's pick
     * in the click listener.
     */
    public String selectedLanguage = "en";
    public SharedPreferences prefs;
    public View rootView;
    /**
     * Length of the response's languages array; a count above one shows the picker.
     */
    public int languageCount = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        // The title is also set in onCreateView; this reapplies it on each resume.
        getActivity().setTitle(getString(R.string.language_title));
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.lang_fragment, viewGroup, false);
        try {
            // A failure here is ignored, and requestHelper then stays null.
            this.requestHelper = new ApiClient(getActivity());
        } catch (Exception e) {
        }
        Log.d("languagepage", "inside");
        try {
            // The handler and the click listener open the same file with the same name and mode,
            // so all three read one "lang" value.
            this.prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            this.progressBar = this.rootView.findViewById(R.id.progress_wheel);
            this.progressBar.setVisibility(View.VISIBLE);
            this.languageCard = this.rootView.findViewById(R.id.card_view);
            // The card stays hidden until the response has supplied buttons.
            this.languageCard.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.languageText = this.rootView.findViewById(R.id.lang_txt);
            this.languageText.setVisibility(View.VISIBLE);
            this.selectedLanguage = this.prefs.getString("lang", "en");
            // This must be set before the dialog below, which builds on hostActivity.
            hostActivity = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (ApiClient.isNetworkAvailable(getActivity())) {
                loadLanguages();
            } else {
                buildNoConnectionDialog(getString(R.string.no_internet)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().setTitle(getString(R.string.language_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }

    public final void loadLanguages() {
        StringBuilder sb = new StringBuilder();
        // The endpoint passes through ApiClient.url with the request parameters appended; this
        // first copy only feeds the log.
        sb.append(ApiClient.url("https://languages.example/RIA/grid.php?type=isLang&page=isLang"));
        sb.append(this.requestHelper.getRequestParams());
        Log.d("langselect", sb.toString());
        try {
            StringBuilder requestUrl = new StringBuilder();
            requestUrl.append(ApiClient.url("https://languages.example/RIA/grid.php?type=isLang&page=isLang"));
            requestUrl.append(this.requestHelper.getRequestParams());
            // The request is asynchronous; LanguageListHandler receives the outcome and updates
            // this fragment.
            this.requestHelper.httpClient.get(requestUrl.toString(), new LanguageListHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Not cancelable, so the user must pick Retry or Cancel. Retry shows the dialog again while the
     * network is still down. Cancel leaves the screen through onBackPressed.
     */
    public final AlertDialog buildNoConnectionDialog(String message) {
        return new AlertDialog.Builder(hostActivity).setCancelable(false).setTitle(getString(R.string.no_connection)).setMessage(message).setPositiveButton(getString(R.string.retry), (dialogInterface, which) -> {
            try {
                if (ApiClient.isNetworkAvailable(getActivity())) {
                    // Once the network is back, the request is sent again through the same handler
                    // path.
                    loadLanguages();
                } else {
                    buildNoConnectionDialog(message).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> {
            try {
                dialogInterface.cancel();
                // Cancel closes the dialog, then the activity handles back as if the user had
                // pressed it.
                getActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).create();
    }

}
