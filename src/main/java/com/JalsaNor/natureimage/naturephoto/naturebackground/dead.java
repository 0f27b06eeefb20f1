/*
 * Reads stored strings and counters from the "orbit" preferences, rebuilds a RemoteConfig from the
 * JSON saved under "victory", and turns its boasts31 and boasts32 strings into placement limits
 * through ConfigParser. In onCreate those limits, AdManager's daily counts and the "scripting" and
 * "prompts" preferences decide whether an interstitial for meadowSlot is loaded and shown, and
 * whether one for regisSlot is preloaded. The same counters decide whether a rating view appears
 * and whether one or two buttons show. From the second onResume on, the "systemic" preference
 * decides whether the screen stays, preloading regisSlot again, or finishes. The inner listeners
 * read the outer fields directly and act on button taps.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * The fields are filled in onCreate and shared with the inner listeners, which reach them both
 * directly and through their own activity reference.
 */
public class dead extends Activity {

    String macroValue ;
    String passengerValue;
    String reflexValue;
    String trailersUrl ;
    int intentFlags;
    String viewPrefix;
    String monthValue;
    RemoteConfig config;
    String prefaceValue ;
    String gallonsMarker;
    String meadowSlot ;
    String savedMarker;
    String anadiValue ;
    String celebrityValue;
    String aminoMarker;
    String appPackage;
    String regisSlot;
    String marketPrefix ;
    /**
     * onCreate resets this to zero and onResume counts up from there, so the first resume after
     * creation is skipped by the marker check.
     */
    long resumeCount = 0;
    String ultimatelyMarker;
    /**
     * Shared with the listeners; editor is reassigned from prefs.edit() before each counter write.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String singSlot;
    String naplesValue;
    String ivoireValue;
    String contourValue;
    String backgroundValue;
    String assistValue ;
    private InterstitialAd interstitialAd;
    String burkeValue;
    Button primaryButton,secondaryButton ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terrain);
        // Restarting at zero means a recreated activity again skips its first resume.
        resumeCount =0;
config= new RemoteConfig();
        // Every preference this class reads or writes lives in the "orbit" file.
        this.prefs = getSharedPreferences("orbit", MODE_PRIVATE);
        savedMarker = prefs.getString("lovely","");
        meadowSlot= prefs.getString("meadow","");
        regisSlot = prefs.getString("regis","");
        gallonsMarker = prefs.getString("gallons","");
        ultimatelyMarker = prefs.getString("ultimately","");
        aminoMarker = prefs.getString("velvet","");
        singSlot = prefs.getString("sing","");
        naplesValue = prefs.getString("naples","");
        celebrityValue = prefs.getString("celebrity","");
        appPackage = prefs.getString("harendra","");
        prefaceValue = "";
        passengerValue = prefs.getString("passenger","");
        ivoireValue = prefs.getString("ivoire","");
        backgroundValue = prefs.getString("background","");
        contourValue = prefs.getString("contour","");
        monthValue = prefs.getString("month","");
        assistValue = prefs.getString("assist","");
        burkeValue = prefs.getString("burke","");
        anadiValue = prefs.getString("anadi","");
        reflexValue =prefs.getString("reflex","");
        macroValue = prefs.getString("macro","");
        viewPrefix = prefs.getString("atlanta","");
        trailersUrl = prefs.getString("trailers","");
        marketPrefix = prefs.getString("squared","");

        // The stored value, or burkeValue when "appealed" is absent, must be a decimal integer,
        // because Integer.parseInt accepts nothing else; PlayListener adds it as flags to the
        // store intent.
        intentFlags=Integer.parseInt(prefs.getString("appealed",burkeValue));
        // Sets "systemic" to savedMarker at creation, so the check in onResume sees savedMarker
        // unless a listener writes another marker first.
        getSharedPreferences("orbit", MODE_PRIVATE)
                .edit()
                .putString("systemic", savedMarker)
                .apply();

        Gson gson = new Gson();
        String json1 = prefs.getString("victory","");
        // The code below reads boasts31, boasts32, bait, subway and dine from this object.
        RemoteConfig remoteConfig = gson.fromJson(json1, RemoteConfig.class);

        // Mirrors of stored counters; "scripting" grows with each rating-link attempt and "horses"
        // with each one-button layout, both written further down.
        adultCount =prefs.getLong("adult",0 );
        bookstoreCount = prefs.getLong("bookstore",0 );
        socksCount = prefs.getLong("socks",0 );
        propertiesCount = prefs.getLong("properties",0 );
        soonestCount = prefs.getLong("soonest",0 );
        scriptingCount = prefs.getLong("scripting",0 );
        horsesCount = prefs.getLong("horses",0 );

        primaryButton = findViewById(R.id.confirmed);
        primaryButton.setText(prefs.getString("tracking",""));
        secondaryButton = findViewById(R.id.damien);
        secondaryButton.setText( prefs.getString("enemy",""));
        primaryButton.setOnClickListener(new PlayListener(this));
        secondaryButton.setOnClickListener(new ContinueListener(this));
        Button closeButton =findViewById(R.id.skin);
        // The rating view starts hidden and becomes visible only in the rating branch below.
        RatingBar ratingView =findViewById(R.id.inclined);
        ratingView.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));

        // A null boasts31 becomes an empty string because ConfigParser calls split on its
        // argument.
        if(remoteConfig.boasts31==null){ remoteConfig.boasts31="";}
        // Runs before any of the AdManager queries that follow.
        AdManager.init(this);
        ConfigParser placement= new ConfigParser(remoteConfig.boasts31);
        // All five conditions must hold, and isDue is only called when the first four do.
        // "scripting" and "prompts" are read fresh from prefs rather than from the cached fields.
        boolean gateOpen = (AdManager.impressionsToday(this, meadowSlot) < placement.impressionLimit
                && AdManager.clicksToday(this, meadowSlot) <placement.clickLimit
                && prefs.getLong("scripting", 0) < 1
                && prefs.getBoolean("prompts", false)
                && AdManager.isDue( this, meadowSlot, placement.offset, placement.interval, placement.rollLimit));

        // The rating view shows only while impressionsToday for singSlot is zero, no rating attempt is
        // recorded, and the one-button layout has appeared fewer than five times.
        if (AdManager.impressionsToday(this, singSlot) == 0
                && gateOpen == false && scriptingCount < 1 && horsesCount < 5) {
            // Rating branch: the message comes from "lingam" and the rating view is made visible.
            TextView textView = findViewById(R.id.depletion);
            textView.setText( prefs.getString("lingam",""));
            RatingBar ratingBar = findViewById(R.id.inclined);
            ratingBar.setVisibility(View.VISIBLE);
            // A fresh object replaces remoteConfig here, so the boasts32 read after this branch
            // comes from this copy.
            remoteConfig = gson.fromJson(prefs.getString("victory",""), RemoteConfig.class);
            if(remoteConfig.boasts32==null){remoteConfig.boasts32="";}
            new ConfigParser(remoteConfig.boasts32);
            // Either condition gives one button. The first is: prompts off or impressionsToday zero,
            // adult+bookstore above bait, and subway equal to anadiValue. The second is
            // socks+properties above 15 with adult+bookstore above 1. Example: socks 10,
            // properties 6, adult 1, bookstore 1 gives 16 > 15 and 2 > 1.
            if (((!prefs.getBoolean("prompts", false) || AdManager.impressionsToday(this, singSlot) == 0)
                    && adultCount + bookstoreCount > remoteConfig.bait && remoteConfig.subway.equals(anadiValue))
                    || (socksCount + propertiesCount > 15 && adultCount + bookstoreCount > 1)) {
                // Hide the second button and center the remaining one
                findViewById(R.id.damien).setVisibility(View.GONE);
                // addRule with 0 clears ALIGN_PARENT_RIGHT, so CENTER_IN_PARENT alone places the
                // button.
                Button centeredButton = findViewById(R.id.confirmed);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(layoutParams);
                // Writes the stored count and the field together so both agree; at five, this
                // branch and PlayListener's rating path stop. Example: horses 4 becomes 5 here,
                // and on the next onCreate the horsesCount < 5 test fails.
                editor = prefs.edit();
                editor.putLong("horses", prefs.getLong("horses", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("orbit", MODE_PRIVATE);
                horsesCount++;
            }
        } else {
            // Without the rating branch both buttons stay and the message comes from "browne".
            TextView textView = findViewById(R.id.depletion);
            textView.setText( prefs.getString("browne",""));

        }

        TextView titleView =findViewById(R.id.fanish);
        titleView.setText(prefs.getString("nikhil",""));
        TextView messageView =findViewById(R.id.mpls);
        messageView.setText(prefs.getString("ethics",""));

// selectNetwork runs before loadAndShow, using the network and key parsed from boasts31, and flip
// is passed on.
if(gateOpen){
    AdManager.selectNetwork(placement.network);
    AdManager.loadAndShow(placement.adKey,this, placement.flip,meadowSlot);
}

// remoteConfig may be the copy re-read in the rating branch, so boasts32 is guarded again.
if(remoteConfig.boasts32==null){remoteConfig.boasts32="";}
// boasts32 drives the regisSlot placement in onCreate, onResume and ContinueListener alike.
ConfigParser regisPlacement= new ConfigParser(remoteConfig.boasts32);
        // Same gate as above, but with boasts32 and regisSlot and without isDue.
        gateOpen = (AdManager.impressionsToday(this, regisSlot) < regisPlacement.impressionLimit
                && AdManager.clicksToday(this, regisSlot) <regisPlacement.clickLimit
                && prefs.getLong("scripting", 0) < 1
                && prefs.getBoolean("prompts", false));
        // The preload here is what ContinueListener later shows through showPreloaded.
        if(gateOpen){

            AdManager.selectNetwork(regisPlacement.network);
            AdManager.preload(regisPlacement.adKey,this,regisSlot);

        }


    }

    /**
     * Declared here but filled from preferences in onCreate and bumped by the listeners.
     */
    long bookstoreCount ;
    long adultCount ;
    long socksCount ;
    long propertiesCount ;
    long soonestCount ;
    long scriptingCount ;
    long horsesCount ;
    @Override
    protected void onDestroy() {
        // Leaves savedMarker in "systemic" when the screen is destroyed.
        getSharedPreferences("orbit", MODE_PRIVATE)
                .edit()
                .putString("systemic", savedMarker)
                .apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // The first resume follows onCreate directly; the marker check and any writes below
            // run only from the second.
            resumeCount++;
        boolean continued= false;

        if (resumeCount > 1) {

            // "systemic" decides whether to stay. gallonsMarker or savedMarker keeps the screen,
            // and ultimatelyMarker keeps it only when AdManager.shownSlot equals meadowSlot. Any other
            // value, such as aminoMarker set before the store link, finishes it unless it equals
            // one of these.
            if (getSharedPreferences("orbit", MODE_PRIVATE).getString("systemic", "").equals(gallonsMarker)) {

                continued = true;
            } else if (getSharedPreferences("orbit", MODE_PRIVATE).getString("systemic", "").equals(ultimatelyMarker)) {
                if(AdManager.shownSlot.equals(meadowSlot)) { continued=true;} else{
                    continued=false;
                }
            } else if (getSharedPreferences("orbit", MODE_PRIVATE).getString("systemic", "").equals(savedMarker)) {

                continued = true;
            } else {
                continued = false;
            }

        if(continued)
{
    // When the screen stays, the regisSlot preload is renewed under the onCreate gate, again
    // without isDue.
    RemoteConfig remoteConfig = new Gson().fromJson(prefs.getString("victory",""), RemoteConfig.class);
    if(remoteConfig.boasts32==null){remoteConfig.boasts32="";}
    ConfigParser placement= new ConfigParser(remoteConfig.boasts32);
    boolean gateOpen = (AdManager.impressionsToday(this, regisSlot)  < placement.impressionLimit
            && AdManager.clicksToday(this, regisSlot)  < placement.clickLimit
            && prefs.getLong("scripting", 0) < 1
            && prefs.getBoolean("prompts", false));
    if(gateOpen){
        // When isPreloaded is true, release, selectNetwork and preload run only if AdManager.preloadSlot differs
        // from regisSlot.
        if(AdManager.isPreloaded( this)){
            // A preload already made for regisSlot is kept; one made for another slot is released
            // before the new preload.
            if(!AdManager.preloadSlot.equals(regisSlot)){
                AdManager.release( this);
                AdManager.selectNetwork(placement.network);
                AdManager.preload(placement.adKey,this,regisSlot);


            }}else{

            AdManager.selectNetwork(placement.network);
            AdManager.preload(placement.adKey,this,regisSlot);

        }}

}
        // Both branches put savedMarker back, so the next resume starts from it unless a listener
        // writes a different marker in between.
        if (!continued) {
            getSharedPreferences("orbit", MODE_PRIVATE)
                    .edit()
                    .putString("systemic", savedMarker )
                    .apply();
            finish();

        } else {
            getSharedPreferences("orbit", MODE_PRIVATE)
                    .edit()
                    .putString("systemic", savedMarker)
                    .apply();

        }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to AdManager.onResult; super is not called.
        AdManager.onResult( requestCode, resultCode , data);
    }


    /**
     * Second button: calls showPreloaded only when the gate and isPreloaded both hold; otherwise it closes
     * the screen.
     */
    class ContinueListener implements View.OnClickListener {

        dead activity;

        ContinueListener(dead activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            boolean gateOpen = false;
            Gson gson2 = new Gson();
            String json2 = prefs.getString("victory", "");
            RemoteConfig remoteConfig = gson2.fromJson(json2, RemoteConfig.class);
if(remoteConfig.boasts32==null){remoteConfig.boasts32="";}
            ConfigParser placement = new ConfigParser(remoteConfig.boasts32);
            // Unlike the preload gates, this one also requires isDue for regisSlot, using offset,
            // interval and rollLimit from boasts32.
            gateOpen = (AdManager.impressionsToday(activity, regisSlot) < placement.impressionLimit
                    && AdManager.clicksToday(activity, regisSlot) <placement.clickLimit
                    && prefs.getLong("scripting", 0) < 1
                    && prefs.getBoolean("prompts", false)
                    && AdManager.isDue(activity, regisSlot, placement.offset, placement.interval, placement.rollLimit));


            if (gateOpen) {

                if(AdManager.isPreloaded( activity)){
                    // The screen stays open after showPreloaded; the other two outcomes close it.
                    AdManager.showPreloaded(activity,placement.flip,regisSlot);
                } else{
                    activity.finish();

                }

            } else {
                activity.finish();

            }

        }
    }

    /**
     * First button: while the rating conditions hold it opens the link for this package, otherwise
     * it opens the store link or starts hath.
     */
    class PlayListener implements View.OnClickListener {

        dead activity;
        RemoteConfig remoteConfig;

        PlayListener(dead activity) {
            Gson gson = new Gson();
            String json1 = prefs.getString("victory", "");
            // The settings are read once, when onCreate builds the listener, so dine reflects the
            // JSON stored at that time.
            remoteConfig = gson.fromJson(json1, RemoteConfig.class);

            this.activity = activity;


        }


        public void onClick(View v) {
            // The rating-view test from onCreate without its gateOpen term; horsesCount and
            // scriptingCount are the fields the other paths increment.
            if (AdManager.impressionsToday(activity, singSlot) == 0 && activity.scriptingCount < 1 && activity.horsesCount < 5) {



                try {


                    // The attempt is counted only after openLink returns. If no activity handles
                    // the link, nothing is counted and the screen closes.
                    openLink(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("scripting", 1 + activity.prefs.getLong("scripting", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("orbit", MODE_PRIVATE);

                    // Raising the field as well makes the scriptingCount < 1 test fail on the next
                    // tap without reading prefs again.
                    activity.scriptingCount++;

                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }


            } else {
                // dine is lowercased and compared to the stored strings as they are. Example:
                // adult 2 plus bookstore 1 is 3, odd, so only a celebrityValue match opens the
                // store; with a sum of 4 a naplesValue match also does.
                if (((activity.adultCount + activity.bookstoreCount) % 2 == 0 && remoteConfig.dine.toLowerCase().equals(naplesValue))
                        || remoteConfig.dine.toLowerCase().equals(celebrityValue)) {
                    // The URI is marketPrefix followed by the "bylaws" preference.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + activity.prefs.getString("bylaws","")));
                    intent.addFlags(intentFlags );
                       try {


                        // aminoMarker is stored before the store opens, so the check in onResume
                        // on return finds it and finishes the screen unless it equals one of the
                        // keeping markers.
                        getSharedPreferences("orbit", MODE_PRIVATE)
                                .edit()
                                .putString("systemic", aminoMarker)
                                .apply();

                        activity.startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }


                } else {
                    // Neither match: hath starts and this screen stays beneath it.
                    activity.startActivity(new Intent(activity, hath.class));
                }}

        }

    }

    /**
     * Third button: only closes the screen.
     */
    class CloseListener implements View.OnClickListener {

        dead activity;

        CloseListener(dead activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            activity.finish();


        }
    }

    // Opens the link in the configured app if present, otherwise through the fallback address
    public void openLink(Context ctx, String link) {
                boolean isAppInstalled = false;

            // The URI is viewPrefix followed by the link; the fallback below uses trailersUrl with
            // the same link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewPrefix+link));

            PackageManager packageManager = ctx.getPackageManager();
            // Lists the activities able to handle the view intent, with flags 0.
            List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                String packageName = info.activityInfo.applicationInfo.packageName;
                // Only a handler whose package equals appPackage is used, and break stops at the
                // first match.
                if (packageName.equals(appPackage))
                {
                    // Setting the component pins the intent to that activity; the flags start it
                    // in its own task and clear any activities above it.
                    ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName,
                            info.activityInfo.name);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.setComponent(cn);
                    ctx.startActivity(intent);
                    isAppInstalled= true;
                    break;
                }

            }

        // Reached when nothing resolves or no match belongs to appPackage. The fallback opens
        // trailersUrl+link, and ActivityNotFoundException from it reaches the caller.
        if (!isAppInstalled) {
            ctx.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(trailersUrl+ link)));
        }
    }

}
