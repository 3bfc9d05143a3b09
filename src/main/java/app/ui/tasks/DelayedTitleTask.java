package app.ui.tasks;

import android.view.View;

import app.tasks.AdSetupTask;

import b.b.b.a.a.d_2;
import b.b.b.a.a.h_2;

import com.google.android.gms.ads.AdView;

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
        CategoryActivity.setAdBanner(activity, (AdView) activity.findViewById(R.id.ad_banner_category));
        CategoryActivity.getAdBanner(activity).setVisibility(View.VISIBLE);
        CategoryActivity.setInterstitialAd(activity, new h_2(activity.getApplicationContext()));
        CategoryActivity.getInterstitialAd(activity).a(activity.getString(R.string.fullpage_ad_category_unit_id));
        d_2 adRequest = AdSetupTask.buildRequest(activity.defaultPrefs);
        CategoryActivity.getAdBanner(activity).a(adRequest);
        CategoryActivity.getInterstitialAd(activity).a_5.a(adRequest.a);
    }
}
