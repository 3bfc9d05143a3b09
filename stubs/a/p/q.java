package a.p;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

/**
 * Stand-in for the preference library's preference fragment: hands on to
 * android.preference.PreferenceFragment.
 */
public abstract class q extends PreferenceFragment {
    /** Called when the fragment is created, to add its preferences. */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState, null);
    }

    /** Adds the preferences of an XML resource. */
    public void a(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    /** Finds a preference by key. */
    public Preference a(CharSequence key) {
        return findPreference(key);
    }
}
