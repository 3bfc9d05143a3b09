package b.b.b.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad service's full-page ad (no network): loaded once a request is given;
 * showing it uses it up and reports it closed to its listener at once.
 */
public class h_2 {
    public final Loader a_5 = new Loader();
    /** The request loaded and not yet shown, or null. */
    public Bundle request;
    private b_2 listener;

    public h_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return request != null;
    }

    public class Loader {
        /** Loads an ad for the request. */
        public void a(Bundle adRequest) {
            request = adRequest;
        }

        /** Shows the loaded ad. */
        public void c() {
            request = null;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
