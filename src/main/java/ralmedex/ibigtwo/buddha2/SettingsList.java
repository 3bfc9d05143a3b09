/*
 * A preference list built from list_settings that keeps typed handles to the language, font size
 * and ads preferences. onCreatePreferences finds all three, registers the fragment as a listener
 * on the default preferences, bounds the font size and attaches AdsTypeListener to the ads choice.
 * onStart relabels the list from the language value and posts a SettingsTask that later applies
 * the font size. Changes made while the fragment lives are reapplied through
 * onSharedPreferenceChanged until onDestroy unregisters.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import app.common.tasks.AdsTypeListener;
import app.tasks.SettingsTask;

import ralmedex.ibigtwo.buddha_2.R;

public class SettingsList extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Texts and mappings
    public Resources resources;
    public SeekBarPreference fontSizePref;
    public ListPreference languagePref;
    public ListPreference adsPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences XML
        addPreferencesFromResource(R.xml.list_settings);
        // Get those preferences
        languagePref = (ListPreference) findPreference("type_of_lang");
        // The casts require the XML to declare these keys with exactly these preference types, or
        // a ClassCastException is thrown.
        fontSizePref = (SeekBarPreference) findPreference("size_of_font");
        adsPref = (ListPreference) findPreference("type_of_ads");
        // Listen for preference changes
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .registerOnSharedPreferenceChangeListener(this);
        // Font size is adjustable and bounded
        fontSizePref.setMin(12);
        // The slider runs from 12 to 60, which includes the default of 32.
        fontSizePref.setMax(60);
        // Listener for the ads preference
        adsPref.setOnPreferenceChangeListener(new AdsTypeListener(this));
    }

    public final void applyLocale(String language) {
        // The language context supplies the localized strings; the fragment's own resources are
        // not changed.
        Context context = b.b.b.a.b.d.LanguageContext.forLanguage(getActivity(), language);
        resources = context.getResources();
        // Refresh texts in settings
        languagePref.setTitle(resources.getString(R.string.language) + ":");
        languagePref.setDialogTitle(resources.getString(R.string.language));
        fontSizePref.setTitle(resources.getString(R.string.font_size));
        adsPref.setTitle(resources.getString(R.string.personalization_of_ads));
        adsPref.setDialogTitle(resources.getString(R.string.personalization_of_ads));
        // Only the shown ads entries are replaced; the stored values come from the XML, so a saved
        // choice stays valid.
        adsPref.setEntries(resources.getStringArray(R.array.ads_type));
    }

    /**
     * Applies the font size to the list's text; called by the delayed SettingsTask.
     */
    public static void applyTextSize(SettingsList settingsList, int fontSize) {
        settingsList.setTextSizes(fontSize);
    }

    public final void setTextSizes(int fontSize) {
        // The view must already exist. Each lookup returns the first matching view in the list, so
        // only that title and summary are resized.
        TextView titleView = getView().findViewById(android.R.id.title);
        TextView summaryView = getView().findViewById(android.R.id.summary);
        titleView.setTextSize(fontSize);
        summaryView.setTextSize(fontSize);
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreatePreferences, so a destroyed fragment gets no
        // more callbacks.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("type_of_lang")) {
            String language = sharedPreferences.getString(key, "");
            String code = language.equals(getString(R.string.sim_chinese)) ? "zh" : "en";
            applyLocale(code);
        } else if (key.equals("size_of_font")) {
            int size = sharedPreferences.getInt(key, 32);
            setTextSizes(size);
        }
    }

    /**
     * Apply user settings when starting this fragment
     */
    @Override
    public void onStart() {
        // Preferences: Language
        String lang = languagePref.getValue();
        // The list value is the localized label, mapped to a code the same way the settings
        // activity does.
        String code = lang.equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        applyLocale(code);
        // Preferences: Font size
        int size = fontSizePref.getValue();
        try {
            // The 600 ms delay gives the list time to create its rows before SettingsTask sets the
            // text sizes. If posting throws a NullPointerException, the task is posted again with
            // a 1000 ms delay.
            new Handler().postDelayed(new SettingsTask(this, size), 600);
        } catch (NullPointerException e) {
            new Handler().postDelayed(new SettingsTask(this, size), 1000);
        }
        super.onStart();
    }
}
