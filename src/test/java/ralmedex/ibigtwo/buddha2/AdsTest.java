/*
 * Checks on Robolectric screens that banner and full-page ad requests stay non-personalized until
 * the stored ad type is pa. It also checks that full-page ads on the category and subcategory
 * lists follow CategoryData's every-third-item rule. A request counts as non-personalized by the
 * npa key in its AdMob network extras bundle.
 */
package ralmedex.ibigtwo.buddha2;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {
    static boolean nonPersonalized(AdRequest request) {
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        // A missing bundle counts as personalized. Only the string 1 under npa counts as
        // non-personalized.
        return extras != null && "1".equals(extras.getString("npa"));
    }

    static void assertBanner(AdView banner, boolean nonPersonalized) {
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(nonPersonalized, nonPersonalized(banner.request));
    }

    @Test
    public void bannersAreNonPersonalizedUnlessChosen() {
        // A fresh test has no type_of_ads stored, so every request so far must carry npa.
        SubcategoryActivity subcategories = ListsTest.firstCategory();
        assertBanner(subcategories.adView, true);
        assertTrue(nonPersonalized(subcategories.interstitialAd.request));
        assertBanner(open(ContentActivity.class, null).adBanner, true);
        // Stored before the category screen starts, so the requests built when that screen sets up
        // its ads are personalized.
        prefs().edit().putString("type_of_ads", "pa").commit();
        CategoryActivity categories = open(CategoryActivity.class, null);
        assertBanner(categories.adBanner, false);
        assertFalse(nonPersonalized(categories.interstitialAd.request));
    }

    @Test
    public void fullPageAdFollowsEveryThirdOpenedItem() {
        home();
        CategoryActivity categories = open(CategoryActivity.class, null);
        // First opened item, counter 1.
        SubcategoryActivity subcategories = open(SubcategoryActivity.class, tap(categories, categories.listView, 0));
        // Second opened item, counter 2: the full-page ad stays loaded.
        tap(categories, categories.listView, 1);
        assertTrue(categories.interstitialAd.isLoaded());
        // Third opened item, counter 3, so the ad is shown.
        tap(categories, categories.listView, 1);
        // Shown, so no longer loaded
        assertFalse(categories.interstitialAd.isLoaded());

        // Kept to detect a reload, since a new load brings a new request object.
        AdRequest first = subcategories.interstitialAd.request;
        tap(subcategories, subcategories.subcategoryList, 0);
        // Counters 4 and 5 show no ad, so the request is unchanged.
        tap(subcategories, subcategories.subcategoryList, 1);
        assertSame(first, subcategories.interstitialAd.request);
        // Counter 6 is a multiple of three again.
        tap(subcategories, subcategories.subcategoryList, 2);
        // Shown, then loaded again once closed
        assertTrue(subcategories.interstitialAd.isLoaded());
        assertNotSame(first, subcategories.interstitialAd.request);
        assertTrue(nonPersonalized(subcategories.interstitialAd.request));
    }
}
