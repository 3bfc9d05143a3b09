/*
 * loadAd marks it loaded at once; show() unloads it and calls onAdClosed synchronously.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-page ad (no network): loaded once a request is given;
 * showing it uses it up and reports it closed to its listener at once.
 */
public class InterstitialAd {
    /** The request loaded and not yet shown, or null. */
    public AdRequest request;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return request != null;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** Shows the loaded ad. */
    public void show() {
        request = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
