/*
 * Platform SearchView; its go button gets the app's id.
 */
package androidx.appcompat.widget;

import android.content.Context;

import ralmedex.ibigtwo.buddha_2.R;

/**
 * Stand-in for the support library's search view: android.widget.SearchView, whose go button
 * gets the app's id search_go_btn.
 */
public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }

    public SearchView(Context context) {
        super(context);
        findViewById(getResources().getIdentifier("search_go_btn", "id", "android")).setId(R.id.search_go_btn);
    }
}
