/*
 * Reports each focus gain and loss of the category screen's search view through CategoryActivity's
 * static setter.
 */
package app.ui.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha2.CategoryActivity;

/**
 * Records whether the search view has focus, which Up reads on tablets.
 */
public class CategorySearchFocusListener implements View.OnFocusChangeListener {
    public final CategoryActivity activity;

    public CategorySearchFocusListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both values are passed on, so losing focus clears the flag.
        CategoryActivity.setSearchFocused(activity, hasFocus);
    }
}
