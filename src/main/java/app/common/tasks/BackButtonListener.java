/*
 * Closes the settings screen when the view this listener is attached to is clicked.
 */
package app.common.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha2.SettingsActivity;

/**
 * Leaves the settings screen.
 */
public class BackButtonListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public BackButtonListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish removes this screen, so the one beneath it in the task shows again.
        activity.finish();
    }
}
