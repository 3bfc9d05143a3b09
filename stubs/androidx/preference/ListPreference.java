package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the preference library's list preference: hands on to
 * android.preference.ListPreference.
 */
public class ListPreference extends android.preference.ListPreference {
    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(CharSequence title) {
        setTitle(title);
    }

    public void c(CharSequence dialogTitle) {
        setDialogTitle(dialogTitle);
    }

    public void a(CharSequence[] entries) {
        setEntries(entries);
    }

    public void a(OnPreferenceChangeListener listener) {
        setOnPreferenceChangeListener(listener);
    }

    /** The stored value. */
    public String W() {
        return getValue();
    }
}
