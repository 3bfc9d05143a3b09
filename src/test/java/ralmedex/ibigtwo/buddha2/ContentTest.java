/*
 * Tests the text screen and the search handling shared by the three searchable screens. Texts are
 * opened by the extras send_cat and send_subcat after home() has filled the category data.
 * highlighted() rebuilds the marked characters from BackgroundColorSpans. The reflection helper
 * reaches each screen's searchView field, so one loop can cover all three screens on phones and on
 * large screens.
 */
package ralmedex.ibigtwo.buddha2;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentTest extends AppTest {
    static ContentActivity text(int category, int subcategory) {
        // The home screen is started first, as in the app, which fills CategoryData.
        home();
        return open(ContentActivity.class, new Intent().putExtra("send_cat", category).putExtra("send_subcat", subcategory));
    }

    /** The highlighted characters. */
    static String highlighted(TextView view) {
        StringBuilder chars = new StringBuilder();
        // Plain text with no spans yields an empty string instead of failing.
        if (view.getText() instanceof Spanned) {
            Spanned text = (Spanned) view.getText();
            for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
                // Only the first character of each span is taken, so each highlighted character is
                // expected to have its own span.
                chars.append(text.charAt(text.getSpanStart(span)));
            }
        }
        return chars.toString();
    }

    @Test
    public void textShowsTitleAndIndentedParagraphsAtFontSize() {
        home();
        // Set after home(), which stores the default size of 32 on first start, and before the
        // text screen reads it.
        prefs().edit().putInt("size_of_font", 40).commit();
        ContentActivity activity = open(ContentActivity.class, new Intent().putExtra("send_cat", 1).putExtra("send_subcat", 1));
        assertEquals("慈悲之心", activity.getTitle().toString());
        // Each paragraph begins with eight spaces, and paragraphs are separated by one blank line.
        assertEquals("        慈悲是對一切眾生的關懷。\n\n        心存善念，言行自然溫和。", activity.contentView.getText().toString());
        // getTextSize reports pixels; under the test's default density the stored 40 reads back as
        // 40.
        assertEquals(40f, activity.contentView.getTextSize(), 0.01);
    }

    @Test
    public void missingTextShowsError() {
        // Category 1 holds three texts in the sample data, so text 9 cannot be read.
        text(1, 9);
        assertEquals("無法讀取資料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchHighlightsEachMatchingCharacter() {
        ContentActivity activity = text(1, 1);
        // 心 and 善 each occur once in the sample text, so two spans are expected, in text order.
        activity.searchView.setQuery("心善", false);
        assertEquals("心善", highlighted(activity.contentView));
        // A character absent from the text marks nothing and shows the no-result message.
        activity.searchView.setQuery("無", false);
        assertEquals("", highlighted(activity.contentView));
        assertEquals(View.VISIBLE, activity.noResultView.getVisibility());
        assertEquals("沒有搜尋結果", activity.noResultView.getText().toString());
        // Clearing the query hides the message and restores the unmarked text.
        activity.searchView.setQuery("", false);
        assertEquals(View.GONE, activity.noResultView.getVisibility());
        assertEquals(activity.text.toString(), activity.contentView.getText().toString());
    }

    static List<Activity> searchScreens() {
        List<Activity> screens = new ArrayList<>();
        // The subcategory list goes first because it needs home and a tap on the category list;
        // the other two open without extras.
        screens.add(ListsTest.firstCategory());
        screens.add(open(CategoryActivity.class, null));
        screens.add(open(ContentActivity.class, null));
        return screens;
    }

    static androidx.appcompat.widget.SearchView searchView(Activity activity) throws Exception {
        // getField finds only public fields, so each screen must declare searchView as public.
        Field field = activity.getClass().getField("searchView");
        return (androidx.appcompat.widget.SearchView) field.get(activity);
    }

    @Test
    public void upAndBackCollapseOpenSearchOnPhones() throws Exception {
        // In the default phone-sized setup the search starts collapsed. Up or the first Back
        // collapses an expanded search, and only a second Back closes the screen.
        for (Activity activity : searchScreens()) {
            androidx.appcompat.widget.SearchView searchView = searchView(activity);
            assertTrue(searchView.isIconified());
            searchView.setIconified(false);
            // Up is the android.R.id.home menu item.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(searchView.isIconified());
            searchView.setIconified(false);
            activity.onBackPressed();
            assertTrue(searchView.isIconified());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "large")
    public void upClearsSearchFocusOnLargeScreens() throws Exception {
        // With the large qualifier the search starts expanded and Up does not collapse it. The
        // first Up clears focus, and only the second finishes the screen.
        for (Activity activity : searchScreens()) {
            androidx.appcompat.widget.SearchView searchView = searchView(activity);
            assertFalse(searchView.isIconified());
            // requestFocus must succeed, otherwise the focus check below would pass without
            // proving anything.
            assertTrue(searchView.requestFocus());
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertFalse(searchView.hasFocus());
            assertFalse(activity.isFinishing());
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
