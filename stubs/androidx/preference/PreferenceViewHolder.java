/*
 * Only wraps a view for findViewById.
 */
package androidx.preference;

import android.view.View;

/**
 * Stand-in for the preference library's view holder: the view of a bound preference.
 */
public class PreferenceViewHolder {
    private final View view;

    public PreferenceViewHolder(View view) {
        this.view = view;
    }

    /** Finds a view by id. */
    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
