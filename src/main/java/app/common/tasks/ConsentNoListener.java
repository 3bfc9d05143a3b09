/*
 * Reuses ConsentYesListener's save step with npa instead of pa; HomeTest ties it to the dialog's
 * negative button.
 */
package app.common.tasks;

import ralmedex.ibigtwo.buddha2.MainActivity;

/**
 * Stores the ad consent choice "npa" (non-personalized ads).
 */
public class ConsentNoListener extends ConsentYesListener {
    public ConsentNoListener(MainActivity activity) {
        super(activity, "npa");
    }
}
