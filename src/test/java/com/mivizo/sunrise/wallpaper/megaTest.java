/*
 * Exercises mega's static ad state with the shown ad classes, which count an ad as loaded only for
 * a non-empty id and report failure through their listener otherwise. Because mega keeps its state
 * in static fields that outlive a test, reset() runs before each test. The tests cover load, show
 * and destroy on both networks, an unknown network name, failed loads raising a toast, and ad
 * clicks on either network adding to one daily count.
 */
package com.mivizo.sunrise.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class megaTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void reset() {
        mega.reset();
    }

    @Test
    public void loadsShowsAndDestroysForEitherNetworkInAnyCase() {
        // The names are written in different case here and in later tests ("AdMob" and "admob"),
        // and both spellings are expected to select a network.
        for (String name : new String[] {"AdMob", "FACEBOOK"}) {
            mega.setNetwork(name);
            mega.load("unit", host);
            assertTrue(name, mega.isLoaded());
            mega.show(0);
            assertFalse(name + " shown", mega.isLoaded());

            mega.load("unit", host);
            mega.destroy();
            // After destroy the AdMob ad still counts as loaded, because its class has no destroy,
            // while the Facebook ad is cleared: expected true for "AdMob", false for "FACEBOOK".
            assertEquals(name + " destroyed", name.equals("AdMob"), mega.isLoaded());
            mega.reset();
            assertFalse(name + " reset", mega.isLoaded());
        }
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        // A name matching neither network leaves no ad loaded.
        mega.setNetwork("other");
        mega.load("unit", host);
        assertFalse(mega.isLoaded());
    }

    @Test
    public void failedLoadToastsFind() {
        for (String name : new String[] {"admob", "facebook"}) {
            ShadowToast.reset();
            mega.setNetwork(name);
            // An empty id makes both ad classes take their failure callback, which is expected to
            // raise a toast starting with "find: ".
            mega.load("", host);
            assertFalse(name, mega.isLoaded());
            assertTrue(name, ShadowToast.getTextOfLatestToast().startsWith("find: "));
        }
    }

    @Test
    public void adClicksOfBothNetworksAddToTodaysCount() {
        mega.setNetwork("admob");
        mega.load("unit", host);
        // The ad objects and their listeners are read by reflection through private field names,
        // so renaming "admobInterstitial", "facebookInterstitial" or "listener" breaks this test.
        Object admob = ReflectionHelpers.getStaticField(mega.class, "admobInterstitial");
        ((AdListener) ReflectionHelpers.getField(admob, "listener")).onAdLeftApplication();
        assertEquals(1, mega.clicksToday(host));

        mega.setNetwork("facebook");
        mega.load("unit", host);
        com.facebook.ads.InterstitialAd facebook = ReflectionHelpers.getStaticField(mega.class, "facebookInterstitial");
        ((InterstitialAdListener) ReflectionHelpers.getField(facebook, "listener")).onAdClicked(facebook);
        // The count goes from 1 to 2, so clicks from both networks add to the same count for
        // today.
        assertEquals(2, mega.clicksToday(host));
    }
}
