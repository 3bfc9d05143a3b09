/*
 * Copies the subcategory search view's focus state into the screen's searchFocused field on every
 * change.
 */
package app.common.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha2.SubcategoryActivity;

/**
 * Records whether the search view has focus, which Up reads on tablets.
 */
public class SearchFocusListener implements View.OnFocusChangeListener {
    public final SubcategoryActivity activity;

    public SearchFocusListener(SubcategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Written on both gain and loss of focus, so the field never keeps a stale true.
        activity.searchFocused = hasFocus;
    }
}
