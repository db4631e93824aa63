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
        mega.midnight();
    }

    @Test
    public void loadsShowsAndDestroysForEitherNetworkInAnyCase() {
        for (String name : new String[] {"AdMob", "FACEBOOK"}) {
            mega.meaning(name);
            mega.waiting("unit", host);
            assertTrue(name, mega.yyyy());
            mega.stud(0);
            assertFalse(name + " shown", mega.yyyy());

            mega.waiting("unit", host);
            mega.pavitra();
            assertEquals(name + " destroyed", name.equals("AdMob"), mega.yyyy());
            mega.midnight();
            assertFalse(name + " reset", mega.yyyy());
        }
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        mega.meaning("other");
        mega.waiting("unit", host);
        assertFalse(mega.yyyy());
    }

    @Test
    public void failedLoadToastsFind() {
        for (String name : new String[] {"admob", "facebook"}) {
            ShadowToast.reset();
            mega.meaning(name);
            mega.waiting("", host);
            assertFalse(name, mega.yyyy());
            assertTrue(name, ShadowToast.getTextOfLatestToast().startsWith("find: "));
        }
    }

    @Test
    public void adClicksOfBothNetworksAddToTodaysCount() {
        mega.meaning("admob");
        mega.waiting("unit", host);
        Object admob = ReflectionHelpers.getStaticField(mega.class, "admobInterstitial");
        ((AdListener) ReflectionHelpers.getField(admob, "listener")).onAdLeftApplication();
        assertEquals(1, mega.magenta(host));

        mega.meaning("facebook");
        mega.waiting("unit", host);
        com.facebook.ads.InterstitialAd facebook = ReflectionHelpers.getStaticField(mega.class, "facebookInterstitial");
        ((InterstitialAdListener) ReflectionHelpers.getField(facebook, "listener")).onAdClicked(facebook);
        assertEquals(2, mega.magenta(host));
    }
}
