/*
 * Drives the suggests prompt under Robolectric, writing its settings into the preferences file
 * named by R.string.salisbury before each opening. open() clears that file, writes defaults,
 * applies the given overrides and only then builds and sets up the activity, so each opening sees
 * just the settings it names. The tests check which image and buttons show, when mega loads an ad,
 * where the rate button leads, and how the ad button counts and shows the ad at once or after swap
 * returns. They also check when the prompt closes. mega.reset() before each test clears mega's
 * static ad state.
 */
package com.mivizo.sunrise.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class suggestsTest {
    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.salisbury), Context.MODE_PRIVATE);

    @Before
    public void reset() {
        mega.reset();
    }

    /** Stores the settings as another part of the app does (AD rule, AdMob, ad shown at once), then opens the prompt. */
    ActivityController<suggests> open(Object... settings) {
        // clear() drops keys written by earlier openings in the same test, such as "fisher" from a
        // previous loop turn.
        SharedPreferences.Editor editor = prefs.edit().clear().putString("frankly", "AdMob").putString("summary", "unit")
                .putLong("expo", 3).putLong("gwen", 1).putString("paramananda", "AD").putString("concludes", "none")
                .putString("search", "dev").putString("barry", "Enjoying it?").putString("attorney", "x,0");
        // Overrides come as key, value pairs and are read two at a time; a String value is stored
        // with putString, any other value must be a Number and is stored as a long, so ("fisher",
        // 1) becomes putLong("fisher", 1L).
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1] instanceof String) {
                editor.putString((String) settings[i], (String) settings[i + 1]);
            } else {
                editor.putLong((String) settings[i], ((Number) settings[i + 1]).longValue());
            }
        }
        // commit() writes synchronously, so the values are in place before setup() runs the
        // activity's creation.
        editor.commit();
        return Robolectric.buildActivity(suggests.class).setup();
    }

    static int image(Activity prompt) {
        // getCreatedFromResId returns the drawable resource the ImageView was filled from, which
        // lets tests compare against R.drawable ids.
        return shadowOf(((ImageView) prompt.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rateRuleShowsTheFiveStarPromptWithCloseAndLoadsTheAd() {
        suggests prompt = open("paramananda", "RATE").get();
        assertEquals(R.drawable.searched, image(prompt));
        assertEquals(View.GONE, prompt.findViewById(R.id.banners).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.allah).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) prompt.findViewById(R.id.minnie).getLayoutParams()).getRules();
        // getRules() holds 0 for a rule that is unset and RelativeLayout.TRUE for one that is set,
        // so the button is centred rather than aligned right.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // Opening under the RATE rule raises "battle" from 0 to 1.
        assertEquals(1, prefs.getLong("battle", 0));
        assertEquals("Enjoying it?", ((TextView) prompt.findViewById(R.id.extent)).getText().toString());
        assertTrue(mega.isLoaded());
    }

    @Test
    public void openingChoosesTheImageAndLoadsTheAdOnlyUnderItsRules() {
        // With "fisher" at 1 under the default AD rule, the graded image and the ad button show
        // and the close button is hidden.
        suggests counted = open("fisher", 1).get();
        assertEquals(R.drawable.graded, image(counted));
        assertEquals(View.VISIBLE, counted.findViewById(R.id.banners).getVisibility());
        assertEquals(View.GONE, counted.findViewById(R.id.allah).getVisibility());
        assertTrue("AD rule", mega.isLoaded());

        // Each case switches off one condition from the defaults: the NONE rule, "expo" at 0, or
        // an empty "summary"; mega.reset() before each opening makes isLoaded reflect that opening
        // only.
        Object[][] cases = {{"paramananda", "NONE"}, {"expo", 0}, {"summary", ""}};
        for (Object[] settings : cases) {
            mega.reset();
            open(settings);
            assertFalse(settings[0] + " " + settings[1], mega.isLoaded());
        }
        // "compliment" at 1 loads the ad even under the NONE rule.
        open("paramananda", "NONE", "compliment", 1);
        assertTrue("compliment", mega.isLoaded());
    }

    @Test
    public void firstRateOpensThisAppsStorePageAndCountsIt() {
        // With no "fisher" stored it reads as 0, so this is the first rate click: it opens this
        // app's page, stores 1 and closes the prompt.
        suggests prompt = open().get();
        prompt.findViewById(R.id.minnie).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.mivizo.sunrise.wallpaper",
                shadowOf(prompt).getNextStartedActivity().getDataString());
        assertEquals(1, prefs.getLong("fisher", 0));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void laterRateOpensTheDeveloperPageOrTheGreetingScreen() {
        String developerPage = "https://play.google.com/store/apps/developer?id=dev";
        // Each case gives the "concludes" value, the "counselor" value and the expected link,
        // where null means the forte screen; the developer link ends with the "search" value "dev"
        // from open().
        Object[][] cases = {
                {"Publisher", 0, developerPage},
                {"both", 1, developerPage},
                {"both", 0, null},
        };
        for (Object[] c : cases) {
            suggests prompt = open("fisher", 1, "concludes", c[0], "counselor", c[1]).get();
            prompt.findViewById(R.id.minnie).performClick();
            Intent opened = shadowOf(prompt).getNextStartedActivity();
            if (c[2] == null) {
                assertEquals(forte.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(c[2], opened.getDataString());
            }
            assertTrue(prompt.isFinishing());
            // "fisher" stays at 1, so rate clicks after the first one do not raise it.
            assertEquals(1, prefs.getLong("fisher", 0));
        }
    }

    @Test
    public void adButtonCountsAndShowsTheAdAtOnce() {
        suggests prompt = open().get();
        prompt.findViewById(R.id.banners).performClick();
        // Under the default "attorney" value "x,0" the click raises "hastings" and "moose" from 0
        // to 1 and shows the ad at once; no activity starts and the prompt stays open.
        assertEquals(1, prefs.getLong("hastings", 0));
        assertEquals(1, prefs.getLong("moose", 0));
        assertFalse("shown", mega.isLoaded());
        assertNull(shadowOf(prompt).getNextStartedActivity());
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void adButtonShowsTheAdAfterTheWaitingScreenReturns() {
        // With "x,2000" the number after the comma reaches swap as the "cookbooks" extra, and the
        // ad waits for swap's result instead of showing at once.
        ActivityController<suggests> controller = open("attorney", "x,2000");
        suggests prompt = controller.get();
        prompt.findViewById(R.id.banners).performClick();
        ShadowActivity.IntentForResult started = shadowOf(prompt).getNextStartedActivityForResult();
        assertEquals(swap.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2000, started.intent.getLongExtra("cookbooks", 0));
        assertTrue("not shown yet", mega.isLoaded());

        // Pausing before the result and resuming after it follows the order Android uses; the
        // later test shows that a pause and resume without a result closes the prompt.
        controller.pause();
        swap waiting = Robolectric.buildActivity(swap.class, started.intent).create().get();
        // Advancing the main looper by 2000 ms lets swap's delayed step run and set its result,
        // which is then handed back to the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        shadowOf(prompt).receiveResult(started.intent, shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
        controller.resume();
        assertFalse("shown", mega.isLoaded());
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void adButtonClosesThePromptWhenRefused() {
        // The key for today is "yajna" followed by the date in yyyy-mm-dd form with the dashes
        // removed, eight digits in all.
        String today = "yajna" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // Refusal cases: "expo" 1 with "hastings" already at 1, an app already rated with "fisher"
        // at 1, and the NONE rule; each is expected to close the prompt without raising
        // "hastings".
        Object[][] cases = {{"expo", 1, "hastings", 1}, {"fisher", 1}, {"paramananda", "NONE"}};
        for (Object[] settings : cases) {
            suggests prompt = open(settings).get();
            long hastings = prefs.getLong("hastings", 0);
            prompt.findViewById(R.id.banners).performClick();
            assertTrue(settings[0].toString(), prompt.isFinishing());
            assertEquals(hastings, prefs.getLong("hastings", 0));
        }
        // A count of 5 under today's key in the "reactive" preferences file also makes the ad
        // button close the prompt.
        app.getSharedPreferences("reactive", 0).edit().putLong(today, 5).commit();
        suggests prompt = open().get();
        prompt.findViewById(R.id.banners).performClick();
        assertTrue("five ad clicks today", prompt.isFinishing());
    }

    @Test
    public void closeButtonAndComingBackCloseThePrompt() {
        suggests prompt = open("paramananda", "RATE").get();
        prompt.findViewById(R.id.allah).performClick();
        assertTrue(prompt.isFinishing());

        ActivityController<suggests> controller = open();
        // Pausing and resuming with no result coming back closes the prompt, unlike the path where
        // swap returns.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
