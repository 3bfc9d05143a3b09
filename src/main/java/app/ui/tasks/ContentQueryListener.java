/*
 * Reacts to each change of the text screen's query. The activity tries to highlight the query's
 * characters. When the query is empty or highlightMatches finds nothing, the unmarked text is
 * shown again. The no-result message appears only for a non-empty query.
 */
package app.ui.tasks;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.tasks.SearchQueryListener;

import ralmedex.ibigtwo.buddha2.ContentActivity;

/**
 * Highlights the query's characters in the text; the plain text stays when nothing matches.
 */
public class ContentQueryListener implements SearchView.OnQueryTextListener {
    public final ContentActivity activity;

    public ContentQueryListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        activity.noResultView.setVisibility(View.GONE);
        // Computed first, so the short-circuit below never calls toCharArray on null.
        boolean empty = query == null || query.isEmpty();
        if (empty || !activity.highlightMatches(activity.text, query.toCharArray())) {
            // Setting activity.text again also drops highlights left by the previous query.
            activity.contentView.setText(activity.text);
            // An empty query means no search, so it gets no message.
            if (!empty) {
                SearchQueryListener.showNoResult(activity.noResultView, activity.defaultPrefs, activity.resources);
            }
        }
        return false;
    }
}
