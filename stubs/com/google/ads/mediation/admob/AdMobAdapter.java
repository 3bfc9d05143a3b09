package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad service's adapter class, of which only the class literal is used.
 */
public class AdMobAdapter {
}
