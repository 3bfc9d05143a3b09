package a.a.a;

import android.app.Activity;
import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the support library's activity base: hands on to android.app.Activity.
 */
public class m extends Activity {
    /** Uses the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null. */
    public a_2 i() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
