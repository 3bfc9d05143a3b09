/*
 * Tests the home screen on first and later starts: stored defaults and labels, the language picked
 * from the device locale, the error for a missing data file, the ad consent dialog and its stored
 * answer, and the buttons and settings menus. NoDbActivity swaps in an empty asset manager, so
 * reading db.csv fails.
 */
package ralmedex.ibigtwo.buddha2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import app.ui.tasks.CategoryData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralmedex.ibigtwo.buddha_2.R;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    /** A home screen whose assets hold no db.csv. */
    public static class NoDbActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // An asset manager with no files, so opening db.csv fails as a missing file would.
            return new AssetManager();
        }
    }

    @Test
    public void firstStartStoresDefaultsLabelsAndCounts() {
        MainActivity activity = home();
        // The fallback 0 would show if nothing had been stored, so 32 proves the first start wrote
        // the value.
        assertEquals(32, prefs().getInt("size_of_font", 0));
        assertEquals("繁體中文", prefs().getString("type_of_lang", null));
        assertEquals("版本 1.0", activity.versionNumber.getText().toString());
        assertEquals("進入", activity.entryButton.getText().toString());
        assertEquals("隱私權政策", activity.privacyPolicyButton.getText().toString());
        assertEquals(32f, activity.entryButton.getTextSize(), 0.01);
        // The sample db.csv has three texts in category one and one in category two, so only the
        // second is a single-text category.
        assertEquals(List.of(3, 1), CategoryData.counts);
        assertEquals(List.of(0, 1), CategoryData.categoryTypes);
    }

    @Test
    public void simplifiedScriptLocaleChoosesSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        // Set before home(), since the language is chosen on first start; restored in finally so
        // later tests keep their locale.
        Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
        try {
            MainActivity activity = home();
            assertEquals("简体中文", prefs().getString("type_of_lang", null));
            assertEquals("进入", activity.entryButton.getText().toString());
            assertEquals("隐私政策", activity.privacyPolicyButton.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void unreadableDbShowsError() {
        open(NoDbActivity.class, null);
        assertEquals("無法讀取資料", ShadowToast.getTextOfLatestToast());
        // Nothing could be parsed, so the counts stay empty.
        assertTrue(CategoryData.counts.isEmpty());
    }

    @Test
    public void consentDialogStoresChoiceUntilOneIsMade() {
        home();
        // The dialog shows because no type_of_ads is stored yet.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets work posted by the click run before the preference is read.
        idle();
        assertEquals("npa", prefs().getString("type_of_ads", null));
        // Comparing the count of shown dialogs before and after a second start proves no new
        // consent dialog opened.
        int shown = ShadowDialog.getShownDialogs().size();
        home();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Removing the stored choice brings the dialog back on the next start.
        prefs().edit().remove("type_of_ads").commit();
        home();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("pa", prefs().getString("type_of_ads", null));
    }

    @Test
    public void buttonsOpenCategoriesAndPolicy() {
        MainActivity activity = home();
        activity.entryButton.performClick();
        assertEquals(CategoryActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.privacyPolicyButton.performClick();
        // started consumed the earlier intent, so this call sees only the policy intent.
        Intent policy = started(activity);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The expected address comes from the test's string resources.
        assertEquals(Uri.parse("https://example.com/privacy"), policy.getData());
    }

    @Test
    public void settingsMenuOpensSettingsFromEachScreen() {
        // Each screen has its own menu item id for settings.
        assertSettingsOpen(ListsTest.firstCategory(), R.id.action_settings_subcategory);
        assertSettingsOpen(home(), R.id.action_settings);
        assertSettingsOpen(open(CategoryActivity.class, null), R.id.action_settings_category);
        assertSettingsOpen(open(ContentActivity.class, null), R.id.action_settings_content);
    }

    private static void assertSettingsOpen(android.app.Activity activity, int menuItem) {
        // clickMenuItem returns false when the id is not in the menu, which catches a wrong id.
        assertTrue(shadowOf(activity).clickMenuItem(menuItem));
        assertEquals(SettingsActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
