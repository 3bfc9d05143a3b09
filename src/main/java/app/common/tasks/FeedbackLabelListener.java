/*
 * Forwards a click on the label to the settings screen's feedback button, so both start the same
 * mail.
 */
package app.common.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha2.SettingsActivity;

/**
 * A tap on the feedback label does what the feedback button does.
 */
public class FeedbackLabelListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public FeedbackLabelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs the button's own listener, so any change to that listener also applies
        // to the label.
        activity.feedbackButton.performClick();
    }
}
