/*
 * Grey view whose loadAd just records the request, loading nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner (no network): a plain solid band that keeps the request
 * it was given.
 */
public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
