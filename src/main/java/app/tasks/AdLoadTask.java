package app.tasks;

public class AdLoadTask extends b.b.b.a.a.b_2 {
    public final app.tasks.AdSetupTask setupTask;
    public AdLoadTask(app.tasks.AdSetupTask setupTask){
        this.setupTask=setupTask;
    }
    @Override
    public void a(){
        // Loads a fresh request into the full-page ad
        b.b.b.a.a.h_2 consentForm=ralmedex.ibigtwo.buddha2.SubcategoryActivity.getConsentForm(this.setupTask.activity);
        // The new request follows the "type_of_ads" preference, as the first one did.
        b.b.b.a.a.d_2 adRequest=app.tasks.AdSetupTask.buildRequest(this.setupTask.activity.defaultPrefs);
        consentForm.a_5.a(adRequest.a);
    }
}
