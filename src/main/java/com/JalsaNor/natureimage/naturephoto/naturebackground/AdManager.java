/*
 * Wraps the AdMob, Facebook and Unity interstitial SDKs behind static methods, and picks one by
 * comparing the name given to selectNetwork with three network names read from the "orbit" shared
 * preferences. Callers run init and selectNetwork first. They then either preload an ad, poll
 * isPreloaded and call showPreloaded, or call loadAndShow, whose load callbacks go through
 * showLoaded. Both show paths count a daily impression and may open madhuk for a result first; the
 * ad then shows through showAd, either directly or via onResult. The methods share static fields
 * and the preferences file, where the SDK listeners also count daily clicks.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so a process has one preload slot and one load-and-show slot per network.
 * Each call overwrites what earlier calls left, even calls from other activities.
 */
public class AdManager {

    /**
     * Reassigned by nearly every entry point and read later by SDK listeners. Every assignment
     * opens the same "orbit" file in private mode, so the data is the same whichever activity set
     * it last. It is null until init or one of the Activity-taking methods assigns it.
     */
    private static SharedPreferences prefs;
    /**
     * The activity passed to the latest preload or loadAndShow call. isPreloaded and showPreloaded
     * compare its class name with the caller's. Listeners, showLoaded and the Unity show calls use
     * it as the host activity.
     */
    private static Activity currentActivity;
    /**
     * Counts load requests since init ran, and isPreloaded returns false while it is 0.
     */
    private static int loadCount;
    /**
     * Application context of the showPreloaded caller. It is only assigned in showPreloaded, yet
     * showAd and isPreloaded use it for their toasts.
     */
    private static Context appContext;
    /**
     * Caller of the latest showPreloaded. madhuk is started from it, so this activity's
     * onActivityResult receives the result.
     */
    private static Activity pendingActivity;
    /**
     * Request code for the madhuk launches, parsed in init from "stationery" with the "grad" text
     * as fallback. onResult shows an ad only when the returned code equals it, and it is 0 before
     * init.
     */
    private static int requestCode;
    /**
     * Context for toasts raised by load listeners and showLoaded; it is set to the activity passed
     * to preload or loadAndShow.
     */
    private static Context toastContext;

    /**
     * Lower-cased name from selectNetwork. Each dispatch compares it with equals against the three
     * stored names, which are not lower-cased, so a stored name with capitals never matches and
     * the unknown-network branch runs.
     */
    private static String currentNetwork;
    /**
     * Read from "thirty" in init, and it also marks init as done. An absent key yields the empty
     * string rather than null, so the init block runs at most once per process.
     */
    private static String facebookNetwork;
    /**
     * This name and the next are read from "fgets" and "moose" in init. Before init both are null,
     * and equals against null returns false.
     */
    private static String admobNetwork;
    private static String unityNetwork;

    /**
     * Facebook ad of the load-and-show path. It is destroyed before each replacement and by
     * release.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Facebook ad of the preload path. isPreloaded checks it, and showAd shows it when fromResult
     * is false.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    /**
     * AdMob ad of the load-and-show path, shown by showAd when fromResult is true.
     */
    private static InterstitialAd admobInterstitial;
    /**
     * AdMob ad of the preload path, whose isLoaded state isPreloaded reports.
     */
    public static InterstitialAd admobInterstitialAlt;
    /**
     * Built anew before each AdMob load; the field only carries it to the loadAd call that
     * follows.
     */
    private static AdRequest adRequest;
    /**
     * Selects which slot showAd shows: false for the ad from preload, true for the ad from
     * loadAndShow.
     */
    private static boolean fromResult;
    /**
     * Suffix of the most recently shown ad, set by showPreloaded and showLoaded; nothing in this
     * class reads it.
     */
    public static String shownSlot;
    /**
     * Suffix of the latest loadAndShow call. The click listeners read this field only when a click
     * arrives, so a later loadAndShow moves an earlier ad's clicks to the newer suffix.
     */
    public static String loadSlot;
    /**
     * Suffix of the latest preload call. It is read late by the preload listeners in the same way,
     * so a newer preload takes over the click counts.
     */
    public static String preloadSlot;
    /**
     * Suffix of whichever of preload or loadAndShow ran last.
     */
    public static String lastSlot;
    /**
     * Default for every preference read, and the replacement for dateSeparator when date keys are
     * built.
     */
    private static String emptyString;
    /**
     * Text from "passenger" appended to most logged error messages.
     */
    private static String errorSuffix;
    /**
     * Text from "grad", used when "stationery" is absent, so the request code is parsed from one
     * of the two.
     */
    private static String defaultRequestCode;

    /**
     * Unity game and placement ids split from the loadAndShow key. Both pairs are reset to empty
     * before each parse, so a malformed key leaves them empty rather than stale.
     */
    public static String loadGameId = "";
    public static String loadPlacementId = "";
    public static String preloadPlacementId = "";
    public static String preloadGameId = "";

    /**
     * Must run before any ad method. A null argument throws NullPointerException here, and
     * toLowerCase uses the default locale.
     */
    public static void selectNetwork(String network) {
        currentNetwork = network.toLowerCase();
    }

    /**
     * Reads the configuration from preferences once per process. It must run before any method
     * builds a date key, because dateSeparator is set only here, and before a selected network can
     * match any stored name.
     */
    public static void init(Activity activity) {
        if (facebookNetwork == null) {
            // Every read below comes from the "orbit" file, and absent keys give the empty string.
            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("passenger", emptyString);
            defaultRequestCode = prefs.getString("grad", emptyString);
            facebookNetwork = prefs.getString("thirty", emptyString);
            admobNetwork = prefs.getString("fgets", emptyString);
            unityNetwork = prefs.getString("moose", emptyString);
            // If the stored value is not a decimal integer, NumberFormatException is thrown out of
            // init. facebookNetwork is already set by then, so the block is not retried and
            // dateSeparator stays null.
            requestCode = Integer.parseInt(prefs.getString("stationery", defaultRequestCode));
            // Set last, after the parse, so it is non-null only when every earlier step in the
            // block succeeded.
            dateSeparator = "-";
        }
    }

    /**
     * Declared below init but visible to every method as a static field. It is "-" after init and
     * null before.
     */
    private static String dateSeparator;

    //this will return the number of impressions
    public static long impressionsToday(Activity activity, String k) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, and stripping the separator
        // gives yyyymmdd, so counts roll over at local midnight. This key must match the one built
        // in showPreloaded and showLoaded exactly. dateSeparator is null until init runs, and
        // String.replace then throws NullPointerException.
        String key =
                "bulbs" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
        // Also stores the handle in the shared prefs field, which the listeners and showAd read
        // later.
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        // With k = "home" the key is "bulbs", then the eight digits of today's date, then "home".
        // Each new day starts a fresh key that reads 0 until counted, and earlier days' entries
        // stay in the file untouched.
        return prefs.getLong(key, 0);
    }

    //this will return the number of clicks
    public static long clicksToday(Activity activity, String k) {
        // Uses the same daily key scheme as impressionsToday, with the prefix that the ad listeners write
        // on clicks.
        String key =
                "renovation" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
        // Like impressionsToday, this replaces the shared prefs handle.
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        // Counts come from onAdLeftApplication for AdMob, onAdClicked for Facebook, and completed
        // or errored Unity plays.
        return prefs.getLong(key, 0);
    }

    /**
     * Counts a call for slot k and reports whether an ad is due on this call. It returns true on
     * call offset+1 and on every interval-th call after that, while the cap read from "prithvi"+k
     * stays below maxPerDay. With offset 2 and interval 3, calls 3, 6 and 9 return true and the
     * others false.
     */
    public static Boolean isDue(Activity activity, String k, Long offset, Long interval, Long maxPerDay) {
        prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();

        // The counter is raised and saved on every call, whether or not an ad is due. Nothing here
        // resets it, so the count runs across days.
        String key = "katz" + k;
        Long number = prefs.getLong(key, 0);
        number++;
        edit.putLong(key, number);
        edit.apply();

        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        String k2 = "prithvi" + k;
        // Nothing in this class writes this key, so the cap reads 0 unless set elsewhere. With
        // maxPerDay at 0 or below, no call is ever due.
        Long max = prefs.getLong(k2, 0);

        // diff is 0 on call offset+1. When number is not above offset, the && stops before the
        // modulo, so an interval of 0 throws ArithmeticException only once number passes offset.
        // Null Long arguments throw on unboxing.
        Long diff = number - offset - 1;
        if (number > offset && diff % interval == 0 && max < maxPerDay) {
            return true;
        }
        return false;
    }

    /**
     * Shows the ad loaded by preload for slot keySuffix and counts the impression first. showAd
     * only checks that the AdMob or Facebook slot is non-null, not that it is loaded, so callers
     * should check isPreloaded beforehand.
     */
    public static void showPreloaded(Activity activity, long flip, String keySuffix) {
        prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        // False makes showAd show the ad preloaded by preload rather than the one loaded by
        // loadAndShow.
        fromResult = false;
        try {
            // Stored so that the madhuk launch below starts from this caller.
            pendingActivity = activity;

            appContext = pendingActivity.getApplicationContext();
            // Only the activity class that preloaded the ad through preload may show it, and a
            // different class returns after an optional toast. If preload never ran,
            // currentActivity is null and the exception lands in the catch below.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(appContext, prefs.getString("spoiler", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownSlot = keySuffix;
            SharedPreferences.Editor edit = prefs.edit();
            // The date is formatted once, so both counters fall on the same day even if midnight
            // passes between them.
            String date = new Date(System.currentTimeMillis()).toString();
            // Each impression is counted twice: once under the caller's suffix and once under the
            // suffix stored at "sing". impressionsToday reads these keys.
            String key = "bulbs" + date.replace(dateSeparator, emptyString) + keySuffix;
            edit.putLong(key, (prefs.getLong(key, 0) + 1));

            key =
                    "bulbs" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
            edit.putLong(key, (prefs.getLong(key, 0) + 1));
            edit.apply();
            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

            // A non-zero flip first opens madhuk for a result, and the ad is then shown from
            // onResult once that activity returns RESULT_OK. A zero flip shows the ad at once.
            if (flip != 0) {
                Intent i = new Intent(appContext, madhuk.class);
                i.putExtra("flip", flip);
                i.putExtra("rebecca", prefs.getString("rebecca", emptyString));
                // The result goes to pendingActivity's onActivityResult, which must hand it to
                // onResult for showAd to run.
                pendingActivity.startActivityForResult(i, requestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            // getMessage can be null, in which case the log reads "null" plus the suffix.
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts loading an ad into the preload slot of the selected network without showing it. key
     * is an ad unit id for AdMob, a placement id for Facebook, and "gameId#placementId" for Unity.
     */
    public static void preload(String key, Activity activity, String keySuffix) {
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        try {
            // Preloads without showing; showPreloaded later shows the ad once isPreloaded reports it ready.
            // Each call replaces the ad previously held for that network.
            currentActivity = activity;
            toastContext = activity;
            preloadSlot = keySuffix;
            lastSlot = preloadSlot;
            loadCount++;

            // If selectNetwork was never called, currentNetwork is null and this throws, which the
            // catch below reports.
            if (currentNetwork.equals(admobNetwork)) {
                // Each call makes a new AdMob object; the previous preload ad is dropped without
                // any cleanup call.
                admobInterstitialAlt = new InterstitialAd(currentActivity);
                admobInterstitialAlt.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                admobInterstitialAlt.setAdListener(new AdListener() {
                    // Nothing happens on load, because isPreloaded polls isLoaded instead.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // i is the SDK's error code. It is logged with errorSuffix and shown as a
                        // toast when "vapor" is true.
                        Log.e("tomas", i + errorSuffix);
                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // For AdMob, leaving the application is the event counted as a click,
                        // under both preloadSlot and the "sing" suffix.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Clicks here are counted under preloadSlot, the suffix given to this method, and
                        // under the "sing" suffix.
                        String key2 =
                                "renovation" + date.replace(dateSeparator, emptyString) + preloadSlot;
                        edit.putLong(key2, (prefs.getLong(key2, 0) + 1));

                        key2 =
                                "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                        edit.putLong(key2, (prefs.getLong(key2, 0) + 1));
                        edit.apply();
                        prefs =
                                currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                    }
                });
                admobInterstitialAlt.loadAd(adRequest);

            } else if (currentNetwork.equals(facebookNetwork)) {
                // The old Facebook preload ad is destroyed before it is replaced.
                if (facebookInterstitialAlt != null) facebookInterstitialAlt.destroy();
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(currentActivity, key);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Failures are logged and toasted when "vapor" is true; no retry is made.
                        Log.e("tomas", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    // Same double count as AdMob, keyed on preloadSlot as it stands when the click
                    // arrives.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + preloadSlot;
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));

                        key =
                                "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));
                        edit.apply();
                        prefs =
                                currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitialAlt.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // For key "abc#video", the parts are "abc" and "video". A key with no '#' or with
                // more than one gives a length other than 2, leaves both ids empty, and loads
                // nothing without any message.
                String[] parts = key.split("#");
                preloadGameId = "";
                preloadPlacementId = "";
                if (parts.length == 2) {
                    preloadGameId = parts[0];
                    preloadPlacementId = parts[1];
                    // Initialization runs only when the placement is not yet ready. The readiness
                    // callback here is empty, so isPreloaded polls isReady instead.
                    if (!UnityAds.isReady(preloadPlacementId)) {
                        // The last argument, the test-mode flag of UnityAds.initialize, follows
                        // the "vapor" preference that also turns on toasts.
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Completed and errored plays both count as clicks, and skipped
                                // ones do not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    // Counted under preloadSlot, the suffix given to this method.
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + preloadSlot;
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));

                                    key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));
                                    edit.apply();
                                    prefs =
                                            currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + preloadSlot;
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));

                                    key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));
                                    edit.apply();
                                    prefs =
                                            currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Unity errors go to standard output instead of Log.
                                System.out.println(s);
                                if (prefs.getBoolean("vapor", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("vapor", false));
                    }
                }
            } else {
                // Reached when currentNetwork matches none of the three names; "vapor" gates a
                // toast of the "frost" text.
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("orbit", Activity.MODE_PRIVATE).getString("frost", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Exceptions here are written both to standard output and to Log.
            System.out.println(e.getMessage());
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads and then shows as soon as the ad is ready, without waiting for isPreloaded.
     */
    public static void loadAndShow(String key, Activity activity, Long flip, String keySuffix) {
        // Like preload, but each network's load callback calls showLoaded, which counts the
        // impression and shows the ad. The listeners capture flip and keySuffix, and flip must be
        // non-null because showLoaded takes a primitive long.
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        try {
            // These fields are overwritten before the load starts. A preload that runs before this
            // ad loads changes currentActivity, and with it the host used by showLoaded.
            currentActivity = activity;
            toastContext = activity;
            loadSlot = keySuffix;
            lastSlot = keySuffix;
            loadCount++;

            if (currentNetwork.equals(admobNetwork)) {

                // A new AdMob object replaces the earlier load-and-show ad; the old one gets no
                // cleanup call.
                admobInterstitial = new InterstitialAd(currentActivity);
                admobInterstitial.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // AdMob goes through showLoaded, so the impression is counted and the
                        // optional madhuk step runs before the ad shows.
                        if (admobInterstitial != null) {
                            showLoaded(currentActivity, flip, keySuffix);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Unlike on the preload path, this failure goes to standard output and not
                        // to Log.
                        System.out.println(i + errorSuffix);
                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Clicks are counted under loadSlot as it stands when the click arrives,
                        // and under the "sing" suffix.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + loadSlot;
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));

                        key =
                                "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));
                        edit.apply();
                        prefs =
                                currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                admobInterstitial.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookNetwork)) {
                // The previous load-and-show Facebook ad is destroyed before it is replaced.
                if (facebookInterstitial != null) facebookInterstitial.destroy();
                facebookInterstitial = new com.facebook.ads.InterstitialAd(currentActivity, key);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The error message goes to standard output, plus a toast when "vapor" is
                        // true.
                        System.out.println(adError.getErrorMessage());

                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null) {
                            // As with AdMob, showLoaded counts the impression and shows the ad.
                            showLoaded(currentActivity, flip, keySuffix);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same click counting as the AdMob listener above, keyed on loadSlot.
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + loadSlot;
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));

                        key =
                                "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                        edit.putLong(key, (prefs.getLong(key, 0) + 1));
                        edit.apply();
                        prefs =
                                currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitial.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // Same "gameId#placementId" split as in preload, but into the load fields.
                String[] parts = key.split("#");
                loadGameId = "";
                loadPlacementId = "";
                if (parts.length == 2) {
                    loadGameId = parts[0];
                    loadPlacementId = parts[1];
                    // A placement that is already ready is shown at once; otherwise it is shown
                    // when initialization reports it ready.
                    if (!UnityAds.isReady(loadPlacementId)) {
                        UnityAds.initialize(currentActivity, loadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Readiness callbacks for any other placement, such as the preload
                                // one, are ignored.
                                if (placementId.equals(loadPlacementId)) {
                                    showLoaded(currentActivity, flip, keySuffix);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    // A completed play counts as a click under loadSlot and under
                                    // the "sing" suffix.
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + loadSlot;
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));

                                    key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));
                                    edit.apply();
                                    prefs =
                                            currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + loadSlot;
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));

                                    key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                                    edit.putLong(key, (prefs.getLong(key, 0) + 1));
                                    edit.apply();
                                    prefs =
                                            currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("vapor", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("vapor", false));
                    } else {
                        // A placement that is already ready is shown at once, without initializing
                        // again.
                        showLoaded(currentActivity, flip, keySuffix);
                    }
                } else {
                    // Unlike preload, a malformed Unity key shows the "frost" text as a toast when
                    // "vapor" is true.
                    if (prefs.getBoolean("vapor", false)) {
                        Toast.makeText(toastContext, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Load-and-show exceptions go to standard output only.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the preload slot holds an ad ready to show for this activity. Each mismatch,
     * empty slot or unknown network gives false, and exceptions inside the try are caught and
     * reported, then false is returned.
     */
    public static boolean isPreloaded(Activity activity) {
        // Neither preload nor loadAndShow has run yet.
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        // As in showPreloaded, readiness is reported only to the same activity class that preloaded
        // the ad.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            // Another activity class preloaded the current ad.
            return false;
        }

        try {
            // Both preload and loadAndShow raise loadCount, so a non-zero value does not prove the
            // preload slot was filled; the null checks below cover that.
            if (loadCount == 0) {
                return false;
            }

            // A null currentNetwork throws here and falls to the catch, which ends in false.
            if (currentNetwork.equals(admobNetwork)) {
                if (admobInterstitialAlt == null) {
                    return false;
                }
                // A newly created AdMob object reports false until its load completes.
                return admobInterstitialAlt.isLoaded();
            } else if (currentNetwork.equals(facebookNetwork)) {
                if (facebookInterstitialAlt == null) {
                    return false;
                }
                return facebookInterstitialAlt.isAdLoaded();
            } else if (currentNetwork.equals(unityNetwork)) {
                // Only the preload placement, preloadPlacementId, is checked.
                return UnityAds.isReady(preloadPlacementId);
            }

            // An unknown network name also yields false, after an optional toast.
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
            }
            return false;
        } catch (Exception e) {
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Counts an impression for keySuffix and shows the load-and-show ad, either at once or after
     * madhuk returns. Unlike showPreloaded, it does not compare activity classes, and madhuk is
     * started from currentActivity rather than from the activity argument.
     */
    public static void showLoaded(Activity activity, long flip, String keySuffix) {
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        // True makes showAd show the ad loaded by loadAndShow.
        fromResult = true;
        try {
            // Recorded before the counters are written, so it holds the suffix even if a later
            // step throws.
            shownSlot = keySuffix;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String key = "bulbs" + date.replace(dateSeparator, emptyString) + keySuffix;

            edit.putLong(key, (prefs.getLong(key, 0) + 1));

            key =
                    "bulbs" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
            edit.putLong(key, (prefs.getLong(key, 0) + 1));
            edit.apply();

            // The handle is refreshed before the madhuk branch reads and writes through it.
            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

            if (flip != 0) {
                // "systemic" takes the "gallons" value while madhuk is open, and showAd
                // overwrites it with "ultimately" right before the ad shows.
                prefs.edit().putString("systemic", prefs.getString("gallons", emptyString)).apply();
                Intent i = new Intent(toastContext, madhuk.class);
                i.putExtra("flip", flip);
                i.putExtra("rebecca", prefs.getString("rebecca", emptyString));
                // The result arrives at currentActivity's onActivityResult, which must pass it on
                // to onResult.
                currentActivity.startActivityForResult(i, requestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            // A failure here means no ad shows for this load; nothing retries.
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Frees only the selected network's ads, so switching networks after loading leaves the other
     * network's ads in place. The activity argument is used only for toasts.
     */
    public static void release(Activity activity) {
        try {
            if (currentNetwork == null) {
                return;
            }

            // AdMob objects have no destroy call here; dropping the fields is the whole release.
            if (currentNetwork.equals(admobNetwork)) {
                // Dropping the references is the only release for AdMob here, and isPreloaded and
                // showAd then see null.
                if (admobInterstitialAlt != null) {
                    admobInterstitialAlt = null;
                }
                if (admobInterstitial != null) {
                    admobInterstitial = null;
                }
            } else if (currentNetwork.equals(facebookNetwork)) {
                // Facebook ads are destroyed, but the fields keep their references.
                if (facebookInterstitialAlt != null) {
                    facebookInterstitialAlt.destroy();
                }
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
            } else if (currentNetwork.equals(unityNetwork)) {
                // nothing to release for Unity
            } else if (prefs.getBoolean("vapor", false)) {
                // An unknown network name gives the "frost" toast when "vapor" is true.
                Toast.makeText(activity, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Unlike most catch blocks, errorSuffix is not appended here.
            Log.e("tomas", e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Receives results of the madhuk launches from showPreloaded and showLoaded. It relies on
     * fromResult, left by those calls, to pick which slot showAd uses.
     */
    static void onResult(int request, int result, Intent i) {
        // A cancelled or unrelated result shows nothing. requestCode comes from init.
        if (request == requestCode && result == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows the ad chosen by currentNetwork and fromResult, and copies the "ultimately" text into
     * "systemic" just before each show. AdMob and Facebook slots are only checked for null, so a
     * non-null ad that has not loaded is passed to show as it is.
     */
    static void showAd() {
        try {
            // Read once and reused by whichever branch runs.
            String systemicValue = prefs.getString("ultimately", emptyString);
            if (currentNetwork.equals(admobNetwork)) {
                // fromResult was set by the last showPreloaded or showLoaded call and selects which
                // slot is shown.
                if (fromResult) {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("systemic", systemicValue).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (admobInterstitialAlt != null) {
                        prefs.edit().putString("systemic", systemicValue).apply();
                        admobInterstitialAlt.show();
                    }
                }
            } else if (currentNetwork.equals(facebookNetwork)) {
                if (fromResult) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("systemic", systemicValue).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitialAlt != null) {
                        prefs.edit().putString("systemic", systemicValue).apply();
                        facebookInterstitialAlt.show();
                    }
                }
            } else if (currentNetwork.equals(unityNetwork)) {
                // Unity has no slot object to check. The placement id used is the one last parsed
                // by loadAndShow or preload, and an empty id is passed on unchanged.
                if (fromResult) {
                    prefs.edit().putString("systemic", systemicValue).apply();
                    UnityAds.show(currentActivity, loadPlacementId);
                } else {
                    prefs.edit().putString("systemic", systemicValue).apply();
                    UnityAds.show(currentActivity, preloadPlacementId);
                }
            } else {
                // An unknown network shows no ad, only the "frost" toast when "vapor" is true.
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(appContext, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // A failure to show is logged without errorSuffix and toasted when "vapor" is true.
            Log.e("tomas", e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
