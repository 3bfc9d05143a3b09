/*
 * Static lists shared between screens, each indexed by category position, plus a process-wide
 * count of opened items that spaces out full-page ads.
 */
package app.ui.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Category data shared by the screens: entry counts from db.csv (MainActivity), titles
 * (CategoryActivity) and types (StartupTask; 1 for a category of a single text), all in category
 * order, and the rule for full-page ads.
 */
public class CategoryData {
    public static final List<Integer> counts = new ArrayList<>();
    public static final List<String> titles = new ArrayList<>();
    public static final List<Integer> categoryTypes = new ArrayList<>();
    // Items opened since the app started
    public static int openedItems = 0;

    /**
     * Counts an opened item and allows a full-page ad after every third.
     * @return Whether a full-page ad may follow this item
     */
    public static boolean shouldShowInterstitial() {
        // Pre-increment counts this item before the test: calls 1 and 2 give false, call 3 true,
        // call 6 true again. AppTest sets the counter back to zero before each test.
        return ++openedItems % 3 == 0;
    }
}
