/*
 * Robolectric tests of the settings screen: labels and title follow the stored language, both
 * feedback views start a mailto intent, font size changes reach views already open, and the
 * preference list sets the language, a clamped font size and the ad choice. Preferences are
 * written with commit() so each value is stored before the next assertion reads the screen.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import ralmedex.ibigtwo.buddha_2.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTest {
    /**
     * Opens home() before SettingsActivity; it is package-private so other tests in the package
     * can reuse it.
     */
    static SettingsActivity settings() {
        home();
        return open(SettingsActivity.class, null);
    }

    /**
     * Only the action and the exact mailto Uri are compared, not any extras.
     */
    private static void assertMailStarted(SettingsActivity activity) {
        Intent mail = started(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
    }

    @Test
    public void settingsScreenFollowsSettings() {
        home();
        // Written before the activity opens, so its first labels already come out in Simplified
        // Chinese.
        prefs().edit().putString("type_of_lang", "简体中文").commit();
        SettingsActivity activity = open(SettingsActivity.class, null);
        assertEquals("设置", activity.getTitle().toString());
        assertEquals("返回", activity.backButton.getText().toString());
        assertEquals("意见反馈", activity.feedbackLabel.getText().toString());
        assertEquals("版本 1.0", activity.versionNumberLabel.getText().toString());
        activity.feedbackButton.performClick();
        assertMailStarted(activity);
        // The label must start the same intent as the button.
        activity.feedbackLabel.performClick();
        assertMailStarted(activity);
        // Changed while the screen is still open, so the views must follow the preference change
        // themselves.
        prefs().edit().putInt("size_of_font", 20).commit();
        assertEquals(20f, activity.backButton.getTextSize(), 0.01);
        assertEquals(20f, activity.feedbackButton.getTextSize(), 0.01);
        assertEquals(20f, activity.feedbackLabel.getTextSize(), 0.01);
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Opens the ad personalization dialog and picks an entry. */
    private static void chooseAds(ListView rows, int entry) {
        // Row 2 is taken as the ad entry, and the dialog it opens is found as Robolectric's latest
        // alert dialog.
        click(rows, 2);
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog().getListView(), entry);
        idle();
    }

    @Test
    public void preferencesSetLanguageFontSizeAndAds() {
        SettingsActivity activity = settings();
        SettingsList list = (SettingsList) activity.getFragmentManager().findFragmentByTag("settings");
        TextView firstTitle = list.getView().findViewById(android.R.id.title);
        // These are the defaults before any change: the traditional-script title and a size of 32.
        assertEquals("語言:", firstTitle.getText().toString());
        assertEquals(32f, firstTitle.getTextSize(), 0.01);

        prefs().edit().putString("type_of_lang", "简体中文").commit();
        idle();
        assertEquals("语言:", list.languagePref.getTitle().toString());
        assertEquals("设置", activity.getTitle().toString());

        SeekBar slider = list.getView().findViewById(R.id.seekbar);
        TextView value = list.getView().findViewById(R.id.seekbar_value);
        assertEquals(12, slider.getMin());
        assertEquals(60, slider.getMax());
        assertEquals("32", value.getText().toString());
        // 100 is past the maximum, so SeekBar clamps it to 60, and 60 is the value stored, shown
        // and applied to the title.
        slider.setProgress(100);
        assertEquals(60, prefs().getInt("size_of_font", 0));
        assertEquals("60", value.getText().toString());
        assertEquals(60f, firstTitle.getTextSize(), 0.01);

        ListView rows = list.getView().findViewById(android.R.id.list);
        chooseAds(rows, 1);
        assertEquals("npa", prefs().getString("type_of_ads", null));
        // Entry 1 stores npa and entry 0 stores pa; choosing twice checks that the dialog reopens
        // and overwrites the value.
        chooseAds(rows, 0);
        assertEquals("pa", prefs().getString("type_of_ads", null));
    }
}
