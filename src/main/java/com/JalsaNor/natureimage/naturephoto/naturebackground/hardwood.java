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
 * Picks one ad network by name, preloads or loads interstitials, shows them, and keeps per-day
 * impression and click counts in the "orbit" preferences. All state is static, so the whole
 * process holds one ad per slot.
 */
public class hardwood {

    private static SharedPreferences prefs;
    private static Activity currentActivity;
    /**
     * Counts load requests since views ran, and marks returns false while it is 0.
     */
    private static int loadCount;
    private static Context appContext;
    private static Activity pendingActivity;
    private static int requestCode;
    private static Context toastContext;

    private static String currentNetwork;
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;

    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    private static InterstitialAd admobInterstitial;
    public static InterstitialAd poland;
    private static AdRequest adRequest;
    /**
     * Selects which slot saravanan shows: false for the ad from rulemaking, true for the ad from
     * performs.
     */
    private static boolean fromResult;
    public static String twiki;
    public static String cosponsors;
    public static String foam;
    public static String forks;
    private static String emptyString;
    private static String errorSuffix;
    private static String unusedKey;
    private static String defaultRequestCode;

    public static String kartik = "";
    public static String maven = "";
    public static String chick = "";
    public static String interstate = "";

    public static void landlord(String network) {
        // The stored network names are matched with equals, so they must be lowercase to ever
        // match. A null argument throws NullPointerException.
        currentNetwork = network.toLowerCase();
    }

    public static void views(Activity activity) {
        // Loads the configuration only once. Every getString here falls back to an empty string,
        // so after the first pass facebookNetwork is non-null and later calls skip this block.
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("passenger", emptyString);
            defaultRequestCode = prefs.getString("grad", emptyString);
            facebookNetwork = prefs.getString("thirty", emptyString);
            admobNetwork = prefs.getString("fgets", emptyString);
            unityNetwork = prefs.getString("moose", emptyString);
            // If the stored value is not a decimal integer, NumberFormatException is thrown out of
            // views. facebookNetwork is already set by then, so the block is not retried and
            // dateSeparator stays null.
            requestCode = Integer.parseInt(prefs.getString("stationery", defaultRequestCode));
            dateSeparator = "-";
        }
    }

    private static String dateSeparator;

    //this will return the number of impressions
    public static long lakshin(Activity activity, String k) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, and stripping the separator
        // gives yyyymmdd, so counts roll over at local midnight. This key must match the one built
        // in borrowing and anthology exactly. dateSeparator is null until views runs, and
        // String.replace then throws NullPointerException.
        String key =
                "bulbs" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    //this will return the number of clicks
    public static long strangers(Activity activity, String k) {
        // Uses the same daily key scheme as lakshin, with the prefix that the ad listeners write
        // on clicks.
        String key =
                "renovation" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Returns whether this call number for k falls on the show schedule and the stored limit for k
     * is still below maxPerDay.
     */
    public static Boolean barry(Activity activity, String k, Long offset, Long interval, Long maxPerDay) {
        prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefs.edit();

        // This counter grows on every call, whether or not true is returned. Its key has no date
        // in it, so it keeps counting across days.
        String key = "katz" + k;
        Long number = prefs.getLong(key, 0);
        number++;
        edit.putLong(key, number);
        edit.apply();

        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        String k2 = "prithvi" + k;
        // This method only reads the limit key. An absent key reads as 0, so any positive
        // maxPerDay passes.
        Long max = prefs.getLong(k2, 0);

        // Counting starts after offset calls and then fires every interval calls. With offset 2
        // and interval 3, calls 3, 6 and 9 return true (diff 0, 3, 6). An interval of 0 throws
        // ArithmeticException, and a null argument throws on unboxing.
        Long diff = number - offset - 1;
        if (number > offset && diff % interval == 0 && max < maxPerDay) {
            return true;
        }
        return false;
    }

    public static void borrowing(Activity activity, long flip, String keySuffix) {
        prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        // False makes saravanan show the ad preloaded by rulemaking rather than the one loaded by
        // performs.
        fromResult = false;
        try {
            pendingActivity = activity;

            appContext = pendingActivity.getApplicationContext();
            // Only the activity class that preloaded the ad through rulemaking may show it, and a
            // different class returns after an optional toast. If rulemaking never ran,
            // currentActivity is null and the exception lands in the catch below.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                // Messages are toasted only while the "vapor" flag is set. Otherwise a failure
                // shows nothing apart from the log line.
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(appContext, prefs.getString("spoiler", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            twiki = keySuffix;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            // Each impression is counted twice: once under the caller's suffix and once under the
            // suffix stored at "sing". lakshin reads these keys.
            String key = "bulbs" + date.replace(dateSeparator, emptyString) + keySuffix;
            edit.putLong(key, (prefs.getLong(key, 0) + 1));

            key =
                    "bulbs" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
            edit.putLong(key, (prefs.getLong(key, 0) + 1));
            edit.apply();
            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

            // A non-zero flip first opens madhuk for a result, and the ad is then shown from
            // coolest once that activity returns RESULT_OK. A zero flip shows the ad at once.
            if (flip != 0) {
                Intent i = new Intent(appContext, madhuk.class);
                i.putExtra("flip", flip);
                i.putExtra("rebecca", prefs.getString("rebecca", emptyString));
                pendingActivity.startActivityForResult(i, requestCode);
            } else {
                saravanan();
            }
        } catch (Exception e) {
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void rulemaking(String key, Activity activity, String keySuffix) {
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        try {
            // Preloads without showing; borrowing later shows the ad once marks reports it ready.
            // Each call replaces the ad previously held for that network.
            currentActivity = activity;
            toastContext = activity;
            unusedKey = unusedKey;
            foam = keySuffix;
            forks = foam;
            loadCount++;

            // If landlord was never called, currentNetwork is null and this throws, which the
            // catch below reports.
            if (currentNetwork.equals(admobNetwork)) {
                poland = new InterstitialAd(currentActivity);
                poland.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                poland.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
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
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Clicks here are counted under foam, the suffix given to this method, and
                        // under the "sing" suffix.
                        String key2 =
                                "renovation" + date.replace(dateSeparator, emptyString) + foam;
                        edit.putLong(key2, (prefs.getLong(key2, 0) + 1));

                        key2 =
                                "renovation" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
                        edit.putLong(key2, (prefs.getLong(key2, 0) + 1));
                        edit.apply();
                        prefs =
                                currentActivity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
                    }
                });
                poland.loadAd(adRequest);

            } else if (currentNetwork.equals(facebookNetwork)) {
                if (facebookInterstitialAlt != null) facebookInterstitialAlt.destroy();
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(currentActivity, key);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("tomas", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + foam;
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
                // The key must be "gameId#placementId". Anything without exactly one "#" leaves
                // both fields empty and loads nothing.
                String[] parts = key.split("#");
                interstate = "";
                chick = "";
                if (parts.length == 2) {
                    interstate = parts[0];
                    chick = parts[1];
                    // Initialization runs only when the placement is not yet ready. The readiness
                    // callback here is empty, so marks polls isReady instead.
                    if (!UnityAds.isReady(chick)) {
                        UnityAds.initialize(currentActivity, interstate, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Completed and errored views both count as clicks, and skipped
                                // ones do not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    // Counted under foam, the suffix given to this method.
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + foam;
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
                                            "renovation" + date.replace(dateSeparator, emptyString) + foam;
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
                    }
                }
            } else {
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("orbit", Activity.MODE_PRIVATE).getString("frost", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads and then shows as soon as the ad is ready, without waiting for marks.
     */
    public static void performs(String key, Activity activity, Long flip, String keySuffix) {
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            cosponsors = keySuffix;
            forks = keySuffix;
            unusedKey = unusedKey;
            loadCount++;

            if (currentNetwork.equals(admobNetwork)) {

                admobInterstitial = new InterstitialAd(currentActivity);
                admobInterstitial.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // AdMob goes through anthology, so the impression is counted and the
                        // optional madhuk step runs before the ad shows.
                        if (admobInterstitial != null) {
                            anthology(currentActivity, flip, keySuffix);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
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
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + cosponsors;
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
                if (facebookInterstitial != null) facebookInterstitial.destroy();
                facebookInterstitial = new com.facebook.ads.InterstitialAd(currentActivity, key);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if (prefs.getBoolean("vapor", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null) {
                            // As with AdMob, anthology counts the impression and shows the ad.
                            anthology(currentActivity, flip, keySuffix);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key =
                                "renovation" + date.replace(dateSeparator, emptyString) + cosponsors;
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
                // Uses the same "gameId#placementId" format. A wrong format toasts the "frost"
                // message when "vapor" is set.
                String[] parts = key.split("#");
                kartik = "";
                maven = "";
                if (parts.length == 2) {
                    kartik = parts[0];
                    maven = parts[1];
                    // A placement that is already ready is shown at once; otherwise it is shown
                    // when initialization reports it ready.
                    if (!UnityAds.isReady(maven)) {
                        UnityAds.initialize(currentActivity, kartik, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the requested placement is shown, and readiness callbacks
                                // for other placements are ignored.
                                if (placementId.equals(maven)) {
                                    anthology(currentActivity, flip, keySuffix);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key =
                                            "renovation" + date.replace(dateSeparator, emptyString) + cosponsors;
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
                                            "renovation" + date.replace(dateSeparator, emptyString) + cosponsors;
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
                        anthology(currentActivity, flip, keySuffix);
                    }
                } else {
                    if (prefs.getBoolean("vapor", false)) {
                        Toast.makeText(toastContext, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean marks(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        // As in borrowing, readiness is reported only to the same activity class that preloaded
        // the ad.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            // Both rulemaking and performs raise loadCount, so a non-zero value does not prove the
            // rulemaking slot was filled; the null checks below cover that.
            if (loadCount == 0) {
                return false;
            }

            if (currentNetwork.equals(admobNetwork)) {
                if (poland == null) {
                    return false;
                }
                return poland.isLoaded();
            } else if (currentNetwork.equals(facebookNetwork)) {
                if (facebookInterstitialAlt == null) {
                    return false;
                }
                return facebookInterstitialAlt.isAdLoaded();
            } else if (currentNetwork.equals(unityNetwork)) {
                // Only the rulemaking placement, chick, is checked.
                return UnityAds.isReady(chick);
            }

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

    public static void anthology(Activity activity, long flip, String keySuffix) {
        prefs =
                activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

        // True makes saravanan show the ad loaded by performs.
        fromResult = true;
        try {
            twiki = keySuffix;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String key = "bulbs" + date.replace(dateSeparator, emptyString) + keySuffix;

            edit.putLong(key, (prefs.getLong(key, 0) + 1));

            key =
                    "bulbs" + date.replace(dateSeparator, emptyString) + prefs.getString("sing", emptyString);
            edit.putLong(key, (prefs.getLong(key, 0) + 1));
            edit.apply();

            prefs = activity.getSharedPreferences("orbit", Activity.MODE_PRIVATE);

            if (flip != 0) {
                // "systemic" takes the "gallons" value while madhuk is open, and saravanan
                // overwrites it with "ultimately" right before the ad shows.
                prefs.edit().putString("systemic", prefs.getString("gallons", emptyString)).apply();
                Intent i = new Intent(toastContext, madhuk.class);
                i.putExtra("flip", flip);
                i.putExtra("rebecca", prefs.getString("rebecca", emptyString));
                currentActivity.startActivityForResult(i, requestCode);
            } else {
                saravanan();
            }
        } catch (Exception e) {
            Log.e("tomas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void pfizer(Activity activity) {
        try {
            if (currentNetwork == null) {
                return;
            }

            if (currentNetwork.equals(admobNetwork)) {
                // Dropping the references is the only release for AdMob here, and marks and
                // saravanan then see null.
                if (poland != null) {
                    poland = null;
                }
                if (admobInterstitial != null) {
                    admobInterstitial = null;
                }
            } else if (currentNetwork.equals(facebookNetwork)) {
                if (facebookInterstitialAlt != null) {
                    facebookInterstitialAlt.destroy();
                }
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
            } else if (currentNetwork.equals(unityNetwork)) {
                // nothing to release for Unity
            } else if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(activity, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("tomas", e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    static void coolest(int request, int result, Intent i) {
        // A cancelled or unrelated result shows nothing. requestCode comes from views.
        if (request == requestCode && result == Activity.RESULT_OK) {
            saravanan();
        }
    }

    static void saravanan() {
        try {
            String systemicValue = prefs.getString("ultimately", emptyString);
            if (currentNetwork.equals(admobNetwork)) {
                // fromResult was set by the last borrowing or anthology call and selects which
                // slot is shown.
                if (fromResult) {
                    if (admobInterstitial != null) {
                        // "systemic" is written just before the show call, and only when an ad
                        // object exists.
                        prefs.edit().putString("systemic", systemicValue).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (poland != null) {
                        prefs.edit().putString("systemic", systemicValue).apply();
                        poland.show();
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
                if (fromResult) {
                    prefs.edit().putString("systemic", systemicValue).apply();
                    UnityAds.show(currentActivity, maven);
                } else {
                    prefs.edit().putString("systemic", systemicValue).apply();
                    UnityAds.show(currentActivity, chick);
                }
            } else {
                if (prefs.getBoolean("vapor", false)) {
                    Toast.makeText(appContext, prefs.getString("frost", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("tomas", e.getMessage());
            if (prefs.getBoolean("vapor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
