/*
 * Drives the screen opened after a wallpaper is set, checking its texts, its one- or two-button
 * layout, where its first button leads, and how its second button and close control gate an exit
 * ad. Each test first runs afterSetting, which launches the gallery, clicks its set button a given
 * number of times and builds the after screen from the intent the gallery started. Expected texts
 * and links are read back from the preferences the launch wrote rather than from literals. A
 * record stored with store() before that call changes what the launch reads, such as the
 * linked-app mode or an exit placement.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AfterActionTest extends AppTestBase {
    /** Sets the wallpaper the given number of times in one launch and opens the screen it starts. */
    private ActivityController<dead> afterSetting(int times) {
        // Every click happens within this one launch, so the per-launch set counter reaches the
        // given number before the after screen is built.
        nicholas gallery = launch().get();
        for (int i = 0; i < times; i++) {
            gallery.findViewById(R.id.acdbline).performClick();
        }
        // The after screen is built from the exact intent the gallery started, so it sees whatever
        // that intent carries; the idle lets posted main-looper work run before any assertion.
        ActivityController<dead> controller = Robolectric.buildActivity(dead.class, shadowOf(gallery).getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTextsFromTheSettingsWithTheRatingAndTwoButtons() {
        dead screen = afterSetting(1).get();
        assertEquals(setting("nikhil"), text(screen, R.id.fanish));
        assertEquals(setting("damned"), text(screen, R.id.mpls));
        assertEquals(setting("lingam"), text(screen, R.id.depletion));
        assertEquals(setting("tracking"), text(screen, R.id.confirmed));
        assertEquals(setting("enemy"), text(screen, R.id.damien));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.inclined).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.damien).getVisibility());
        // 'systemic' is compared with another preference rather than a literal; after one set it
        // must match the value under 'lovely'.
        assertEquals(setting("lovely"), setting("systemic"));
    }

    @Test
    public void enoughSetsLeaveOneCentredButtonAndCountIt() {
        // Four sets in one launch, unlike one, remove the second button and recentre the first;
        // the 'horses' counter records that this layout appeared once.
        dead screen = afterSetting(4).get();
        assertEquals(View.GONE, screen.findViewById(R.id.damien).getVisibility());
        // getRules() holds one int per rule verb: 0 means off and RelativeLayout.TRUE (-1) means
        // on, so the first button loses its right alignment and becomes centred.
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.confirmed).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("horses", 0));
    }

    @Test
    public void firstButtonOpensThisAppInTheStoreAppAndCountsTheRating() {
        // The store app must be on the device before the click so that the market-scheme view
        // intent resolves to it.
        ComponentName store = installStore();
        dead screen = afterSetting(1).get();
        screen.findViewById(R.id.confirmed).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals(Uri.parse(setting("atlanta") + app.getPackageName()), opened.getData());
        assertEquals(1, prefs().getLong("scripting", 0));

        // A later after screen, opened once the rating is counted, shows the 'browne' text instead
        // and hides the 'inclined' view.
        dead again = afterSetting(1).get();
        assertEquals(setting("browne"), text(again, R.id.depletion));
        assertEquals(View.GONE, again.findViewById(R.id.inclined).getVisibility());
    }

    @Test
    public void firstButtonFallsBackToTheWebStoreWithoutTheStoreApp() {
        // No store app is installed, so the link uses the 'trailers' prefix instead; the rating is
        // still counted.
        dead screen = afterSetting(1).get();
        screen.findViewById(R.id.confirmed).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(setting("trailers") + app.getPackageName()), opened.getData());
        assertEquals(1, prefs().getLong("scripting", 0));
    }

    @Test
    public void onceRatedTheFirstButtonOpensLinkedAppsOrThePromotedApp() {
        // One click on the first button counts the rating, so on the next after screen the same
        // button opens the linked-apps screen when no record is stored.
        afterSetting(1).get().findViewById(R.id.confirmed).performClick();
        dead rated = afterSetting(1).get();
        rated.findViewById(R.id.confirmed).performClick();
        assertEquals(hath.class.getName(), shadowOf(rated).getNextStartedActivity().getComponent().getClassName());

        // A version-101 record whose dine is 'Store' makes the first button open the 'squared'
        // prefix joined to 'bylaws' instead.
        RemoteConfig config = record("accepted");
        config.dine = "Store";
        store(101, config);
        ActivityController<dead> controller = afterSetting(1);
        controller.get().findViewById(R.id.confirmed).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Uri.parse(setting("squared") + setting("bylaws")), opened.getData());
        assertEquals(setting("velvet"), setting("systemic"));
        // After that click, a pause and resume is enough to finish the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void secondButtonAndCloseLeaveWhenNoAdIsDue() {
        // With no exit placement stored, the second button and the close control each finish the
        // screen directly.
        dead screen = afterSetting(1).get();
        screen.findViewById(R.id.damien).performClick();
        assertTrue(screen.isFinishing());
        dead other = afterSetting(1).get();
        other.findViewById(R.id.skin).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void secondButtonShowsThePreloadedAdAfterTheTimedMessage() {
        // A flip of 1500 with every limit open makes an exit ad due on the first click.
        RemoteConfig config = record("accepted");
        config.boasts32 = placement(1500, "admob", "exit-unit");
        store(101, config);
        ActivityController<dead> controller = afterSetting(1);
        dead screen = controller.get();
        screen.findViewById(R.id.damien).performClick();
        // Instead of finishing, the click starts the timed message screen for a result, with the
        // request code from 'stationery', and counts one impression on the 'regis' slot at once.
        ShadowActivity.IntentForResult timer = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(madhuk.class.getName(), timer.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("stationery")), timer.requestCode);
        assertEquals(1, today("bulbs", setting("regis")));

        controller.pause();
        // Opening the timed screen while the after screen is paused moves 'systemic' to 'gallons'.
        open(madhuk.class, timer.intent);
        assertEquals(setting("gallons"), setting("systemic"));
        // A cancelled result leaves the screen open and puts 'systemic' back to 'lovely'.
        shadowOf(screen).receiveResult(timer.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertFalse(screen.isFinishing());
        assertEquals(setting("lovely"), setting("systemic"));

        controller.pause();
        // An OK result shows the preloaded ad, moving 'systemic' to 'ultimately', and the next
        // resume finishes the screen.
        shadowOf(screen).receiveResult(timer.intent, Activity.RESULT_OK, new Intent());
        assertEquals(setting("ultimately"), setting("systemic"));
        controller.resume();
        assertTrue(screen.isFinishing());
    }
}
