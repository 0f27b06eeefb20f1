/*
 * Checks how launches handle the remote config record in the in-process database: writing a
 * default record when none exists, fetching and caching a different version, and applying the
 * cache when the version matches or is 999, when reads are denied or when there is no network. It
 * also checks how the record's terms and placements decide the launch ad. Tests seed the record
 * with store, launch, then assert on preferences that carry over between launches within a test.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class RemoteConfigTest extends AppTestBase {
    /**
     * An unset flag reads as off, so a launch that never applies terms yields false.
     */
    private boolean errorToastsOn() {
        return prefs().getBoolean("vapor", false);
    }

    @Test
    public void noRecordWritesTheDefaultOneAtTheRecordPath() {
        launch();
        assertEquals(RECORD, setting("promotes") + setting("dhavalachandra"));
        ConfigRecord record = readRemote(RECORD, ConfigRecord.class);
        assertEquals(Long.parseLong(setting("excessive")), record.thoughts);
        assertEquals(setting("meet"), record.stalls.terms);
        assertEquals(setting("poets"), record.stalls.subway);
        // Reading the thoughts child on its own shows that the record is stored as nested fields,
        // not as one value.
        assertEquals(Long.valueOf(record.thoughts), readRemote(RECORD + "/thoughts", Long.class));
        assertFalse(errorToastsOn());
    }

    @Test
    public void anotherVersionIsFetchedCachedAndApplied() {
        store(101, record("debugmode"));
        launch();
        assertEquals(101, prefs().getLong("facing", 0));
        assertTrue(prefs().getString("victory", "").contains("debugmode"));
        assertTrue(errorToastsOn());
    }

    @Test
    public void theSameVersionOr999AppliesTheCacheWithoutFetching() {
        // The first launch caches 101 with debugmode. The second stores accepted under the same
        // 101, and vapor staying on shows the cached debugmode was applied. With 999 stored,
        // facing still reads 101, so nothing was cached.
        store(101, record("debugmode"));
        launch();
        store(101, record("accepted"));
        launch();
        assertTrue(errorToastsOn());
        store(999, record("accepted"));
        launch();
        assertTrue(errorToastsOn());
        assertEquals(101, prefs().getLong("facing", 0));
    }

    @Test
    public void cancelledLookupAppliesOnlyACurrentCache() {
        store(101, record("debugmode"));
        launch();
        FirebaseDatabase.getInstance().setReadAllowed(RECORD, false);
        launch();
        assertTrue(errorToastsOn());

        FirebaseDatabase.getInstance().setReadAllowed(RECORD, true);
        store(50, record("debugmode"));
        launch();
        assertEquals(50, prefs().getLong("facing", 0));
        assertTrue(errorToastsOn());
        FirebaseDatabase.getInstance().setReadAllowed(RECORD, false);
        // This is the same denied read that applied the 101 cache above, but with version 50
        // cached it leaves vapor off even though the cached terms are debugmode.
        launch();
        assertFalse(errorToastsOn());
    }

    @Test
    public void withoutNetworkTheCacheIsAppliedAndTheRecordIsNotRead() {
        store(101, record("debugmode"));
        launch();
        store(102, record("accepted"));
        // With no active network the app is offline, so version 102 is never read and facing keeps
        // 101.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertTrue(errorToastsOn());
        assertEquals(101, prefs().getLong("facing", 0));
    }

    @Test
    public void errorToastTermsSkipTheLaunchAd() {
        RemoteConfig config = record("debugmode");
        config.boasts21 = placement(0, "admob", "launch-unit");
        store(101, config);
        launch();
        assertTrue(errorToastsOn());
        // The today count under lobby stays 0: with debugmode terms, the launch placement is not
        // shown.
        assertEquals(0, today("bulbs", setting("lobby")));
    }

    @Test
    public void launchAdShowsAndPreloadRunsWithinTheDailyLimit() {
        RemoteConfig config = record("accepted");
        config.boasts21 = "1,0,5,0,1,101,admob,launch-unit";
        config.boasts22 = placement(0, "admob", "gallery-unit");
        store(101, config);
        nicholas activity = launch().get();
        assertEquals(1, today("bulbs", setting("lobby")));
        assertEquals(setting("ultimately"), setting("systemic"));
        assertTrue(AdManager.isPreloaded(activity));
        launch();
        assertEquals(1, today("bulbs", setting("lobby")));
    }

    @Test
    public void theChanceRuleTurnsAdsOffForTheLaunch() {
        RemoteConfig config = record("accepted");
        config.fairies = 0;
        config.boasts21 = placement(0, "admob", "launch-unit");
        store(101, config);
        launch();
        // prompts defaults to true here, so false proves the launch wrote it off when fairies is
        // 0.
        assertFalse(prefs().getBoolean("prompts", true));
        assertEquals(0, today("bulbs", setting("lobby")));
    }
}
