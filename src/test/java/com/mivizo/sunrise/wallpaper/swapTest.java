/*
 * Checks swap's timing under Robolectric's main looper. Without a "cookbooks" extra it finishes at
 * once with RESULT_OK. With 1500 ms it stays open until the looper has advanced that far, then
 * finishes with RESULT_OK and a result intent carrying a "result" extra.
 */
package com.mivizo.sunrise.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class swapTest {

    @Test
    public void withoutExtrasReturnsAtOnce() {
        swap waiting = Robolectric.buildActivity(swap.class).setup().get();
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
    }

    @Test
    public void returnsOkWithAResultAfterCookbooksMillis() {
        Intent intent = new Intent().putExtra("cookbooks", 1500L);
        // Only create() runs, so the delay is counted from creation with no later lifecycle steps
        // involved.
        swap waiting = Robolectric.buildActivity(swap.class, intent).create().get();
        // After 1499 ms the screen is still open and one more millisecond closes it, which pins
        // the delay to exactly the extra's value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertFalse(waiting.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertTrue(shadowOf(waiting).getResultIntent().hasExtra("result"));
    }
}
