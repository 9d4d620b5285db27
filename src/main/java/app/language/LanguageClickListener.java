/*
 * Turns a tap on the language card into a language change. The checked radio button's tag, which
 * LanguageListHandler set to a language code, is saved to preferences and applied as the app's
 * locale, and then StartActivity is restarted. All state is reached through handler.fragment, so
 * onCreateView must already have set the fragment's rootView and prefs. Cached content keys are
 * removed before the restart, and the intent differs only by whether a language has been chosen
 * before. With no button checked, only a Snackbar prompt is shown.
 */
package app.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rentavik.wordle.StartActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Locale;

import api.ApiClient;

import memory.games.kids.brain.teaser.R;

/**
 * LanguageListHandler installs this on the language card once the radio buttons exist.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageListHandler handler;

    public LanguageClickListener(LanguageListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {

        try {
            RadioGroup radioGroup = this.handler.fragment.rootView.findViewById(R.id.radioGroup1);
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

            // RadioGroup reports -1 when no button is checked; that case falls through to the
            // Snackbar below.
            if (checkedRadioButtonId != -1) {
                Intent intent;
                // The tag holds the language code, for example "fr", not the visible name.
                RadioButton radioButton = handler.fragment.rootView.findViewById(radioGroup.getCheckedRadioButtonId());
                handler.fragment.prefs.edit().putString("lang", radioButton.getTag().toString()).apply();
                try {
                    handler.fragment.getActivity().getSharedPreferences(handler.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit().putString("lang", radioButton.getTag().toString()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.fragment.prefs.edit().putBoolean("firstrun", false).apply();
                // selectedLanguage is updated first because the locale step below reads it.
                handler.fragment.selectedLanguage = radioButton.getTag().toString();
                HashMap hashMap = new HashMap();
                hashMap.put("Language", handler.fragment.selectedLanguage);
                hashMap.put("Language_Country", handler.fragment.selectedLanguage + "_" + ApiClient.country);
                hashMap.put("Country_Language", ApiClient.country + "_" + handler.fragment.selectedLanguage);

                try {
                    // Any code other than English gets a Locale built from that code; English gets
                    // the English locale, whatever the device's default.
                    if (!this.handler.fragment.selectedLanguage.toLowerCase().equals("en")) {
                        // Only the language part is set, so "fr" yields a locale with no country.
                        Locale locale = new Locale(this.handler.fragment.selectedLanguage);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        LanguageFragment.hostActivity.getApplicationContext().getResources().updateConfiguration(configuration, null);
                    } else {
                        new Locale(Locale.getDefault().getLanguage());
                        Configuration configuration = new Configuration();
                        configuration.locale = Locale.ENGLISH;
                        LanguageFragment.hostActivity.getApplicationContext().getResources().updateConfiguration(configuration, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Stored as the string "false", not a boolean, so anything reading it must use
                    // getString.
                    ApiClient.preferences.edit().putString("videosEnabled", "false").apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // This is the package-named preferences file; each removal below is applied on
                    // its own.
                    SharedPreferences.Editor edit = handler.fragment.getActivity().getSharedPreferences(handler.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit();
                    edit.remove("gameProgressData").apply();
                    edit.remove("homeData").apply();
                    edit.remove("homeDataVersion").apply();
                    edit.remove("jsonval_walking.workout.weightloss").apply();
                    edit.remove("jsonval_jogging.workout.weightloss").apply();
                    edit.remove("jsonval_cycling.tracker.weightloss").apply();
                    edit.remove("jsonval_running.workout.weightloss").apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If languageChosen is false, this is the first pick: the flag is set to true and
                // StartActivity opens with no extras. Otherwise the intent carries target "none"
                // and fromLangPage true.
                if (!handler.fragment.getActivity().getSharedPreferences(handler.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getBoolean("languageChosen", false)) {
                    Log.d("langselect", "2 ");
                    handler.fragment.getActivity().getSharedPreferences(handler.fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("languageChosen", true).apply();
                    intent = new Intent(handler.fragment.getActivity(), StartActivity.class);
                    // CLEAR_TOP drops any activities above an existing StartActivity in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // finish() only schedules the host's teardown, so the fragment can still call
                    // startActivity afterwards.
                    handler.fragment.getActivity().finish();
                } else {
                    Log.d("langselect", "1 ");
                    intent = new Intent(handler.fragment.getActivity(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("target", "none");
                    intent.putExtra("fromLangPage", true);

                    handler.fragment.getActivity().finish();


                }

                handler.fragment.startActivity(intent);
                // Returning here keeps the Snackbar for the no-selection case only.
                return;
            }
            Snackbar.make(handler.fragment.rootView, handler.fragment.getString(R.string.choose_language), Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure, such as a button with no tag, is only logged; steps already done, such
            // as saved preferences, stay in place.
            e.printStackTrace();
        }
    }
}
