/*
 * When run, finds the text screen's banner, stores it on the activity, shows it and loads an ad
 * with a request AdSetupTask builds from the default preferences.
 */
package app.ui.tasks;

import android.view.View;

import app.tasks.AdSetupTask;

import ralmedex.ibigtwo.buddha2.ContentActivity;
import ralmedex.ibigtwo.buddha_2.R;

/**
 * Sets up the text screen's banner once its layout is in place.
 */
public class DelayedContentTask implements Runnable {
    public final ContentActivity activity;

    public DelayedContentTask(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stored first, because the next two lines read it back through the static getter.
        ContentActivity.setAdBanner(activity, activity.findViewById(R.id.ad_banner_content));
        ContentActivity.getAdBanner(activity).setVisibility(View.VISIBLE);
        // AdsTest shows this request is non-personalized when no ad type was stored.
        ContentActivity.getAdBanner(activity).loadAd(AdSetupTask.buildRequest(activity.defaultPrefs));
    }
}
