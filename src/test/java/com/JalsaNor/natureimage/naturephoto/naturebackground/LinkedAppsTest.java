/*
 * Checks the linked-apps screen: its tile texts, tile links that use the store app when it is
 * installed and web pages otherwise, its share menu, opening without a cached config, and its own
 * ad slot. open() launches the gallery first so the preferences and the cached config exist, then
 * builds the screen without an intent.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LinkedAppsTest extends AppTestBase {
    private hath open() {
        // The gallery launch writes the preferences from which every expected text and link is
        // read.
        launch();
        hath screen = Robolectric.buildActivity(hath.class).setup().get();
        idle();
        return screen;
    }

    private String text(hath screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTilesAndOpensTheirLinksInTheStoreApp() {
        ComponentName store = installStore();
        hath screen = open();
        assertEquals(setting("lady"), text(screen, R.id.ally));
        assertEquals(setting("worldsex"), text(screen, R.id.vibhas));
        assertEquals(setting("posix"), text(screen, R.id.madhav));
        assertEquals(setting("aruni"), text(screen, R.id.defenses));
        assertEquals(setting("cleavage"), setting("systemic"));
        // The 'takes' tile opens the 'atlanta' prefix joined to 'sheffield' in the store app, and
        // 'replica' finishes the screen.
        screen.findViewById(R.id.takes).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals(Uri.parse(setting("atlanta") + setting("sheffield")), opened.getData());
        screen.findViewById(R.id.replica).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutTheStoreAppATileOpensItsWebPage() {
        hath screen = open();
        // Without the store app, the 'rumsfeld' tile opens the 'trailers' prefix joined to
        // 'remake' instead.
        screen.findViewById(R.id.rumsfeld).performClick();
        assertEquals(Uri.parse(setting("trailers") + setting("remake")), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void shareMenuSendsTheShareTextWithThePackageName() {
        hath screen = open();
        // clickMenuItem returns true only when the activity handles the share item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(setting("trailers") + app.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("prasanna"), sent.getType());
    }

    @Test
    public void opensBeforeAConfigIsCached() {
        launch();
        // Removing the cached 'victory' JSON after the launch shows that the screen can still fill
        // its texts without it.
        prefs().edit().remove("victory").apply();
        hath screen = Robolectric.buildActivity(hath.class).setup().get();
        assertEquals(setting("lady"), text(screen, R.id.ally));
    }

    @Test
    public void itsAdSlotShowsUnderItsGate() {
        RemoteConfig config = record("accepted");
        // A flip of 0 with every limit open makes the screen's slot, named by 'nick', count one
        // impression as soon as it opens.
        config.boasts41 = placement(0, "admob", "linked-unit");
        store(101, config);
        open();
        assertEquals(1, today("bulbs", setting("nick")));
    }
}
