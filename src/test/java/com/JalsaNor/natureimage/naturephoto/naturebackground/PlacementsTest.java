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
        ConfigParser parsed = new ConfigParser(" 3, 2000 ,4,1,0,70, AdMob ,ca app#unit");
        assertEquals(3, parsed.firstLimit);
        assertEquals(2000, parsed.secondValue);
        assertEquals(4, parsed.thirdLimit);
        assertEquals(1, parsed.fourthValue);
        assertEquals(1, parsed.minCount);
        assertEquals(70, parsed.featuredValue);
        assertEquals("admob", parsed.lowerCode);
        assertEquals("caapp#unit", parsed.situationText);

        for (String bad : new String[] {"1,2,3,4,5,6,a,", "1,2,x,4,5,6,a,b", "1,2,3, ,5,6,a,b",
                "1,2,3,x,5,6,a,b", "1,2,3,4,5,y,a,b"}) {
            ConfigParser zero = new ConfigParser(bad);
            assertEquals(0, zero.firstLimit + zero.thirdLimit + zero.minCount + zero.featuredValue);
            assertEquals("", zero.lowerCode + zero.situationText);
        }
    }

    @Test
    public void barryKeepsTheScheduleAndTheDailyRoll() {
        nicholas activity = launch().get();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            shown.append(hardwood.barry(activity, "schedule", 2L, 3L, 101L) ? 'T' : 'F');
        }
        assertEquals("FFTFFT", shown.toString());
        String slot = setting("lobby");
        long roll = prefs().getLong("prithvi" + slot, 0);
        assertFalse(hardwood.barry(activity, slot, 0L, 1L, roll));
        assertTrue(hardwood.barry(activity, slot, 0L, 1L, roll + 1));
    }

    @Test
    public void eachNetworkPreloadsThenShowsAndCountsTheImpression() {
        nicholas activity = launch().get();
        String slot = setting("akshan");
        int shown = 0;
        for (String network : new String[] {"fgets", "thirty", "moose"}) {
            hardwood.landlord(setting(network).toUpperCase());
            hardwood.rulemaking("game" + network + "#placement" + network, activity, slot);
            idle();
            assertTrue(network, hardwood.marks(activity));
            prefs().edit().putString("systemic", "").apply();
            hardwood.borrowing(activity, 0, slot);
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
        dead other = Robolectric.buildActivity(dead.class).setup().get();
        String slot = setting("magan");
        hardwood.landlord(setting("fgets"));
        hardwood.rulemaking("unit", activity, slot);
        idle();
        assertFalse(hardwood.marks(other));
        hardwood.borrowing(other, 0, slot);
        assertEquals(0, today("bulbs", slot));
        assertTrue(hardwood.marks(activity));
        hardwood.pfizer(activity);
        assertFalse(hardwood.marks(activity));
    }

    @Test
    public void aUnityLoadShowsAtOnceAndItsCompletionCountsAsAClick() {
        nicholas activity = launch().get();
        String slot = setting("rides");
        hardwood.landlord(setting("moose"));
        hardwood.performs("game#direct", activity, 0L, slot);
        hardwood.marks(activity);
        idle();
        assertEquals(1, hardwood.strangers(activity, slot));
        assertEquals(1, today("renovation", setting("sing")));
        hardwood.performs("game#direct", activity, 0L, slot);
        idle();
        assertEquals(2, hardwood.strangers(activity, slot));
    }

    @Test
    public void anUnknownNetworkToastsTheErrorWhenErrorToastsAreOn() {
        store(101, record("debugmode"));
        nicholas activity = launch().get();
        hardwood.landlord("othernetwork");
        hardwood.rulemaking("unit", activity, setting("rides"));
        assertEquals(setting("frost"), ShadowToast.getTextOfLatestToast());
    }
}
