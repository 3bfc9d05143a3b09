/*
 * Base for the Robolectric screen tests. It resets the static CategoryData before each test. Its
 * helpers start a screen and let its posted work finish, read preferences, collect the intent a
 * screen started, tap list rows and gather list contents. The helpers are static, so other tests'
 * static helpers can call them.
 */
package ralmedex.ibigtwo.buddha2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import app.ui.tasks.CategoryData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as the app does, on the shipped sample texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void clearCategoryData() {
        // Static, so it outlives each test's application
        CategoryData.counts.clear();
        CategoryData.titles.clear();
        CategoryData.categoryTypes.clear();
        // Zero restarts the every-third count, so ad tests can predict which tap shows a full-page
        // ad.
        CategoryData.openedItems = 0;
    }

    static void idle() {
        // Runs main-looper tasks due within one simulated second, covering work the screens post
        // after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static MainActivity home() {
        // Starts a new home screen; tests call it first because that screen fills
        // CategoryData.counts.
        return open(MainActivity.class, null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent is accepted, and the screen then starts without extras.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static Intent started(Activity activity) {
        // getNextStartedActivity consumes the intent, so each one can be read once; null when none
        // was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void click(ListView list, int position) {
        // Builds a fresh row view and uses the position as the id, then passes both to the list's
        // item-click listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a row and returns the intent it started. */
    static Intent tap(Activity activity, ListView list, int position) {
        click(list, position);
        return started(activity);
    }

    static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        // Items come from the adapter, so a filtered list yields only its current rows.
        for (int i = 0; i < list.getAdapter().getCount(); ++i) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }
}
