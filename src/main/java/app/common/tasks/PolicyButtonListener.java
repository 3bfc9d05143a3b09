/*
 * Opens the privacy policy address from the string resources in whatever app views that URL, when
 * the button is clicked.
 */
package app.common.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralmedex.ibigtwo.buddha2.MainActivity;
import ralmedex.ibigtwo.buddha_2.R;

/**
 * Opens the privacy policy in a browser.
 */
public class PolicyButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public PolicyButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The URL is read from resources at click time; ACTION_VIEW leaves the choice of app to
        // Android.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
