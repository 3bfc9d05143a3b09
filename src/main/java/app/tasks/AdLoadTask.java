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
        // This request never carries the "npa" extra, whatever the "type_of_ads" preference holds.
        b.b.b.a.a.d_2 adRequest=new b.b.b.a.a.d_2.a_2().a();
        consentForm.a_5.a(adRequest.a);
    }
}
