package b.b.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the ad service's ad request (no network): it keeps the extras given to its builder.
 */
public class d_2 {
    /** The extras, one Bundle per adapter class name; what the loaders take. */
    public final Bundle a;

    d_2(Bundle extras) {
        a = extras;
    }

    /** The builder. */
    public static class a_2 {
        private final Bundle extras = new Bundle();

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.putBundle(adapter.getName(), networkExtras);
            return this;
        }

        public d_2 a() {
            return new d_2(extras);
        }
    }
}
