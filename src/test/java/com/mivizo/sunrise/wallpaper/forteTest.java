/*
 * Checks under Robolectric that the forte screen shows its bitmap background and eight titles, and
 * that each of its eight icons opens a store page for the package named by its string resource.
 * The market URI is used instead when the package manager resolves it. The tests also check that
 * the share menu item sends a text link and that the main layout's second child finishes the
 * screen. JUnit builds a new instance for each test, so every test gets a freshly set-up screen.
 */
package com.mivizo.sunrise.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class forteTest {
    /**
     * The four arrays are read by the same index: entry i pairs a title view with its text and an
     * icon with its package string, so they must keep equal length and matching order.
     */
    static final int[] TITLES = {R.id.tanmay, R.id.bind, R.id.testing, R.id.cartridge, R.id.datasheet, R.id.lifecycle, R.id.offspring, R.id.rammohan};
    static final int[] TITLE_TEXTS = {R.string.captured, R.string.kite, R.string.bloodhound, R.string.friedrich, R.string.gorilla, R.string.maryland, R.string.customs, R.string.stainless};
    static final int[] ICONS = {R.id.panties, R.id.mcafee, R.id.forget, R.id.harding, R.id.namit, R.id.ellu, R.id.canceled, R.id.episode};
    static final int[] PACKAGES = {R.string.familiar, R.string.television, R.string.africa, R.string.opened, R.string.ample, R.string.pixar, R.string.bland, R.string.sincere};

    /**
     * Built per test instance, so the queue of started activities read with getNextStartedActivity
     * starts empty in each test.
     */
    forte screen = Robolectric.buildActivity(forte.class).setup().get();

    @Test
    public void opensOnItsBackgroundWithTheEightTitles() {
        // Only the drawable's type is checked, not which image it holds.
        assertTrue(screen.findViewById(R.id.mainLL).getBackground() instanceof BitmapDrawable);
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(screen.getString(TITLE_TEXTS[i]), ((TextView) screen.findViewById(TITLES[i])).getText().toString());
        }
    }

    @Test
    public void eachIconOpensTheWebStorePageOfItsPackageWithoutPlayStore() {
        for (int i = 0; i < ICONS.length; i++) {
            screen.findViewById(ICONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop turn reads the
            // intent from that turn's click only.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // No activity is registered for the market URI here, so the web link is expected; for
            // index 0 it ends with the text of R.string.familiar.
            assertEquals("https://play.google.com/store/apps/details?id=" + screen.getString(PACKAGES[i]), opened.getDataString());
        }
    }

    @Test
    public void iconOpensThePlayStoreWhenItResolves() {
        // A hand-built ResolveInfo for the store app; registering it makes the market intent
        // resolve, which switches the click to the store-app path.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.Store";
        store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Uri market = Uri.parse("market://details?id=" + screen.getString(R.string.familiar));
        // The registered intent carries the same action and data as the one the click is expected
        // to build, so it matches that intent.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);

        screen.findViewById(R.id.panties).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The store app is expected to be named as the explicit component, with the market URI
        // kept as data.
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.Store"), opened.getComponent());
        assertEquals(market, opened.getData());
    }

    @Test
    public void shareSendsALinkToThisAppsStorePage() {
        // clickMenuItem runs the screen's menu handling for R.id.action_share as a user tap would.
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // This link uses http and the package name written out, while the icon links use https and
        // string resources.
        assertEquals("http://play.google.com/store/apps/details?id=com.mivizo.sunrise.wallpaper", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The exit button is found by position as child 1 of mainLL, so reordering that layout breaks
     * this test.
     */
    @Test
    public void exitButtonClosesTheScreen() {
        ((ViewGroup) screen.findViewById(R.id.mainLL)).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}
