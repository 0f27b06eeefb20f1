/*
 * Checks the placement parser and the AdManager helpers directly: the eight comma-separated
 * fields, the due schedule and daily roll, preload and show per network, binding of a preload to
 * its activity, a load-and-show call that counts a click, and the error toast. Each test still
 * launches the gallery first, so the preferences that name slots and networks exist.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PlacementsTest extends AppTestBase {
    @Test
    public void configParserReadsEightFieldsOrLeavesAllZero() {
        // Spaces inside fields are dropped and the network is lower-cased; the fifth field, 0,
        // yields an interval of 1.
        ConfigParser parsed = new ConfigParser(" 3, 2000 ,4,1,0,70, AdMob ,ca app#unit");
        assertEquals(3, parsed.impressionLimit);
        assertEquals(2000, parsed.flip);
        assertEquals(4, parsed.clickLimit);
        assertEquals(1, parsed.offset);
        assertEquals(1, parsed.interval);
        assertEquals(70, parsed.rollLimit);
        assertEquals("admob", parsed.network);
        assertEquals("caapp#unit", parsed.adKey);

        // An empty key, a non-number in the click-limit, offset or roll field, or a blank offset
        // leaves every number zero and both strings empty.
        for (String bad : new String[] {"1,2,3,4,5,6,a,", "1,2,x,4,5,6,a,b", "1,2,3, ,5,6,a,b",
                "1,2,3,x,5,6,a,b", "1,2,3,4,5,y,a,b"}) {
            ConfigParser zero = new ConfigParser(bad);
            assertEquals(0, zero.impressionLimit + zero.clickLimit + zero.interval + zero.rollLimit);
            assertEquals("", zero.network + zero.adKey);
        }
    }

    @Test
    public void barryKeepsTheScheduleAndTheDailyRoll() {
        nicholas activity = launch().get();
        StringBuilder shown = new StringBuilder();
        // With arguments 2 and 3 and a limit of 101, a fresh 'schedule' slot is due only on the
        // third and sixth calls.
        for (int i = 0; i < 6; i++) {
            shown.append(AdManager.isDue(activity, "schedule", 2L, 3L, 101L) ? 'T' : 'F');
        }
        assertEquals("FFTFFT", shown.toString());
        String slot = setting("lobby");
        long roll = prefs().getLong("prithvi" + slot, 0);
        // A limit equal to the stored daily roll is not due and one above it is, so the day's roll
        // must be below the limit.
        assertFalse(AdManager.isDue(activity, slot, 0L, 1L, roll));
        assertTrue(AdManager.isDue(activity, slot, 0L, 1L, roll + 1));
    }

    @Test
    public void eachNetworkPreloadsThenShowsAndCountsTheImpression() {
        nicholas activity = launch().get();
        String slot = setting("akshan");
        int shown = 0;
        // Names are upper-cased before selection, so matching has to ignore case; clearing
        // 'systemic' first proves that each show sets 'ultimately' itself.
        for (String network : new String[] {"fgets", "thirty", "moose"}) {
            AdManager.selectNetwork(setting(network).toUpperCase());
            AdManager.preload("game" + network + "#placement" + network, activity, slot);
            idle();
            assertTrue(network, AdManager.isPreloaded(activity));
            prefs().edit().putString("systemic", "").apply();
            AdManager.showPreloaded(activity, 0, slot);
            idle();
            shown++;
            assertEquals(network, shown, today("bulbs", slot));
            assertEquals(network, shown, today("bulbs", setting("sing")));
            assertEquals(network, setting("ultimately"), setting("systemic"));
        }
    }

    @Test
    public void aPreloadedAdIsOnlyForItsOwnScreenAndGoneWhenReleased() {
        nicholas activity = launch().get();
        // A preload made for the gallery neither shows nor counts on another screen, and release
        // clears it.
        dead other = Robolectric.buildActivity(dead.class).setup().get();
        String slot = setting("magan");
        AdManager.selectNetwork(setting("fgets"));
        AdManager.preload("unit", activity, slot);
        idle();
        assertFalse(AdManager.isPreloaded(other));
        AdManager.showPreloaded(other, 0, slot);
        assertEquals(0, today("bulbs", slot));
        assertTrue(AdManager.isPreloaded(activity));
        AdManager.release(activity);
        assertFalse(AdManager.isPreloaded(activity));
    }

    @Test
    public void aUnityLoadShowsAtOnceAndItsCompletionCountsAsAClick() {
        nicholas activity = launch().get();
        String slot = setting("rides");
        AdManager.selectNetwork(setting("moose"));
        // With this network the ad shows at once and its completion counts as a click on the slot
        // and on the 'sing' total; a second call adds another.
        AdManager.loadAndShow("game#direct", activity, 0L, slot);
        AdManager.isPreloaded(activity);
        idle();
        assertEquals(1, AdManager.clicksToday(activity, slot));
        assertEquals(1, today("renovation", setting("sing")));
        AdManager.loadAndShow("game#direct", activity, 0L, slot);
        idle();
        assertEquals(2, AdManager.clicksToday(activity, slot));
    }

    @Test
    public void anUnknownNetworkToastsTheErrorWhenErrorToastsAreOn() {
        // A record whose terms are 'debugmode' turns error toasts on, so an unknown network shows
        // the 'frost' text.
        store(101, record("debugmode"));
        nicholas activity = launch().get();
        AdManager.selectNetwork("othernetwork");
        AdManager.preload("unit", activity, setting("rides"));
        assertEquals(setting("frost"), ShadowToast.getTextOfLatestToast());
    }
}
