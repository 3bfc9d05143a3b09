/*
 * Platform ListPreference, attribute constructor only.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the preference library's list preference: android.preference.ListPreference.
 */
public class ListPreference extends android.preference.ListPreference {
    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
