/*
 * Shows a gallery of bundled images, decodes the selected one into a full-size preview, and can
 * set it as the wallpaper, share it through a FileProvider URI, or copy it to Downloads and
 * register it with the media store. At startup, loadSettings() decodes a raw resource into the
 * "orbit" preferences, and onCreate copies many of those strings into fields. onCreate then
 * compares the cached config (JSON under "victory", version under "facing") with a version number
 * read from Firebase, and applyConfig() uses the config to drive AdManager placements. Most
 * methods share the prefs and editor pair: they write through editor, call apply(), then fetch
 * prefs again. Counters in the preferences track launches, wallpaper sets and saves, and each
 * successful set or save opens the dead activity.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that shows a gallery of bundled wallpapers and can set, share or save the selected one.
 * Its settings live in the "orbit" preferences, which loadSettings() seeds from a raw resource at
 * startup.
 */
public class nicholas extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * These fields are filled from the preferences in onCreate, and each is empty when its key is
     * absent. Several serve as building blocks rather than whole values: resourceType is the def
     * type for getIdentifier, dateColumn and mimeTypeColumn are media store column names,
     * shareFolder is the cache subfolder for sharing, and the path pieces are joined into file
     * names.
     */
    String ivoireValue,savedMarker,imageName,contourValue,bassValue,ultimatelyMarker,gallonsMarker,recordPrefix,nickSlot,dateColumn,errorSuffix,reflexValue,vaseMarker,emptyString,backgroundValue,maganSlot,macroValue,alitoMarker,akshanSlot,hassanSlot,shareFolder,ridesSlot,chooserTitle,meadowSlot,anadiValue,caboValue,mimeTypeColumn,debugTerms,defaultTerms,regisSlot,gradValue,cleavageMarker,burkeValue,resourceType,monthValue,lobbySlot;

    /**
     * lookupAnswered is set by both callbacks of the remote version lookup. While selectionPaused
     * is true, onItemSelected cancels a pending decode but starts no new one.
     */
    boolean lookupAnswered,selectionPaused;

    /**
     * prefs is fetched again after each apply() in this class, so every read that follows sees the
     * values just written.
     */
    SharedPreferences prefs;
    /**
     * editor is replaced by prefs.edit() at several points, and each batch of puts ends with
     * apply().
     */
    SharedPreferences.Editor editor;
    /**
     * rollRange bounds every random draw. pendingAction 1 resumes a save and 2 a share after the
     * permission answer. viewCount counts getView calls since the last showPreloadedAd trigger.
     */
    int permissionRequestCode,rollRange,pendingAction,viewCount=0;
    /**
     * The random draw for this launch, in 1..rollRange, which applyConfig() compares with the
     * config's fairies value.
     */
    long roll;
    /**
     * Version of the locally cached config; 0 means none was cached before cacheDefaultConfig()
     * runs.
     */
    Long cachedVersion;
    /**
     * Version read from the remote "thoughts" child; it stays null until the lookup answers.
     */
    Long remoteVersion;

    FirebaseDatabase database;

    DatabaseReference versionRef;
    /**
     * resumeCount counts onResume calls of this instance. shownCount counts getView triggers and
     * selects which threshold, jyran or incentive, applies next.
     */
    long resumeCount=0,shownCount=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        shownCount=0;prefs = getSharedPreferences("orbit", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Must run after prefs is assigned, because it edits through it. It must also run before
        // the reads below, since they read keys it writes; apply() updates the in-memory values at
        // once.
        loadSettings();
        emptyString = "";

        // loadSettings() has just written these keys, so each read sees the decoded value, or an
        // empty string when the resource lacks that key.
        gradValue = prefs.getString("grad", emptyString);
        burkeValue = prefs.getString("burke", emptyString);
        vaseMarker = prefs.getString("vase", emptyString);
        akshanSlot = prefs.getString("akshan", emptyString);
        maganSlot = prefs.getString("magan", emptyString);
        alitoMarker = prefs.getString("alito", emptyString);
        lobbySlot = prefs.getString("lobby", emptyString);
        hassanSlot = prefs.getString("hassan", emptyString);
        savedMarker = prefs.getString("lovely", emptyString);
        meadowSlot = prefs.getString("meadow", emptyString);
        regisSlot = prefs.getString("regis", emptyString);
        cleavageMarker = prefs.getString("cleavage", emptyString);
        nickSlot = prefs.getString("nick", emptyString);
        ridesSlot = prefs.getString("rides", emptyString);
        recordPrefix = prefs.getString("promotes", emptyString);
        ultimatelyMarker = prefs.getString("ultimately", emptyString);
        gallonsMarker = prefs.getString("gallons", emptyString);
        debugTerms = prefs.getString("buddies", emptyString);
        defaultTerms = prefs.getString("meet", emptyString);
        errorSuffix = prefs.getString("passenger", emptyString);
        ivoireValue = prefs.getString("ivoire", emptyString);
        shareFolder = prefs.getString("afford", emptyString);
        backgroundValue = prefs.getString("background", emptyString);
        bassValue = prefs.getString("bass", emptyString);
        contourValue = prefs.getString("contour", emptyString);
        monthValue = prefs.getString("month", emptyString);
        reflexValue = prefs.getString("reflex", emptyString);
        macroValue = prefs.getString("macro", emptyString);
        caboValue = prefs.getString("cabo", emptyString);
        dateColumn = prefs.getString("artificial", emptyString);
        mimeTypeColumn = prefs.getString("ekagrah", emptyString);
        anadiValue = prefs.getString("anadi", emptyString);
        resourceType = prefs.getString("officially", emptyString);
        chooserTitle = prefs.getString("theft", emptyString);

        // The stored value must parse as a number. A missing key falls back to gradValue, and an
        // empty string makes Long.parseLong throw, ending onCreate.
        defaultVersion = Long.parseLong(prefs.getString("excessive", gradValue));

        // Parsed the same way, so an empty or non-numeric value throws here too.
        audiobooksValue = Long.parseLong(prefs.getString("audiobooks", gradValue));

        // Reads the same key as defaultVersion, so both hold the same number; here it must also
        // fit in an int, or parseInt throws.
        rollRange = Integer.parseInt(prefs.getString("excessive", gradValue));
        try {
            // The result is discarded. Looking up this app's own package only logs a
            // NameNotFoundException.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

            viewCount =0;
           // Runs before any other AdManager call in this class.
           AdManager.init( nicholas.this);
        // nextInt requires rollRange > 0. The result lies in 1..rollRange; with rollRange 100 it is 1 to
        // 100.
        roll = new Random().nextInt(rollRange) + 1;

        // A fresh editor collects the per-launch bookkeeping. "soonest" counts launches across
        // runs (4 becomes 5), while "adult", "bookstore" and "horses" restart at 0 on each launch.
        editor = prefs.edit();
        editor.putString("systemic", alitoMarker);
        long soonest = prefs.getLong("soonest", 0);
        soonest++;
        editor.putLong("soonest", soonest);
        editor.putLong("adult", 0);
        editor.putLong("bookstore", 0);
        editor.putLong("horses", 0);


            // Each named slot gets its own random value in 1..rollRange, stored under "prithvi" plus
            // that name.
            editor.putLong("prithvi"+akshanSlot, new Random().nextInt(rollRange) + 1);

            editor.putLong("prithvi"+maganSlot, new Random().nextInt(rollRange) + 1);


            editor.putLong("prithvi"+lobbySlot, new Random().nextInt(rollRange) + 1);


            editor.putLong("prithvi"+hassanSlot, new Random().nextInt(rollRange) + 1);

            editor.putLong("prithvi"+meadowSlot, new Random().nextInt(rollRange) + 1);


            editor.putLong("prithvi"+regisSlot, new Random().nextInt(rollRange) + 1);

            editor.putLong("prithvi"+nickSlot, new Random().nextInt(rollRange) + 1);


            editor.putLong("prithvi"+ridesSlot, new Random().nextInt(rollRange) + 1);



        // "prompts" starts true on each launch. applyConfig() may clear it, and every placement
        // check requires it.
        editor.putBoolean("prompts",true);


        // Error toasts stay off unless applyConfig() finds the config terms equal to debugTerms.
        editor.putBoolean("vapor",false);
        editor.putString("rebecca", prefs.getString("verified", emptyString));
        editor.apply();
        // Fetched again after apply(), the same pattern that follows every commit in this class.
        prefs = getSharedPreferences("orbit", MODE_PRIVATE);
            // The gallery is built before any config work, so it appears whether or not the
            // network lookup succeeds.
            showGallery();
            Gson gson = new Gson();
            String json = prefs.getString("victory", emptyString);
            // Pairs the config parsed from the local JSON with its cached version.
            cachedRecord = new ConfigRecord();

        cachedVersion=0L;
            // An empty "victory" means no cached config. cachedVersion then stays 0, so cacheDefaultConfig() stores
            // the local defaults under version defaultVersion.
            if (!json.equals(emptyString)) {
                cachedRecord.stalls = gson.fromJson(json, RemoteConfig.class);
                cachedVersion = prefs.getLong("facing", 0);
                cachedRecord.thoughts = cachedVersion;
            }
            // Worked case: on a first launch "victory" is empty, so cacheDefaultConfig() stores
            // the defaults and cachedVersion becomes defaultVersion. The fallback checks below
            // then pass, and the defaults apply even offline.
            if (cachedVersion==0L) {
                cacheDefaultConfig();
                cachedVersion = defaultVersion;
            }
            // Offline, no Play services, an exception during setup and a cancelled lookup all end
            // the same way: the cached config is applied only when cachedVersion is at least
            // defaultVersion.
            if (isOnline()) {

                try {
                    if (hasPlayServices(nicholas.this))

                    {
                        // Cleared before the lookup so the callback's null check refers only to
                        // this read.
                        remoteVersion = null;

                        database = FirebaseDatabase.getInstance();


                        // The remote record lives at recordPrefix joined with the "dhavalachandra"
                        // preference. Every Firebase read and write in this class uses that path,
                        // and the version sits in its "thoughts" child.
                        versionRef = database.getReference(recordPrefix+prefs.getString("dhavalachandra", emptyString)).child("thoughts");
                        lookupAnswered = false;
                        // Reads only the remote version number. Equal to the cached version means
                        // the cache is used as is. 999 counts as equal once the cached version has
                        // reached defaultVersion. Any other value fetches the whole record through
                        // fetchRecord().
                        database.getReference(recordPrefix+prefs.getString("dhavalachandra", emptyString)).child("thoughts").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                lookupAnswered = true;
                                remoteVersion = dataSnapshot.getValue(Long.class);
                                // No remote record yet: writeDefaultRecord() writes the default one and the
                                // comparison continues as if it held version defaultVersion.
                                if (remoteVersion == null) {
                                    writeDefaultRecord();
                                    remoteVersion=defaultVersion;
                                }
                                if (remoteVersion.longValue() == cachedVersion.longValue()) {
                                    applyConfig();
                                } else {
                                    // With defaultVersion 3: a cachedVersion of 3 and a remote 999
                                    // apply the cache, while a cachedVersion of 2 and a remote 999
                                    // fetch the record.
                                    if(remoteVersion.longValue()==999L&&cachedVersion>=defaultVersion){
                                        applyConfig();
                                    }else{
                                        fetchRecord();
                                    }

                                }
                            }


                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                lookupAnswered = true;
                                    // Reads the flag fresh from the preferences, so a true value
                                    // set by an earlier applyConfig() is seen.
                                    boolean showErrors = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                                    if(showErrors) {
                                        Toast.makeText(nicholas.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                // Without a remote answer, the cached config is applied only when
                                // its version is at least defaultVersion.
                                if(cachedVersion>=defaultVersion){
                                    applyConfig();
                                }
                            }
                        });


                    }
                    else
                    {
                        // Play services are unavailable, so no lookup is made and a fixed message
                        // appears only when error toasts are on.
                        boolean showErrors = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                        if(showErrors) {
                            Toast.makeText(nicholas.this, "leather", Toast.LENGTH_LONG).show();
                        }
                        if(cachedVersion>=defaultVersion){
                            applyConfig();
                        }
                    }

                }
                catch (Exception e)
                {
                    // Any exception thrown while setting up the Firebase read ends here, with the
                    // same versioned fallback.
                    boolean showErrors = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                    if(showErrors) {
                        Toast.makeText(nicholas.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if(cachedVersion>=defaultVersion){
                        applyConfig();
                    }

                }
            }
            else
            {
                if(cachedVersion>=defaultVersion){
                    applyConfig();
                }
            }



    }

    /**
     * The request code is not inspected. onRequestPermissionsResult decides what to resume from
     * pendingAction.
     */
    private void requestStoragePermission() {
        String[] permsReq={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this,permsReq,permissionRequestCode);

    }

    /**
     * cachedRecord comes from the local JSON in onCreate, and fetchedRecord from the remote read
     * in fetchRecord().
     */
    ConfigRecord cachedRecord,fetchedRecord;

    /**
     * defaults is rebuilt by both default writers. config is parsed again from "victory" by
     * applyConfig(), showPreloadedAd() and getView(), and onResume reads whichever copy was parsed
     * last.
     */
    RemoteConfig defaults,config;
    /**
     * Writes the default record, version defaultVersion, to the remote path. It replaces whatever is
     * stored there. It needs database, so it is only called from inside the lookup listener.
     */
    private void writeDefaultRecord() {
        defaults=new RemoteConfig();
        // Each numeric default must parse as a long. An absent key gives an empty string, and
        // parseLong then throws.
        defaults.fairies=Long.parseLong(prefs.getString("rafting", emptyString));
        defaults.syntax=0L;
        defaults.jyran=Long.parseLong(prefs.getString("sewing", emptyString));
        defaults.incentive=Long.parseLong(prefs.getString("ashutosh", emptyString));
        defaults.bait=Long.parseLong(prefs.getString("yashodhan", emptyString));
        defaults.subway=prefs.getString("poets", emptyString);
        defaults.dine=prefs.getString("trucks", emptyString);
        defaults.attract=prefs.getString("bylaws", emptyString);
        defaults.terms=defaultTerms;
        // The eight boasts strings start empty, so ConfigParser gets "" for boasts21 and boasts22
        // until a remote record supplies values.
        defaults.boasts11 =emptyString;
        defaults.boasts12 =emptyString;
        defaults.boasts21 =emptyString;
        defaults.boasts22 =emptyString;
        defaults.boasts31 =emptyString;
        defaults.boasts32 =emptyString;
        defaults.boasts41 =emptyString;
        defaults.boasts42 =emptyString;
        ConfigRecord record=new ConfigRecord();
        record.thoughts=defaultVersion;
        record.stalls=defaults;
        // setValue replaces the whole record at the path, so the "thoughts" child now holds
        // defaultVersion as well.
        database.getReference(recordPrefix+prefs.getString("dhavalachandra", emptyString)).setValue(record);
    }

    /**
     * Same defaults as writeDefaultRecord(), but cached locally as JSON under "victory" with version "facing"
     * = defaultVersion instead of being sent remotely.
     */
    private void cacheDefaultConfig() {
        defaults=new RemoteConfig();
        defaults.fairies=Long.parseLong(prefs.getString("rafting", emptyString));
        defaults.syntax=0L;
        defaults.jyran=Long.parseLong(prefs.getString("sewing", emptyString));
        defaults.incentive=Long.parseLong(prefs.getString("ashutosh", emptyString));
        defaults.bait=Long.parseLong(prefs.getString("yashodhan", emptyString));
        defaults.subway=prefs.getString("poets", emptyString);
        defaults.dine=prefs.getString("trucks", emptyString);
        defaults.attract=prefs.getString("bylaws", emptyString);
        defaults.terms=defaultTerms;
        defaults.boasts11 =emptyString;
        defaults.boasts12 =emptyString;
        defaults.boasts21 =emptyString;
        defaults.boasts22 =emptyString;
        defaults.boasts31 =emptyString;
        defaults.boasts32 =emptyString;
        defaults.boasts41 =emptyString;
        defaults.boasts42 =emptyString;
        Gson gson =new Gson();
        // Only the RemoteConfig part is serialized, and its version goes under "facing". This is
        // the same layout fetchRecord() writes.
        String json=gson.toJson(defaults);
        editor.putLong("facing",defaultVersion);
        editor.putString("victory",json);
        editor.apply();
        prefs = getSharedPreferences("orbit", MODE_PRIVATE);
    }

    /**
     * Fetches the whole remote record and replaces the cached JSON and version. When the record is
     * null, nothing is cached and applyConfig() is not called.
     */
    private void fetchRecord() {
        database.getReference(recordPrefix+prefs.getString("dhavalachandra", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fetchedRecord=null;

                // Firebase maps the snapshot's children onto ConfigRecord fields by name:
                // "thoughts" becomes the version and "stalls" the config.
                fetchedRecord = dataSnapshot.getValue(ConfigRecord.class);
                if(fetchedRecord!=null){
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json=gson.toJson(fetchedRecord.stalls);
                    editor.putString("victory",json);
                    editor.putLong("facing",fetchedRecord.thoughts);
                    editor.apply();
                    prefs=getSharedPreferences("orbit", MODE_PRIVATE);
                    applyConfig();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The fixed message shows whether or not error toasts are on, and the cache is
                // left as it was.
                Toast.makeText(nicholas.this, "papua", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config. "victory" must already hold JSON, which the callers ensure by
     * running only after cacheDefaultConfig() or fetchRecord() stored it.
     */
    private void applyConfig() {
        // The value read here is discarded; the next line reads the key again.
        prefs.getString("victory", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(prefs.getString("victory", emptyString), RemoteConfig.class);
        // With roll uniform in 1..rollRange, "prompts" stays on with probability fairies/rollRange.
        // With rollRange 100 and fairies 30, that is about 30% of launches.
        if (roll > config.fairies) {
                editor.putBoolean("prompts", false);
                editor.apply();
            prefs = getSharedPreferences("orbit", MODE_PRIVATE);
        }

        // A match with debugTerms skips every placement in this method and only turns on error
        // toasts.
        if (config.terms.equals(debugTerms)) {
                editor.putBoolean("vapor", true);
                editor.apply();
                prefs = getSharedPreferences("orbit", MODE_PRIVATE);
        } else {
            // The ConfigParser constructor always gets a string; a missing field becomes empty.
            if (config.boasts21 == null) {
                config.boasts21 = "";
            }
            ConfigParser placement;
            // ConfigParser turns the boasts21 string into limits, network, key and timing. The
            // lobbySlot placement loads and shows at once when today's impressions and clicks are
            // below their limits, "scripting" is below 1, "prompts" is true, and isDue agrees.
            placement = new ConfigParser(config.boasts21);
            if (AdManager.impressionsToday(nicholas.this, lobbySlot) < placement.impressionLimit && AdManager.clicksToday(nicholas.this, lobbySlot) <placement.clickLimit &&
                    prefs.getLong("scripting", 0) < 1 && prefs.getBoolean("prompts", false)) {
                if(AdManager.isDue(nicholas.this, lobbySlot, placement.offset, placement.interval, placement.rollLimit)){
                    AdManager.selectNetwork(placement.network);
                    AdManager.loadAndShow(placement.adKey, nicholas.this, placement.flip,lobbySlot);
                }
            }
            if (config.boasts22 == null) {
                config.boasts22 = "";
            }

            // The hassanSlot placement is only preloaded here. showPreloadedAd() and onResume
            // decide later whether it is shown or reloaded.
            placement = new ConfigParser(config.boasts22);
            if (AdManager.impressionsToday(nicholas.this, hassanSlot) < placement.impressionLimit && AdManager.clicksToday(nicholas.this, hassanSlot) <
                    placement.clickLimit && prefs.getLong("scripting", 0) < 1 && prefs.getBoolean("prompts", false)) {
                AdManager.selectNetwork(placement.network);
                AdManager.preload(placement.adKey, nicholas.this,hassanSlot);
            }
        }
    }
    /**
     * Checks only the write permission; requestStoragePermission() asks for both read and write.
     */
    public boolean hasStoragePermission() {
        // Returns true only when write access is already granted.
        int result = ContextCompat.checkSelfPermission(nicholas.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else return false;
    }
    /**
     * These two static setters let DecodeTask, which keeps its own owner reference, update the
     * owner's preview bitmap and its task field.
     */
    static void setPreviewBitmap(nicholas owner,Bitmap bitmap) {
        owner.previewBitmap=bitmap;
    }
    static void setDecodeTask(nicholas owner,DecodeTask task) {
        owner.decodeTask=task;
    }
    /**
     * Index is the gallery position and selects from imageIds, the same list the preview decodes
     * from. afterWallpaperSet() runs only when setWallpaper did not throw.
     */
    private void setWallpaperAt(int position) {
        // The try-with-resources statement closes the stream even if setWallpaper fails; only an
        // IOException is caught and logged.
        try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            afterWallpaperSet();
        } catch (IOException e) {
            Log.e("kanu", e.getMessage());
        }
    }
    /**
     * Shows the "hassan" slot's preloaded ad when its limits allow, read fresh from the cached config.
     */
    private void showPreloadedAd(){
        // Parsed again so that a config stored by a fetchRecord() finishing after applyConfig() is
        // used.
        config = new Gson().fromJson(prefs.getString("victory", emptyString), RemoteConfig.class);
        if (config.boasts22 == null) {
            config.boasts22 = "";
        }
        ConfigParser placement = new ConfigParser(config.boasts22);
        if (AdManager.impressionsToday(nicholas.this, hassanSlot) < placement.impressionLimit && AdManager.clicksToday(nicholas.this, hassanSlot) <
                placement.clickLimit && prefs.getLong("scripting", 0) < 1 && prefs.getBoolean("prompts", false)) {

           // It shows only when the slot is due and something is preloaded; otherwise nothing
           // happens and the preload is kept.
           if(AdManager.isDue(nicholas.this, hassanSlot, placement.offset, placement.interval, placement.rollLimit)&&AdManager.isPreloaded(nicholas.this)){
               AdManager.showPreloaded(nicholas.this,placement.flip,hassanSlot);
           }
        }
    }
    /**
     * Decodes the full-size image for the selected position off the main thread. cancelDecode() also
     * stops a decode already in progress.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Each task has its own Options, so requestCancelDecode() stops only this task's decode.
         */
        BitmapFactory.Options decodeOptions;
        nicholas owner;
        DecodeTask(nicholas owner) {
            this.owner=owner;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 keeps full color at 4 bytes per pixel. Dithering stays off during the
            // decode and is turned on for the drawable when it is drawn.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void cancelDecode() { decodeOptions.requestCancelDecode(); super.cancel(true); }
        /**
         * params[0] is the gallery position passed by onItemSelected.
         */
        @Override protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.imageIds.get(params[0]), decodeOptions);
            }catch (java.lang.OutOfMemoryError e) {

                // On OutOfMemoryError it returns null, which onPostExecute ignores, so the
                // previous preview stays on screen.
                return null;
            }
        }
        @Override protected void onPostExecute(Bitmap result) {
            if (result == null) return;
            // mCancel is set by requestCancelDecode(), so a result that finishes after
            // cancellation is recycled instead of shown.
            if (!isCancelled() && !decodeOptions.mCancel) {
                // The bitmap being replaced is recycled, and setPreviewBitmap() records the new one so the
                // next result recycles it in turn.
                if (owner.previewBitmap != null) owner.previewBitmap.recycle();
                owner.preview.setImageBitmap(result);
                nicholas.setPreviewBitmap(owner,result);
                Drawable wallpaperDrawable = owner.preview.getDrawable();
                // Filtering and dithering are enabled on the drawable the ImageView now draws, and
                // postInvalidate() asks for a redraw with them.
                wallpaperDrawable.setFilterBitmap(true);
                wallpaperDrawable.setDither(true);
                owner.preview.postInvalidate();
                // Clearing the field tells onItemSelected and onDestroy that no decode is pending.
                nicholas.setDecodeTask(owner,null);
            } else {

                result.recycle();
            }
        }
    }
    /**
     * imageIds and thumbIds are parallel lists: index i in each refers to the same gallery
     * position.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbIds;

    private Gallery gallery;

    private ImageView preview;
    private Bitmap previewBitmap;
    private DecodeTask decodeTask;
    /**
     * Names that do not resolve (identifier 0) are skipped. Both arrays must resolve one to one,
     * or gallery positions in thumbIds and imageIds stop lining up.
     */
    private void addImageIds(Resources res, String pkg, int imagesArray, int thumbsArray) {
        int imageId = 0;
        String[] names = res.getStringArray(imagesArray);
        for (String extra : names) {
            // resourceType serves as the def type, so each name resolves only within that resource
            // type of this package.
            imageId = res.getIdentifier(extra, resourceType, pkg);
            if (imageId != 0)
                imageIds.add(imageId);
        }
        names = res.getStringArray(thumbsArray);
        for (String extra : names) {
            int thumbId = res.getIdentifier(extra,
                    resourceType, pkg);
            if (thumbId != 0)
                thumbIds.add(thumbId);
        }
    }
    private void loadImageLists() {
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        // The first array names the full images, which go into imageIds, and the second names the
        // thumbnails, which go into thumbIds.
        addImageIds(getResources(),getApplication().getPackageName(),R.array.shrimp,R.array.rendered);
    }
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        nicholas owner;
        ImageAdapter(nicholas owner) {
            this.owner=owner;
            inflater = owner.getLayoutInflater(); }

        /**
         * The gallery length comes from thumbIds, but selected positions are also used to index
         * imageIds.
         */
        @Override public int getCount() { return owner.thumbIds.size(); }
        /**
         * Items are identified only by their position.
         */
        @Override public Object getItem(int position) { return position; }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            viewCount++;
            // The config is parsed on every getView call. When "victory" is empty, config is null
            // and the trigger logic is skipped, though viewCount has already been incremented.
            config = new Gson().fromJson(prefs.getString("victory", emptyString), RemoteConfig.class);
            if(config!=null) {
                if (shownCount == 0) {
                    // With jyran 10, the first trigger needs viewCount above 15, so it comes on
                    // the 16th view. After that the counter resets, and with incentive 8 the next
                    // trigger comes on the 9th view.
                    if ((owner.viewCount - 5) > config.jyran) {
                        owner.showPreloadedAd();
                        owner.viewCount = 0;
                        shownCount+=1;
                    }
                } else {
                    if (owner.viewCount > config.incentive) {
                        owner.showPreloadedAd();
                        owner.viewCount = 0;
                        shownCount+=1;
                    }
                }
            }
            // Recycled views are reused. The root of the skeleton layout must be an ImageView, or
            // the cast fails.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.skeleton, parent, false);

                imageView = (ImageView) convertView;

            } else {
                imageView = (ImageView) convertView;
            }
            int thumbId=owner.thumbIds.get(position);
            imageView.setImageResource(thumbId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("toddler", String.format("identity", thumbId, position));
            }
            return convertView;
        }


    }
    /**
     * Records "ethics" from "damned". "adult" counts wallpaper sets in this launch, since onCreate
     * resets it, while "socks" counts them across launches. Then it opens the dead activity.
     */
    public void afterWallpaperSet(){
        editor=prefs.edit();
        editor.putString("ethics",prefs.getString("damned", emptyString));
        long adult=prefs.getLong("adult",0);
        adult++;editor.putLong("adult",adult);
        long socks=prefs.getLong("socks",0);
        socks++;editor.putLong("socks",socks);
        editor.apply();
        prefs=getSharedPreferences("orbit", MODE_PRIVATE);
        startActivity(new Intent(nicholas.this, dead.class));
    }
    public void afterSave(){
        editor=prefs.edit();
        // Built from the same parts as the file name in save(), so imageName must already be set;
        // save() has to run first.
        editor.putString("ethics", prefs.getString("spectral", emptyString)+prefs.getString("wilcox",emptyString)+bassValue+imageName+backgroundValue+macroValue);
        // "bookstore" counts saves in this launch, since onCreate resets it, while "properties"
        // counts them across launches.
        long bookstore=prefs.getLong("bookstore",0);
        bookstore++;
        editor.putLong("bookstore",bookstore);
        long properties=prefs.getLong("properties",0);
        properties++;editor.putLong("properties",properties);
        editor.apply();
        prefs=getSharedPreferences("orbit", MODE_PRIVATE);
        startActivity(new Intent(nicholas.this, dead.class));
    }
    @Override public void onClick(View v) {

                // showGallery() binds the three buttons: acdbline sets the wallpaper, measure
                // shares and concerned saves, each for the selected gallery position.
                switch (v.getId()) {
                    case R.id.acdbline:
                        setWallpaperAt(gallery.getSelectedItemPosition());
                        break;
                    case R.id.measure:
                        // From API 23 storage permission is granted at runtime. pendingAction records
                        // which action to resume after the user answers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if(hasStoragePermission())
                            {
                                share(gallery.getSelectedItemPosition());
                            }       else{
                                pendingAction=2;
                                requestStoragePermission();

                            }
                        } else {
                            share(gallery.getSelectedItemPosition());
                        }
                        break;
                    case R.id.concerned:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (hasStoragePermission()) {
                                // save() returns false when the copy fails, so afterSave() runs
                                // only after a successful copy.
                                if (save(gallery.getSelectedItemPosition()))
                                    afterSave();
                            } else {
                                pendingAction = 1;
                                requestStoragePermission();
                            }
                        } else {
                            if (save(gallery.getSelectedItemPosition()))
                                afterSave();
                        }
                        break;

                }
            }


/**
 * Decodes the full image, writes it as a PNG into a cache subfolder, then asks FileProvider for a
 * content URI to that file and opens a chooser to send it.
 */
private void share(int position){

    InputStream raw = getResources().openRawResource(imageIds.get(position));
    Bitmap image = BitmapFactory.decodeStream(raw);
    try {
        raw.close();

        File outputDir = new File(getCacheDir(), shareFolder);
        // Creates the cache subfolder if it is missing.
        outputDir.mkdirs();

        FileOutputStream outputStream;
        File file;
        // The name is joined as a plain string. It points at the same file as the one built below
        // only when monthValue is a path separator.
        file = new File(outputDir+monthValue+ivoireValue+backgroundValue+reflexValue);

        outputStream = new FileOutputStream(file);
        // PNG is lossless, so the quality argument rollRange does not change the output.
        image.compress(Bitmap.CompressFormat.PNG, rollRange, outputStream);
        outputStream.close();
    } catch (IOException e) {
        e.printStackTrace();
        // When the write fails, it returns before any intent is built.
        return;
    }
    File outputDir = new File(getCacheDir(), shareFolder);
    File file = new File(outputDir, ivoireValue+backgroundValue+reflexValue);
    // The authority must match the FileProvider declared for this package, and the shareFolder
    // must be one of its shared paths.
    Uri data = FileProvider.getUriForFile(this, "com.JalsaNor.natureimage.naturephoto.naturebackground", file);
    Intent shareIntent;
    if (data != null) {
        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The MIME type comes from the content resolver for the provider URI, and the read grant
        // lets the receiving app open it.
        shareIntent.setDataAndType(data, getContentResolver().getType(data));
        shareIntent.putExtra(Intent.EXTRA_STREAM, data);
        startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }
}
    @Override protected void onDestroy() {
        // AdManager is released before the activity's own teardown.
        AdManager.release(this);
        super.onDestroy();
        // cancel(true) interrupts a running task, and AsyncTask then skips onPostExecute, so a
        // finished decode never touches the destroyed views.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any decode still in progress is stopped before the next one starts, so only the latest
        // selection reaches the preview. While selectionPaused is set, selection only cancels.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }

        if (!selectionPaused) {
            // Each selection starts a new task, and only the most recent one is kept for later
            // cancellation.
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("orbit", MODE_PRIVATE);

            // The first onResume follows onCreate, so with resumeCount 1 nothing more happens.
            // From the second resume on, the block below runs.
            resumeCount += 1;
        // The comparison result is discarded.
        prefs.getString("systemic", emptyString).equals(vaseMarker);
            if(resumeCount>1){
                boolean shouldEnrich=false;
                if(resumeCount==2) {
                    shouldEnrich=(!prefs.getString("systemic", emptyString).equals(gallonsMarker) || prefs.getString("systemic", emptyString).equals(gallonsMarker));

                }if(resumeCount>2){
                    shouldEnrich=true;
                }
                if(shouldEnrich) {
                    // config is the object most recently parsed by applyConfig(),
                    // showPreloadedAd() or getView().
                    if (config.boasts22 == null) {
                        config.boasts22 = "";
                    }
                    ConfigParser placement = new ConfigParser(config.boasts22);


                    // These are the same limits applyConfig() applies to the hassanSlot placement.
                    if (AdManager.impressionsToday(nicholas.this, hassanSlot) < placement.impressionLimit && AdManager.clicksToday(nicholas.this, hassanSlot) < placement.clickLimit && prefs.getLong("scripting", 0) < 1 && prefs.getBoolean("prompts", false)) {
                        if (AdManager.isPreloaded(nicholas.this)){
                            // When isPreloaded() holds, the placement is reloaded only if preloadSlot is not
                            // already hassanSlot.
                            if(!AdManager.preloadSlot.equals(hassanSlot)) {
                                AdManager.release(nicholas.this);
                                AdManager.selectNetwork(placement.network);
                                AdManager.preload(placement.adKey, nicholas.this, hassanSlot);
                            }
                        }else{

                            // Nothing is preloaded, so the placement is preloaded fresh.
                            AdManager.selectNetwork(placement.network);
                            AdManager.preload(placement.adKey, nicholas.this, hassanSlot);
                        }

                    }
                }
                // When no reload was decided, the activity closes.
                if(!shouldEnrich){
                    finish();
                }
            }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked, which corresponds to the write permission, the first
        // one requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction==1) {
                if (save(gallery.getSelectedItemPosition()))
                    afterSave();
            }
            if(pendingAction==2) {
                share(gallery.getSelectedItemPosition());
            }


        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to AdManager; the activity handles none itself.
        AdManager.onResult( requestCode,  resultCode,  data);
    }
    /**
     * Both are parsed in onCreate, from "excessive" and "audiobooks".
     */
    long defaultVersion,audiobooksValue;
    /**
     * Copies the raw bytes of the selected image resource into a file under Downloads and returns
     * true, or returns false after an IOException during the copy.
     */
    private boolean save(int position){

    Bitmap image = BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));
        // The name comes from the full-image array at the same position; it is resolved again below
        // to find the resource to copy.
        imageName =getResources().getStringArray(R.array.shrimp)[position];
     // The path is one plain string join: Downloads, monthValue, "wilcox", bassValue, imageName,
     // backgroundValue and macroValue. Any separators must therefore come from those values.
     String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + monthValue + prefs.getString("wilcox", emptyString)) + bassValue + imageName + backgroundValue + macroValue;
       File file = new File(path);
    // The name is resolved back to a resource id within resourceType, and that resource is copied
    // byte for byte.
    int resourceId=getResources().getIdentifier(imageName, resourceType, getPackageName());

    InputStream input=getResources().openRawResource(resourceId);

        try {
        copy(input,file);
    } catch (IOException e) {
        e.printStackTrace();
        return false;
    }
    return true;
}
    /**
     * Copies the stream into the file, replacing any earlier copy, then registers the file with the
     * media store.
     */
    public void copy(InputStream input, File file) throws IOException {
        // Copies in 1 KB chunks until read() returns -1.
        int length=0;
        byte[] buffer=new byte[1024];
        // Missing parent folders are created. createNewFile() does nothing when the file exists,
        // and FileOutputStream then truncates it.
        file.getParentFile().mkdirs();
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);

        while ((length = input.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }
        input.close();
        fos.close();
        addToMediaStore(file);
    }
    private void addToMediaStore(File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(bassValue + caboValue, file.getAbsolutePath());
        contentValues.put(mimeTypeColumn, ivoireValue + "/*");
        contentValues.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Returns true when the folder already exists or is created, and logs and returns false when
     * mkdirs() fails.
     */
    public static boolean ensureFolder(String directory) {
        File folder = new File(directory);
        boolean ready=true;
        if (!folder.exists() && !folder.mkdirs()) {
            ready=false;
            Log.e("aakar :: ", "conversely");
        }
        return ready;
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; statuses that could be resolved still
     * return false.
     */
    public boolean hasPlayServices(final Context context) {

        final int status;
        status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if(status== ConnectionResult.SUCCESS)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Reads the encoded raw resource and stores each quoted key/value pair in the preferences.
    private String loadSettings() {
        // The resource is read in a single call into a buffer sized by in.available(), so text
        // holds whatever that one read returned.
        InputStream in=null;
        BufferedReader reader=null;
        try {

            int size=0;

            in=getResources().openRawResource(R.raw.hammad);
            reader = new BufferedReader(new InputStreamReader(in));
            size = in.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();
            String text= new String(buffer);

            // The key is computed at runtime by encodeHex from two fixed strings, so it is itself
            // a hex string. decodeHex then XORs each encoded byte against one of its characters.
            String cipherKey=encodeHex("com.JalsaNor.natureimage.naturephoto.naturebackgroundgoogle","dnuorgkcaberutan.otohperutan.egamierutan.repapllaWerutaN.moc");
            text=decodeHex(text,cipherKey);

            editor=prefs.edit();
            String[] lines=text.split("\n");
            String key,value;
            for(int i=0;i<lines.length;i++)
            {
                // Each line is split on double quotes. A line such as "color":"green" gives ["",
                // "color", ":", "green"], so parts[1] is the key and parts[3] the value. Lines
                // with fewer than four parts are skipped.
                String[] parts=lines[i].split("\"");
                if(parts.length>3) {
                    key = parts[1];
                    value = parts[3];
                    editor.putString(key, value);
                }
            }

            editor.apply();
            prefs=getSharedPreferences("orbit", MODE_PRIVATE);



        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        }finally {
            try {
                if(reader!=null)
                    reader.close();
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        // The return value is always empty, and onCreate ignores it.
        return "";
    }
    private void showGallery() {
        viewCount=0;
        // loadImageLists() fills the resource lists before the adapter below reads their sizes.
        setContentView(R.layout.ancillary);
        loadImageLists();
        setContentView(R.layout.ancillary);
        gallery = findViewById(R.id.carat);
        gallery.setAdapter(new ImageAdapter(nicholas.this));
        // With callbacks during fling turned off, onItemSelected fires only when a fling settles,
        // so passing items do not each start a decode.
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);


        findViewById(R.id.acdbline).setOnClickListener(this);

        findViewById(R.id.concerned).setOnClickListener(this);
        findViewById(R.id.measure).setOnClickListener(this);

        preview = findViewById(R.id.gossip);
    }
    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String decodeHex(String hex, String key) {
        StringBuilder sb = new StringBuilder();
        // Two hex digits make one output character, so keyLength is the output length. The key is
        // doubled until it is at least that long: 6 digits give 3 characters, and a key "ab"
        // becomes "abab".
        int keyLength = hex.length() / 2;
        while(key.length() < keyLength) { key += key; }
        for(int i = 0; i < hex.length(); i+=2) {
            String str = hex.substring(i, i+2);
            int decimal = Integer.parseInt(str, 16);
            // Character i/2 of the key pairs with hex digits i and i+1. An odd-length input makes
            // substring throw on the last pair.
            sb.append((Character.toString((char) (decimal ^ (int) key.charAt(i / 2)))));
        }

        return sb.toString();
    }
    // XORs each character with the repeated key and returns the result as hex.
    private static String encodeHex(String text, String key) {
        String hex="";
        // The key is doubled until it covers every character of the text.
        while(key.length() < text.length()) { key += key; }
        for(int i=0;i<text.length();i++){
            String digits = Integer.toHexString(Integer.valueOf(text.charAt(i))^Integer.valueOf(key.charAt(i)));
            // Single-digit results are padded to two, so each character gives exactly two hex
            // digits when the XOR result is below 256.
            if(digits.length()<2) { digits = "0" + digits; }
            if(i==0) { hex = digits; } else { hex = hex + digits; }
        }
        return hex;
    }
    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
