/*
 * Wraps the platform bar, forwarding only the Up setting.
 */
package androidx.appcompat.app;

/**
 * Stand-in for the support library's action bar: hands on to android.app.ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows Up. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
