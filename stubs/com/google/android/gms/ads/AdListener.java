package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener.
 */
public abstract class AdListener {
    /** The full-page ad was closed. */
    public void onAdClosed() {
    }
}
