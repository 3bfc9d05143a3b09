package app.tasks;

import android.os.Bundle;
import android.view.View;

import ralmedex.ibigtwo.buddha_2.R;

/**
 * Sets up the banner and the activity's full-page ad. It must run after the layout containing
 * ad_banner_subcategory is in place.
 */
public class AdSetupTask implements java.lang.Runnable {
    public final ralmedex.ibigtwo.buddha2.SubcategoryActivity activity;
    public AdSetupTask(ralmedex.ibigtwo.buddha2.SubcategoryActivity activity){
        this.activity=activity;
    }
    @Override
    public void run(){
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setAdView(this.activity,activity.findViewById(R.id.ad_banner_subcategory));
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setInterstitialAd(this.activity,new com.google.android.gms.ads.InterstitialAd(this.activity.getApplicationContext()));
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getInterstitialAd(this.activity).setAdUnitId(this.activity.getString(R.string.fullpage_ad_subcategory_unit_id));
        // AdLoadTask is registered on the full-page ad before any request is passed to it.
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getInterstitialAd(this.activity).setAdListener(new app.tasks.AdLoadTask(this));
        com.google.android.gms.ads.AdRequest adRequest=buildRequest(this.activity.defaultPrefs);
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getAdView(this.activity).loadAd(adRequest);
        // The same request object goes to both the banner and the full-page ad.
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getInterstitialAd(this.activity).loadAd(adRequest);
    }
    /**
     * Builds the ad request that the banners and full-page ads of all screens load.
     */
    public static com.google.android.gms.ads.AdRequest buildRequest(android.content.SharedPreferences defaultPrefs){
        com.google.android.gms.ads.AdRequest adRequest;
        // A missing preference reads as "none". Any value other than "pa" takes the
        // non-personalized branch.
        if(defaultPrefs.getString("type_of_ads","none").equals("pa")) {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        else{
            // Non-personalized ads unless personalized ads were chosen
            Bundle extras=new Bundle();
            extras.putString("npa","1");
            com.google.android.gms.ads.AdRequest.Builder builder=new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class,extras);
            adRequest=builder.build();
        }
        return adRequest;
    }
}
