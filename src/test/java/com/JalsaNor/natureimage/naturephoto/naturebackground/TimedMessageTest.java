/*
 * Opens madhuk after a launch and advances Robolectric's main looper by fixed amounts. This shows
 * when the screen closes itself and what result it returns, with and without its extras.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

public class TimedMessageTest extends AppTestBase {
    @Test
    public void showsTheMessageThenClosesWithResultOkAfterFlip() {
        launch();
        Intent start = new Intent(app, madhuk.class).putExtra("flip", 1500L).putExtra("rebecca", setting("verified"));
        madhuk screen = open(madhuk.class, start);
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(setting("verified"), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        // flip is 1500 ms: the screen is still open at 1400 and finishing by 1600, so the close
        // falls between the two idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        // Finishing is not enough on its own; the result must also be RESULT_OK with an extra
        // under the credible setting.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("credible")));
    }

    @Test
    public void withoutExtrasItStays() {
        launch();
        // With no flip or rebecca extra, even 60 s of idling leaves it open.
        madhuk screen = open(madhuk.class, new Intent(app, madhuk.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(screen.isFinishing());
    }
}
