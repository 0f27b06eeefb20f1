package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.sql.Date;

/** Shared steps: launching as the launcher does, the remote record an operator stores, the host's store app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The remote record's path, as the settings file names it ("promotes" + "dhavalachandra"). */
    static final String RECORD = "wallpaperconfig/nature";

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshRemote() {
        FirebaseDatabase.getInstance().setReadAllowed(RECORD, true);
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("orbit", 0);
    }

    String setting(String key) {
        return prefs().getString(key, null);
    }

    ActivityController<nicholas> launch() {
        ActivityController<nicholas> controller = Robolectric.buildActivity(nicholas.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that an activity started, as the host would. */
    static <T extends Activity> T open(Class<T> screen, Intent started) {
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /** A remote record's config as an operator writes it, like the app's own writeDefaultRecord() default but for terms. */
    static RemoteConfig record(String terms) {
        RemoteConfig config = new RemoteConfig();
        config.fairies = 100;
        config.jyran = 5;
        config.incentive = 10;
        config.bait = 3;
        config.subway = "standard";
        config.dine = "linked";
        config.attract = "com.naturewalls.promoted";
        config.terms = terms;
        return config;
    }

    /** Stores the record at the remote path, as writeDefaultRecord() does. */
    static void store(long version, RemoteConfig config) {
        ConfigRecord record = new ConfigRecord();
        record.thoughts = version;
        record.stalls = config;
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(record);
    }

    static <T> T readRemote(String path, Class<T> type) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** A placement string for ConfigParser: limits 5/5, flip, show on every call, always under the daily roll. */
    static String placement(long flip, String network, String key) {
        return "5," + flip + ",5,0,1,101," + network + "," + key;
    }

    /** Today's impression ("bulbs") or click ("renovation") counter of a slot. */
    long today(String prefix, String slot) {
        return prefs().getLong(prefix + new Date(System.currentTimeMillis()).toString().replace("-", "") + slot, 0);
    }

    /** Puts the store app (package "harendra") on the device, handling the store links. */
    ComponentName installStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.StoreActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        return store;
    }
}
