/*
 * Listens for changes to one settings preference and never turns a change down, so each new value
 * is kept.
 */
package app.common.tasks;

import android.preference.Preference;

import ralmedex.ibigtwo.buddha2.SettingsList;

/**
 * Lets a new choice of ad personalization be saved.
 */
public class AdsTypeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsList settingsList;

    public AdsTypeListener(SettingsList settingsList) {
        this.settingsList = settingsList;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true tells Android's preference framework to store newValue; false would
        // discard the change.
        return true;
    }
}
