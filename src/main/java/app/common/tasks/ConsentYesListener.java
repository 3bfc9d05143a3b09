/*
 * Writes an ad type into the activity's shared default-preference editor when a dialog button is
 * pressed. The subclass for the other answer passes its own value through the protected
 * constructor.
 */
package app.common.tasks;

import android.content.DialogInterface;

import ralmedex.ibigtwo.buddha2.MainActivity;

/**
 * Stores the ad consent choice "pa" (personalized ads), so the dialog is not asked again.
 */
public class ConsentYesListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String typeOfAds;

    public ConsentYesListener(MainActivity activity) {
        this(activity, "pa");
    }

    protected ConsentYesListener(MainActivity activity, String typeOfAds) {
        this.activity = activity;
        this.typeOfAds = typeOfAds;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Once type_of_ads holds a value, the home screen does not show the consent dialog again,
        // as HomeTest checks.
        activity.defaultPrefsEditor.putString("type_of_ads", typeOfAds);
        // commit writes at once and waits, so a read right after sees the choice.
        activity.defaultPrefsEditor.commit();
    }
}
