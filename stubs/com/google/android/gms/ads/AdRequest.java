/*
 * Keeps only the extras Bundles its builder is given, keyed by adapter class name.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the ad service's ad request (no network): it keeps the extras given to its builder.
 */
public class AdRequest {
    /** The extras, one Bundle per adapter class name. */
    private final Bundle extras;

    AdRequest(Bundle extras) {
        this.extras = extras;
    }

    /** The extras given for the adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.getBundle(adapterClass.getName());
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
