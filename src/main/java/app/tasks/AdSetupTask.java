package app.tasks;

import android.os.Bundle;
import android.view.View;

import ralmedex.ibigtwo.buddha_2.R;

/**
 * Sets up the banner and the activity's h_2 object. It must run after the layout containing
 * ad_banner_subcategory is in place.
 */
public class AdSetupTask implements java.lang.Runnable {
    public final ralmedex.ibigtwo.buddha2.SubcategoryActivity activity;
    public AdSetupTask(ralmedex.ibigtwo.buddha2.SubcategoryActivity activity){
        this.activity=activity;
    }
    @Override
    public void run(){
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setAdView(this.activity,(com.google.android.gms.ads.AdView)activity.findViewById(R.id.ad_banner_subcategory));
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setConsentForm(this.activity,new b.b.b.a.a.h_2(this.activity.getApplicationContext()));
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getConsentForm(this.activity).a(this.activity.getString(R.string.fullpage_ad_subcategory_unit_id));
        // AdLoadTask is registered on the h_2 object before any request is passed to it.
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getConsentForm(this.activity).a(new app.tasks.AdLoadTask(this));
        b.b.b.a.a.d_2 adRequest=buildRequest(this.activity.defaultPrefs);
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getAdView(this.activity).a(adRequest);
        // The same request object goes to both the banner and the h_2 object.
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.getConsentForm(this.activity).a_5.a(adRequest.a);
    }
    /**
     * Builds the ad request that the banners and full-page ads of all screens load.
     */
    public static b.b.b.a.a.d_2 buildRequest(android.content.SharedPreferences defaultPrefs){
        b.b.b.a.a.d_2 adRequest;
        // A missing preference reads as "none". Any value other than "pa" takes the
        // non-personalized branch.
        if(defaultPrefs.getString("type_of_ads","none").equals("pa")) {
            adRequest = new b.b.b.a.a.d_2.a_2().a();
        }
        else{
            // Non-personalized ads unless personalized ads were chosen
            Bundle extras=new Bundle();
            extras.putString("npa","1");
            b.b.b.a.a.d_2.a_2 builder=new b.b.b.a.a.d_2.a_2();
            builder.a(com.google.ads.mediation.admob.AdMobAdapter.class,extras);
            adRequest=builder.a();
        }
        return adRequest;
    }
}
