/*
 * Starts the category list screen on top of the home screen when the button is clicked.
 */
package app.common.tasks;

import android.content.Intent;
import android.view.View;

import ralmedex.ibigtwo.buddha2.CategoryActivity;
import ralmedex.ibigtwo.buddha2.MainActivity;

/**
 * Opens the category list.
 */
public class EntryButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public EntryButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent names the screen class and carries no extras.
        activity.startActivity(new Intent(activity, CategoryActivity.class));
    }
}
