/*
 * When run, sets up ads on the category list. It finds, shows and stores the banner, then creates
 * a full-page ad with the category screen's unit id. Both ads load from one request built from the
 * stored ad type.
 */
package app.ui.tasks;

import android.view.View;

import app.tasks.AdSetupTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ralmedex.ibigtwo.buddha2.CategoryActivity;
import ralmedex.ibigtwo.buddha_2.R;

/**
 * Sets up the category list's banner and full-page ad once its layout is in place.
 */
public class DelayedTitleTask implements Runnable {
    public final CategoryActivity activity;

    public DelayedTitleTask(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CategoryActivity.setAdBanner(activity, activity.findViewById(R.id.ad_banner_category));
        CategoryActivity.getAdBanner(activity).setVisibility(View.VISIBLE);
        // Built on the application context, so the ad object holds that context rather than the
        // activity.
        CategoryActivity.setInterstitialAd(activity, new InterstitialAd(activity.getApplicationContext()));
        // The unit id must be set before loadAd is called.
        CategoryActivity.getInterstitialAd(activity).setAdUnitId(activity.getString(R.string.fullpage_ad_category_unit_id));
        // One request serves both loads, so the banner and the full-page ad share the same
        // personalization choice.
        AdRequest adRequest = AdSetupTask.buildRequest(activity.defaultPrefs);
        CategoryActivity.getAdBanner(activity).loadAd(adRequest);
        CategoryActivity.getInterstitialAd(activity).loadAd(adRequest);
    }
}
