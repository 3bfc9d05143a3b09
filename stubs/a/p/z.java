package a.p;

import android.view.View;

/**
 * Stand-in for the preference library's view holder: the view of a bound preference.
 */
public class z {
    private final View view;

    public z(View view) {
        this.view = view;
    }

    /** Finds a view by id. */
    public View c(int id) {
        return view.findViewById(id);
    }
}
