/*
 * Handles the asynchronous reply to LanguageFragment's language-list request and updates that
 * fragment's shared state. A failure hides the loading text and spinner and shows the fragment's
 * no-connection dialog. A success is parsed twice: once to store an optional "achievements" value,
 * and once to read the "languages" array. Several entries become radio buttons tagged with their
 * codes, with the saved code preselected and LanguageClickListener attached to the card. A single
 * entry is applied at once and StartActivity is restarted, following the same steps the click
 * listener takes.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rentavik.wordle.StartActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Locale;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;

import api.ApiClient;

import memory.games.kids.brain.teaser.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the fragment this handler reports to; LanguageClickListener reaches the fragment through
 * this field.
 */
public final class LanguageListHandler extends AsyncHttpResponseHandler {
    public final LanguageFragment fragment;

    public LanguageListHandler(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        try {
            this.fragment.languageText.setVisibility(View.INVISIBLE);
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
            fragment.buildNoConnectionDialog(fragment.getString(R.string.no_internet)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRetry(int retryNo) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {
            // The body is decoded with the platform default charset; this parse is separate, so a
            // failure here does not stop the language list below.
            JSONObject json = new JSONObject(new String(responseBody));
            if (json.has("achievements")) {
                try {
                    // The achievements value is stored as its JSON text under "achievementsJson".
                    this.fragment.prefs.edit().putString("achievementsJson", json.get("achievements").toString()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject json = new JSONObject(new String(responseBody));
            // A missing "languages" key throws and lands in the catch that shows the no-connection
            // dialog.
            JSONArray jsonArray = json.getJSONArray("languages");
            this.fragment.languageCount = jsonArray.length();
            Log.d("langselect", "lang_count: " + this.fragment.languageCount);
            // For example, three entries show a picker of three buttons and one entry skips the
            // picker. Zero entries reach the else branch, where getJSONObject(0) throws, so the
            // dialog is shown.
            if (this.fragment.languageCount > 1) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject languageJson = jsonArray.getJSONObject(i);
                    // Codes and names are kept in parallel by index; the loop below reads both
                    // with the same index.
                    this.fragment.languageCodes.add(languageJson.getString("code"));
                    this.fragment.languageNames.add(languageJson.getString("name"));
                }
                try {
                    // false records that a choice was offered; the single-entry branch stores
                    // true.
                    this.fragment.prefs.edit().putBoolean("nolanguages", false).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.fragment.languageText.setVisibility(View.INVISIBLE);
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.languageCard.setVisibility(View.VISIBLE);
                RadioGroup radioGroup = this.fragment.rootView.findViewById(R.id.radioGroup1);
                for (int i = 0; i < this.fragment.languageCount; i++) {
                    // Inflated with no parent, so the layout params are set explicitly on the next
                    // line.
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.customradio_button, null);
                    radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The code in the tag is what findViewWithTag below and LanguageClickListener
                    // read back.
                    radioButton.setTag(this.fragment.languageCodes.get(i));
                    radioButton.setText(this.fragment.languageNames.get(i));
                    // The typeface is loaded from assets once for each button.
                    radioButton.setTypeface(Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "Roboto-Regular.ttf"));
                    radioGroup.addView(radioButton);
                }
                try {
                    // If the saved code is not in the list, findViewWithTag returns null and the
                    // exception is logged. No button then starts checked, so a tap on the card
                    // first shows the Snackbar prompt.
                    radioGroup.check(radioGroup.findViewWithTag(this.fragment.selectedLanguage).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener goes on the card, not the radio group, so selecting a button only
                // checks it.
                this.fragment.languageCard.setOnClickListener(new LanguageClickListener(this));
            } else {
                // Index 0 is the only entry here, since this branch covers counts of one or less.
                JSONObject languageJson = jsonArray.getJSONObject(0);
                // The code is saved to prefs and also put into selectedLanguage, which the locale
                // step below reads.
                this.fragment.prefs.edit().putString("lang", languageJson.getString("code")).apply();
                this.fragment.prefs.edit().putBoolean("firstrun", false).apply();
                this.fragment.selectedLanguage = languageJson.getString("code");
                HashMap hashMap = new HashMap();
                hashMap.put("Language", this.fragment.selectedLanguage);
                hashMap.put("Language_Country", this.fragment.selectedLanguage + "_" + ApiClient.country);
                hashMap.put("Country_Language", ApiClient.country + "_" + this.fragment.selectedLanguage);


                try {
                    // English gets the English locale, whatever the device's default.
                    if (!this.fragment.selectedLanguage.toLowerCase().equals("en")) {
                        // A language-only locale, as in the click listener.
                        Locale locale = new Locale(this.fragment.selectedLanguage);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        LanguageFragment.hostActivity.getApplicationContext().getResources().updateConfiguration(configuration, null);
                    } else {
                        new Locale(Locale.getDefault().getLanguage());
                        Configuration configuration = new Configuration();
                        configuration.locale = Locale.ENGLISH;
                        LanguageFragment.hostActivity.getResources().updateConfiguration(configuration, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    this.fragment.prefs.edit().putBoolean("nolanguages", true).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = null;
                try {
                    SharedPreferences.Editor edit = this.fragment.getActivity().getSharedPreferences(this.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit();
                    // Only "jsonval" is removed here; the click listener removes a different set
                    // of keys.
                    edit.remove("jsonval");
                    edit.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in the click listener: the first time, languageChosen is set and
                // StartActivity opens without extras; afterwards the intent carries target "none"
                // and fromLangPage true.
                if (!this.fragment.getActivity().getSharedPreferences(this.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getBoolean("languageChosen", false)) {
                    Log.d("langselect", "4 ");
                    this.fragment.getActivity().getSharedPreferences(this.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("languageChosen", true).apply();
                    intent = new Intent(this.fragment.getActivity(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.fragment.getActivity().finish();
                } else {
                    Log.d("langselect", "3 ");
                    intent = new Intent(this.fragment.getActivity(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("target", "none");
                    intent.putExtra("fromLangPage", true);
                    this.fragment.getActivity().finish();
                }
                // Started from the fragment after finish(), which only schedules the host
                // activity's teardown.
                this.fragment.startActivity(intent);
            }
        } catch (Exception e) {
            // Parse errors and missing views land here and get the same hiding and dialog as
            // onFailure.
            Log.d("fawefa", "error: " + e.getMessage());
            try {
                this.fragment.languageText.setVisibility(View.INVISIBLE);
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                fragment.buildNoConnectionDialog(fragment.getString(R.string.no_internet)).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
