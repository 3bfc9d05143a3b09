/*
 * Filters the category list as the user types. An empty query restores every title. Otherwise
 * SearchQueryListener.rank orders the matching categories, and only their titles are shown. The
 * ranked pairs stay in activity.indexPairs, so a tap on a filtered row can find its real category.
 */
package app.ui.tasks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.tasks.SearchQueryListener;

import ralmedex.ibigtwo.buddha2.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the category titles that match the query, ranked as SearchQueryListener ranks
 * subcategory titles; indexPairs maps list positions back to categories.
 */
public class CategoryQueryListener implements SearchView.OnQueryTextListener {
    public final CategoryActivity activity;

    public CategoryQueryListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves submit to the search view; results already update on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Hidden first, so a message from an earlier query with no results does not linger.
        activity.noResultView.setVisibility(View.GONE);
        if (query == null || query.isEmpty()) {
            activity.showAllTitles();
            CategoryActivity.setShowingSearchResults(activity, false);
            return false;
        }
        activity.indexPairs = SearchQueryListener.rank(CategoryData.titles, query);
        List<String> filteredTitles = new ArrayList<>();
        for (List<Integer> pair : activity.indexPairs) {
            // pair.get(1) is the category index. For the sample titles and query 道定, the pairs
            // point to categories 1 and then 0, so 禪定 is listed before 修行之道.
            filteredTitles.add(CategoryData.titles.get(pair.get(1)));
        }
        activity.showTitles(filteredTitles);
        CategoryActivity.setShowingSearchResults(activity, true);
        // The empty list is already shown here, so it appears together with the no-result message.
        if (filteredTitles.isEmpty()) {
            SearchQueryListener.showNoResult(activity.noResultView, activity.defaultPrefs, activity.resources);
        }
        return false;
    }
}
