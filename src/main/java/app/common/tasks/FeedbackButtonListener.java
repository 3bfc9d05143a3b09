/*
 * Opens a mail app addressed to the feedback address from the string resources when the button is
 * clicked.
 */
package app.common.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralmedex.ibigtwo.buddha2.SettingsActivity;
import ralmedex.ibigtwo.buddha_2.R;

/**
 * Starts a mail to the feedback address.
 */
public class FeedbackButtonListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public FeedbackButtonListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto: URI is answered only by mail apps. The address is read from
        // resources at click time.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_address))));
    }
}
