package app.tasks;

public class AdLoadTask extends com.google.android.gms.ads.AdListener {
    public final app.tasks.AdSetupTask setupTask;
    public AdLoadTask(app.tasks.AdSetupTask setupTask){
        this.setupTask=setupTask;
    }
    @Override
    public void onAdClosed(){
        // Loads a fresh request into the full-page ad
        com.google.android.gms.ads.InterstitialAd interstitialAd=ralmedex.ibigtwo.buddha2.SubcategoryActivity.getInterstitialAd(this.setupTask.activity);
        // The new request follows the "type_of_ads" preference, as the first one did.
        com.google.android.gms.ads.AdRequest adRequest=app.tasks.AdSetupTask.buildRequest(this.setupTask.activity.defaultPrefs);
        interstitialAd.loadAd(adRequest);
    }
}
