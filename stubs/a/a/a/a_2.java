package a.a.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar: hands on to android.app.ActionBar.
 */
public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows Up. */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
