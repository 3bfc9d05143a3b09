/*
 * Tests the category and subcategory lists on the sample texts: titles, font size, the intent each
 * row starts, and how searches rank rows and map them back. A category row opens a subcategory
 * list with the zero-based extra category. A single-text category instead opens its text directly,
 * with the one-based send_cat and send_subcat.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ListsTest extends AppTest {
    private static void assertOpens(Class<?> screen, String key, int value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // With -1 as the default, a missing extra fails any expected value other than -1.
        assertEquals(value, intent.getIntExtra(key, -1));
    }

    /** Opens the first category from the category list, as a tap does. */
    static SubcategoryActivity firstCategory() {
        home();
        CategoryActivity categories = open(CategoryActivity.class, null);
        // The intent from the tap starts the subcategory screen, as the app would.
        return open(SubcategoryActivity.class, tap(categories, categories.listView, 0));
    }

    @Test
    public void categoryListShowsTitlesAndOpensItems() {
        home();
        // Set after home(), which stores the default of 32, and before the list screen builds its
        // adapter.
        prefs().edit().putInt("size_of_font", 40).commit();
        CategoryActivity activity = open(CategoryActivity.class, null);
        // From c1-000.txt, and from c2-001.txt for the category of a single text
        assertEquals(List.of("修行之道", "禪定"), rows(activity.listView));
        TextView row = (TextView) activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals(40f, row.getTextSize(), 0.01);
        assertOpens(SubcategoryActivity.class, "category", 0, tap(activity, activity.listView, 0));
        // The second category holds a single text, so its row opens that text instead of a
        // subcategory list.
        Intent text = tap(activity, activity.listView, 1);
        assertOpens(ContentActivity.class, "send_cat", 2, text);
        assertEquals(1, text.getIntExtra("send_subcat", -1));
    }

    @Test
    public void categorySearchRanksAndMapsMatches() {
        home();
        CategoryActivity activity = open(CategoryActivity.class, null);
        // No title holds both; 定 stands earlier in its title than 道 does
        activity.searchView.setQuery("道定", false);
        assertEquals(List.of("禪定", "修行之道"), rows(activity.listView));
        // Filtered row 0 is category 1, so it opens the single text; the mapping comes from
        // indexPairs, not from the row position.
        assertOpens(ContentActivity.class, "send_cat", 2, tap(activity, activity.listView, 0));
        assertOpens(SubcategoryActivity.class, "category", 0, tap(activity, activity.listView, 1));
        activity.searchView.setQuery("無", false);
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.noResultView.getVisibility());
        assertEquals("沒有搜尋結果", activity.noResultView.getText().toString());
        // Clearing the query restores all titles, and row 1 again maps to the second category.
        activity.searchView.setQuery("", false);
        assertEquals(List.of("修行之道", "禪定"), rows(activity.listView));
        assertEquals(View.GONE, activity.noResultView.getVisibility());
        assertOpens(ContentActivity.class, "send_cat", 2, tap(activity, activity.listView, 1));
    }

    @Test
    public void subcategoryListShowsTitlesAndOpensTexts() {
        SubcategoryActivity activity = firstCategory();
        assertEquals("修行之道", activity.getTitle().toString());
        assertEquals(List.of("慈悲之心", "智慧之光", "持戒與心"), rows(activity.subcategoryList));
        Intent text = tap(activity, activity.subcategoryList, 2);
        assertOpens(ContentActivity.class, "send_cat", 1, text);
        assertEquals(3, text.getIntExtra("send_subcat", -1));
    }

    @Test
    public void subcategorySearchPutsWholeQueryMatchesFirst() {
        SubcategoryActivity activity = firstCategory();
        // 智慧之光 holds the whole query; 慈悲之心, listed before it, only 之
        activity.searchView.setQuery("之光", false);
        assertEquals(List.of("智慧之光", "慈悲之心"), rows(activity.subcategoryList));
        // Filtered row 0 maps back to the second text and row 1 to the first.
        assertOpens(ContentActivity.class, "send_subcat", 2, tap(activity, activity.subcategoryList, 0));
        assertOpens(ContentActivity.class, "send_subcat", 1, tap(activity, activity.subcategoryList, 1));
        activity.searchView.setQuery("無", false);
        // On this screen the message view is called noResultLabel.
        assertEquals(View.VISIBLE, activity.noResultLabel.getVisibility());
        assertEquals("沒有搜尋結果", activity.noResultLabel.getText().toString());
        activity.searchView.setQuery("", false);
        // An empty query restores all three rows, and row 0 opens the first text again.
        assertEquals(3, activity.subcategoryList.getAdapter().getCount());
        assertOpens(ContentActivity.class, "send_subcat", 1, tap(activity, activity.subcategoryList, 0));
    }
}
