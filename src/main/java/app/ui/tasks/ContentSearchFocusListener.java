/*
 * Reports each focus gain and loss of the text screen's search view through ContentActivity's
 * static setter.
 */
package app.ui.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha2.ContentActivity;

/**
 * Records whether the search view has focus, which Up reads on tablets.
 */
public class ContentSearchFocusListener implements View.OnFocusChangeListener {
    public final ContentActivity activity;

    public ContentSearchFocusListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both values are passed on, so losing focus clears the flag.
        ContentActivity.setSearchFocused(activity, hasFocus);
    }
}
