package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog and its builder: hands on to
 * android.app.AlertDialog.
 */
public class l {
    private final AlertDialog dialog;

    l(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** What the builder has been given. */
    public static class Params {
        public Context a;
        public CharSequence f;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
    }

    /** The builder. */
    public static class a_2 {
        public final Params a_5 = new Params();

        public a_2(Context context) {
            a_5.a = context;
        }

        public l a() {
            return new l(new AlertDialog.Builder(a_5.a).setMessage(a_5.f)
                    .setPositiveButton(a_5.i, a_5.k).setNegativeButton(a_5.l, a_5.n)
                    .setCancelable(a_5.r).create());
        }
    }
}
