/*
 * Calls onCreatePreferences from onCreate, always with a null rootKey.
 */
package androidx.preference;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Stand-in for the preference library's preference fragment: android.preference.PreferenceFragment,
 * which adds and finds the preferences.
 */
public abstract class PreferenceFragmentCompat extends PreferenceFragment {
    /** Called when the fragment is created, to add its preferences. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
    }
}
