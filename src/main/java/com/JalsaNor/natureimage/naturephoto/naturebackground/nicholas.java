package com.JalsaNor.natureimage.naturephoto.naturebackground;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
 * Its settings live in the "orbit" preferences, which currents() seeds from a raw resource at
 * startup.
 */
public class nicholas extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String chitrarath,darling,emerald,emerge,clinically,standing,donald,lodges,ubiquitous,aero,javascript,odyssey,cornwall,gangesdelta,noun,bernardino,manually,muse,discarded,regions,humphrey,ideals,sandy,project,barron,oppilan,eater,asleep,cellphone,alpha,stretches,electrode,rules,aloud,leaning,survival;

    boolean pursue,laundering;

    SharedPreferences rustic;
    SharedPreferences.Editor gangol;
    int reduces,ending,superman,higgins=0;
    long zurich;
    Long snakes;
    Long sponsored;

    FirebaseDatabase conf;

    DatabaseReference department;
    long overcome=0,butts=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overcome=0;
        butts=0;rustic = getSharedPreferences("orbit", Context.MODE_PRIVATE);
        gangol = rustic.edit();
        // Must run after rustic is assigned, because it edits through it. It must also run before
        // the reads below, since they read keys it writes; apply() updates the in-memory values at
        // once.
        currents();
        gangesdelta = "";

        stretches = rustic.getString("grad", gangesdelta);
        rules = rustic.getString("burke", gangesdelta);
        cornwall = rustic.getString("vase", gangesdelta);
        discarded = rustic.getString("akshan", gangesdelta);
        bernardino = rustic.getString("magan", gangesdelta);
        muse = rustic.getString("alito", gangesdelta);
        survival = rustic.getString("lobby", gangesdelta);
        regions = rustic.getString("hassan", gangesdelta);
        darling = rustic.getString("lovely", gangesdelta);
        project = rustic.getString("meadow", gangesdelta);
        alpha = rustic.getString("regis", gangesdelta);
        electrode = rustic.getString("cleavage", gangesdelta);
        ubiquitous = rustic.getString("nick", gangesdelta);
        ideals = rustic.getString("rides", gangesdelta);
        lodges = rustic.getString("promotes", gangesdelta);
        standing = rustic.getString("ultimately", gangesdelta);
        donald = rustic.getString("gallons", gangesdelta);
        asleep = rustic.getString("buddies", gangesdelta);
        cellphone = rustic.getString("meet", gangesdelta);
        javascript = rustic.getString("passenger", gangesdelta);
        chitrarath = rustic.getString("ivoire", gangesdelta);
        humphrey = rustic.getString("afford", gangesdelta);
        noun = rustic.getString("background", gangesdelta);
        clinically = rustic.getString("bass", gangesdelta);
        emerge = rustic.getString("contour", gangesdelta);
        leaning = rustic.getString("month", gangesdelta);
        odyssey = rustic.getString("reflex", gangesdelta);
        manually = rustic.getString("macro", gangesdelta);
        oppilan = rustic.getString("cabo", gangesdelta);
        aero = rustic.getString("artificial", gangesdelta);
        eater = rustic.getString("ekagrah", gangesdelta);
        rules = rustic.getString("burke", gangesdelta);
        barron = rustic.getString("anadi", gangesdelta);
        aloud = rustic.getString("officially", gangesdelta);
        sandy = rustic.getString("theft", gangesdelta);

        // The stored value must parse as a number. A missing key falls back to stretches, and an
        // empty string makes Long.parseLong throw, ending onCreate.
        autumn = Long.parseLong(rustic.getString("excessive", stretches));

        bracelets = Long.parseLong(rustic.getString("audiobooks", stretches));

        ending = Integer.parseInt(rustic.getString("excessive", stretches));
        ending = Integer.parseInt(rustic.getString("excessive", stretches));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String addressFromString=muse;

            higgins =0;
           AdManager.init( nicholas.this);
        // nextInt requires ending > 0. The result lies in 1..ending; with ending 100 it is 1 to
        // 100.
        zurich = new Random().nextInt(ending) + 1;

        gangol = rustic.edit();
        gangol.putString("systemic", addressFromString);
        // Launch counter, incremented once per onCreate and never reset here.
        long soonest = rustic.getLong("soonest", 0);
        soonest++;
        gangol.putLong("soonest", soonest);
        long adult = 0;
        gangol.putLong("adult", adult);
        long bookstore = 0;
        gangol.putLong("bookstore", bookstore);
        long horses = 0;
        gangol.putLong("horses", horses);


            // Each named slot gets its own random value in 1..ending, stored under "prithvi" plus
            // that name.
            int lifez = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+discarded, lifez);

            int lifez2 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+bernardino, lifez2);


            int lifez3 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+survival, lifez3);


            int lifez4 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+regions, lifez4);

            int lifez5 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+project, lifez5);


            int lifez6 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+alpha, lifez6);

            int lifez7 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+ubiquitous, lifez7);


            int lifez8 = new Random().nextInt(ending) + 1;
            gangol.putLong("prithvi"+ideals, lifez8);



        gangol.putBoolean("prompts",true);


        gangol.putBoolean("vapor",false);
        gangol.putString("rebecca", rustic.getString("verified", gangesdelta));
        gangol.apply();
        rustic = getSharedPreferences("orbit", MODE_PRIVATE);
            // Builds the gallery before any network check, so the screen appears whether or not
            // the remote lookup succeeds.
            unsafe();
            Gson gsonNew = new Gson();
            String json = rustic.getString("victory", gangesdelta);
            abigail = new ConfigRecord();

        snakes=0L;
            // An empty "victory" means no cached config. snakes then stays 0, so gloria() stores
            // the local defaults under version autumn.
            if (!json.equals(gangesdelta)) {
                abigail.stalls = gsonNew.fromJson(json, RemoteConfig.class);
                snakes = rustic.getLong("facing", 0);
                abigail.thoughts = snakes;
            }
            if (snakes==0L) {
                gloria();
                snakes = autumn;
            }
            boolean canConnect23=craig();
            if (canConnect23) {

                try {
                    boolean isAppInstalled34;
                    isAppInstalled34 = prophet(nicholas.this);
                    if (isAppInstalled34)

                    {
                        // Cleared so a value from an earlier lookup cannot be mistaken for this
                        // one.
                        sponsored = null;

                        conf = FirebaseDatabase.getInstance();


                        String ML = lodges+rustic.getString("dhavalachandra", gangesdelta);

                        department = conf.getReference(ML).child("thoughts");
                        pursue = false;
                        String ML2 = lodges+rustic.getString("dhavalachandra", gangesdelta);
                        // Reads only the remote version number. Equal to the cached version means
                        // the cache is used as is. 999 counts as equal once the cached version has
                        // reached autumn. Any other value fetches the whole record through
                        // izhar().
                        conf.getReference(ML2).child("thoughts").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                pursue = true;
                                sponsored = dataSnapshot.getValue(Long.class);
                                // No remote record yet: bladder() writes the default one and the
                                // comparison continues as if it held version autumn.
                                if (sponsored == null) {
                                    bladder();
                                    sponsored=new Long(autumn);
                                }
                                if (sponsored.longValue() == snakes.longValue()) {
                                    shaving();
                                } else {
                                    if(sponsored.longValue()==999L&&snakes>=autumn){
                                        shaving();
                                    }else{
                                        izhar();
                                    }

                                }
                            }


                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                pursue = true;
                                    boolean derrickmccabe = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                                    if(derrickmccabe) {
                                        Toast.makeText(nicholas.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                // Without a remote answer, the cached config is applied only when
                                // its version is at least autumn.
                                if(snakes>=autumn){
                                    shaving();
                                }
                            }
                        });


                    }
                    else
                    {
                        boolean derrickmccabe = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                        if(derrickmccabe) {
                            Toast.makeText(nicholas.this, "leather", Toast.LENGTH_LONG).show();
                        }
                        if(snakes>=autumn){
                            shaving();
                        }
                    }

                }
                catch (Exception e)
                {
                    boolean derrickmccabe = getSharedPreferences("orbit", MODE_PRIVATE).getBoolean("vapor", false);
                    if(derrickmccabe) {
                        Toast.makeText(nicholas.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if(snakes>=autumn){
                        shaving();
                    }

                }
            }
            else
            {
                if(snakes>=autumn){
                    shaving();
                }
            }



    }

    /**
     * The request code is not inspected. onRequestPermissionsResult decides what to resume from
     * superman.
     */
    private void terry() {
        String[] permsReq={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this,permsReq,reduces);

    }

    ConfigRecord abigail,needed;

    RemoteConfig vegetable,nascar;
    /**
     * Writes the default record, version autumn, to the remote path. It replaces whatever is
     * stored there. It needs conf, so it is only called from inside the lookup listener.
     */
    private void bladder() {
        vegetable=new RemoteConfig();
        // These preference values must be numeric strings, or parseLong throws.
        vegetable.fairies=Long.parseLong(rustic.getString("rafting", gangesdelta));
        vegetable.syntax=0L;
        vegetable.jyran=Long.parseLong(rustic.getString("sewing", gangesdelta));
        vegetable.incentive=Long.parseLong(rustic.getString("ashutosh", gangesdelta));
        vegetable.bait=Long.parseLong(rustic.getString("yashodhan", gangesdelta));
        vegetable.subway=rustic.getString("poets", gangesdelta);
        vegetable.dine=rustic.getString("trucks", gangesdelta);
        vegetable.attract=rustic.getString("bylaws", gangesdelta);
        vegetable.terms=cellphone;
        vegetable.boasts11 =gangesdelta;
        vegetable.boasts12 =gangesdelta;
        vegetable.boasts21 =gangesdelta;
        vegetable.boasts22 =gangesdelta;
        vegetable.boasts31 =gangesdelta;
        vegetable.boasts32 =gangesdelta;
        vegetable.boasts41 =gangesdelta;
        vegetable.boasts42 =gangesdelta;
        ConfigRecord book=new ConfigRecord();
        book.thoughts=autumn;
        book.stalls=vegetable;
        conf.getReference(lodges+rustic.getString("dhavalachandra", gangesdelta)).setValue(book);
    }

    /**
     * Same defaults as bladder(), but cached locally as JSON under "victory" with version "facing"
     * = autumn instead of being sent remotely.
     */
    private void gloria() {
        vegetable=new RemoteConfig();
        vegetable.fairies=Long.parseLong(rustic.getString("rafting", gangesdelta));
        vegetable.syntax=0L;
        vegetable.jyran=Long.parseLong(rustic.getString("sewing", gangesdelta));
        vegetable.incentive=Long.parseLong(rustic.getString("ashutosh", gangesdelta));
        vegetable.bait=Long.parseLong(rustic.getString("yashodhan", gangesdelta));
        vegetable.subway=rustic.getString("poets", gangesdelta);
        vegetable.dine=rustic.getString("trucks", gangesdelta);
        vegetable.attract=rustic.getString("bylaws", gangesdelta);
        vegetable.terms=cellphone;
        vegetable.boasts11 =gangesdelta;
        vegetable.boasts12 =gangesdelta;
        vegetable.boasts21 =gangesdelta;
        vegetable.boasts22 =gangesdelta;
        vegetable.boasts31 =gangesdelta;
        vegetable.boasts32 =gangesdelta;
        vegetable.boasts41 =gangesdelta;
        vegetable.boasts42 =gangesdelta;
        Gson gson =new Gson();
        String json=gson.toJson(vegetable);
        gangol.putLong("facing",autumn);
        gangol.putString("victory",json);
        gangol.apply();
        rustic = getSharedPreferences("orbit", MODE_PRIVATE);
    }

    /**
     * Fetches the whole remote record and replaces the cached JSON and version. When the record is
     * null, nothing is cached and shaving() is not called.
     */
    private void izhar() {
        conf.getReference(lodges+rustic.getString("dhavalachandra", gangesdelta)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                needed=null;

                needed = dataSnapshot.getValue(ConfigRecord.class);
                if(needed!=null){
                    gangol = rustic.edit();
                    Gson gson = new Gson();
                    String ss=gson.toJson(needed.stalls);
                    gangol.putString("victory",ss);
                    gangol.putLong("facing",needed.thoughts);
                    gangol.apply();
                    rustic=getSharedPreferences("orbit", MODE_PRIVATE);
                    shaving();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(nicholas.this, "papua", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config. "victory" must already hold JSON, which the callers ensure by
     * running only after gloria() or izhar() stored it.
     */
    private void shaving() {
        rustic.getString("victory", gangesdelta);
        Gson gsonNew = new Gson();
        nascar = gsonNew.fromJson(rustic.getString("victory", gangesdelta), RemoteConfig.class);
        // With zurich uniform in 1..ending, "prompts" stays on with probability fairies/ending.
        // With ending 100 and fairies 30, that is about 30% of launches.
        if (zurich > nascar.fairies) {
                gangol.putBoolean("prompts", false);
                gangol.apply();
            rustic = getSharedPreferences("orbit", MODE_PRIVATE);
        }

        // A matching terms value turns on "vapor", which enables the error toasts, and skips both
        // placements below.
        if (nascar.terms.equals(asleep)) {
                gangol.putBoolean("vapor", true);
                gangol.apply();
                rustic = getSharedPreferences("orbit", MODE_PRIVATE);
        } else {
            // The ConfigParser constructor always gets a string; a missing field becomes empty.
            if (nascar.boasts21 == null) {
                nascar.boasts21 = "";
            }
            ConfigParser consists;
            consists = new ConfigParser(nascar.boasts21);
            // Each placement runs only while both counters for its slot are below the configured
            // limits, "scripting" is below 1 and "prompts" is still on.
            if (AdManager.impressionsToday(nicholas.this, survival) < consists.impressionLimit && AdManager.clicksToday(nicholas.this, survival) <consists.clickLimit &&
                    rustic.getLong("scripting", 0) < 1 && rustic.getBoolean("prompts", false)) {
                if(AdManager.isDue(nicholas.this, survival, consists.offset, consists.interval, consists.rollLimit)){
                    AdManager.selectNetwork(consists.network);
                    AdManager.loadAndShow(consists.adKey, nicholas.this, consists.flip,survival);
                }
            }
            if (nascar.boasts22 == null) {
                nascar.boasts22 = "";
            }

            consists = new ConfigParser(nascar.boasts22);
            if (AdManager.impressionsToday(nicholas.this, regions) < consists.impressionLimit && AdManager.clicksToday(nicholas.this, regions) <
                    consists.clickLimit && rustic.getLong("scripting", 0) < 1 && rustic.getBoolean("prompts", false)) {
                AdManager.selectNetwork(consists.network);
                AdManager.preload(consists.adKey, nicholas.this,regions);
            }
        }
    }
    /**
     * Checks only the write permission; terry() asks for both read and write.
     */
    public boolean arsenic() {
        int result = ContextCompat.checkSelfPermission(nicholas.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else return false;
    }
    /**
     * Static setters let the decoding task update the activity's fields through its owner
     * reference.
     */
    static void plant(nicholas liferr,Bitmap takeAwaY) {
        liferr.rectal=takeAwaY;
    }
    static void briefly(nicholas mInstance,arts nAme) {
        mInstance.garrett=nAme;
    }
    /**
     * Index is the gallery position and selects from bloody, the same list the preview decodes
     * from. vyomdev() runs only when setWallpaper did not throw.
     */
    private void juniors(int boyLn) {
        try (InputStream wallpaper = getResources().openRawResource(bloody.get(boyLn))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            vyomdev();
        } catch (IOException e) {
            Log.e("kanu", e.getMessage());
        }
    }
    /**
     * Shows the regions placement when its limits allow, read fresh from the cached config.
     */
    private void profile(){
        nascar = new Gson().fromJson(rustic.getString("victory", gangesdelta), RemoteConfig.class);
        if (nascar.boasts22 == null) {
            nascar.boasts22 = "";
        }
        ConfigParser consists = new ConfigParser(nascar.boasts22);
        if (AdManager.impressionsToday(nicholas.this, regions) < consists.impressionLimit && AdManager.clicksToday(nicholas.this, regions) <
                consists.clickLimit && rustic.getLong("scripting", 0) < 1 && rustic.getBoolean("prompts", false)) {

           if(AdManager.isDue(nicholas.this, regions, consists.offset, consists.interval, consists.rollLimit)&&AdManager.isPreloaded(nicholas.this)){
               AdManager.showPreloaded(nicholas.this,consists.flip,regions);
           }
        }
    }
    /**
     * Decodes the full-size image for the selected position off the main thread. aashay() also
     * stops a decode already in progress.
     */
    class arts extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options decodeOptions;
        nicholas owner;
        arts(nicholas liferr) {
            owner=liferr;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void aashay() { decodeOptions.requestCancelDecode(); super.cancel(true); }
        @Override protected Bitmap doInBackground(Integer... params) {
            // Out of memory yields null, which onPostExecute ignores.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.bloody.get(params[0]), decodeOptions);
            }catch (java.lang.OutOfMemoryError e) {

                return null;
            }
        }
        @Override protected void onPostExecute(Bitmap result) {
            if (result == null) return;
            if (!isCancelled() && !decodeOptions.mCancel) {
                // The bitmap being replaced is recycled, and plant() records the new one so the
                // next result recycles it in turn.
                if (owner.rectal != null) owner.rectal.recycle();
                owner.chow.setImageBitmap(result);
                nicholas.plant(owner,result);
                Drawable wallpaperDrawable = owner.chow.getDrawable();
                wallpaperDrawable.setFilterBitmap(true);
                wallpaperDrawable.setDither(true);
                owner.chow.postInvalidate();
                // Cleared so a finished task is not cancelled on the next selection.
                nicholas.briefly(owner,null);
            } else {

                // A result that arrives after cancellation is never shown, so its memory is freed
                // here.
                result.recycle();
            }
        }
    }
    private ArrayList<Integer> bloody;
    private ArrayList<Integer> glass;

    private Gallery kinetic;

    private ImageView chow;
    private Bitmap rectal;
    private arts garrett;
    /**
     * Names that do not resolve (identifier 0) are skipped. Both arrays must resolve one to one,
     * or gallery positions in glass and bloody stop lining up.
     */
    private void firm(Resources res, String pkg, int thumbsid, int imgid) {
        int bloodypx = 0;
        String[] extras = res.getStringArray(thumbsid);
        for (String extra : extras) {
            bloodypx = res.getIdentifier(extra, aloud, pkg);
            if (bloodypx != 0)
                bloody.add(bloodypx);
        }
        extras = res.getStringArray(imgid);
        for (String extra : extras) {
            int rendpx = res.getIdentifier(extra,
                    aloud, pkg);
            if (rendpx != 0)
                glass.add(rendpx);
        }
    }
    private void lahar() {
        glass = new ArrayList<Integer>(24);
        bloody = new ArrayList<Integer>(24);
        firm(getResources(),getApplication().getPackageName(),R.array.shrimp,R.array.rendered);
    }
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        nicholas owner;
        ImageAdapter(nicholas liferr) {
            owner=liferr;
            inflater = liferr.getLayoutInflater(); }

        /**
         * The gallery length comes from glass, but selected positions are also used to index
         * bloody.
         */
        @Override public int getCount() { return owner.glass.size(); }
        @Override public Object getItem(int boyLi) { return boyLi; }
        @Override public long getItemId(int boyLi) { return boyLi; }

        @Override
        public View getView(int instructions, View rendering, ViewGroup wallpapers) {
            ImageView strengthss;
            // Counts getView calls. The first placement needs more than jyran + 5 calls (jyran 10
            // means the 16th call); later ones need more than incentive calls. The count resets
            // after each placement.
            higgins++;
            nascar = new Gson().fromJson(rustic.getString("victory", gangesdelta), RemoteConfig.class);
            if(nascar!=null) {
                if (butts == 0) {
                    if ((owner.higgins - 5) > nascar.jyran) {
                        owner.profile();
                        owner.higgins = 0;
                        butts+=1;
                    }
                } else {
                    if (owner.higgins > nascar.incentive) {
                        owner.profile();
                        owner.higgins = 0;
                        butts+=1;
                    }
                }
            }
            if (rendering == null) {
                rendering = inflater.inflate(R.layout.skeleton, wallpapers, false);

                strengthss = (ImageView) rendering;

            } else {
                strengthss = (ImageView) rendering;
            }
            int comicName=owner.glass.get(instructions);
            strengthss.setImageResource(comicName);
            Drawable magicFound = strengthss.getDrawable();
            if (magicFound != null) {
                magicFound.setDither(true);
            } else {
                Log.e("toddler", String.format("identity", comicName, instructions));
            }
            return rendering;
        }


    }
    /**
     * Records the set-wallpaper action in counters, then opens the dead screen. "adult" is reset
     * to 0 on each onCreate; "socks" is not.
     */
    public void vyomdev(){
        gangol=rustic.edit();
        gangol.putString("ethics",rustic.getString("damned", gangesdelta));
        long adult=rustic.getLong("adult",0);
        adult++;gangol.putLong("adult",adult);
        long socks=rustic.getLong("socks",0);
        socks++;gangol.putLong("socks",socks);
        gangol.apply();
        rustic=getSharedPreferences("orbit", MODE_PRIVATE);
        startActivity(new Intent(nicholas.this, dead.class));
    }
    public void memorial(){
        gangol=rustic.edit();
        // Built from the same parts as the file name in percy(), so emerald must already be set;
        // percy() has to run first.
        gangol.putString("ethics", rustic.getString("spectral", gangesdelta)+rustic.getString("wilcox",gangesdelta)+clinically+emerald+noun+manually);
        long adult=rustic.getLong("bookstore",0);
        adult++;
        gangol.putLong("bookstore",adult);
        long socks=rustic.getLong("properties",0);
        socks++;gangol.putLong("properties",socks);
        gangol.apply();
        rustic=getSharedPreferences("orbit", MODE_PRIVATE);
        startActivity(new Intent(nicholas.this, dead.class));
    }
    @Override public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.acdbline:
                        juniors(kinetic.getSelectedItemPosition());
                        break;
                    case R.id.measure:
                        // From API 23 storage permission is granted at runtime. superman records
                        // which action to resume after the user answers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            boolean isAppInstalled12665 = arsenic();
                            if(isAppInstalled12665)
                            {
                                bonded(kinetic.getSelectedItemPosition());
                            }       else{
                                superman=2;
                                terry();

                            }
                        } else {
                            bonded(kinetic.getSelectedItemPosition());
                        }
                        break;
                    case R.id.concerned:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean isAppInstalled12665 = arsenic();
                            if (isAppInstalled12665) {
                                if (percy(kinetic.getSelectedItemPosition()))
                                    memorial();
                            } else {
                                superman = 1;
                                terry();
                            }
                        } else {
                            if (percy(kinetic.getSelectedItemPosition()))
                                memorial();
                        }
                        break;

                }
            }


/**
 * Writes the selected image as PNG into a cache subfolder and offers it through a share chooser.
 */
private void bonded(int whmyyy){

    InputStream raw = getResources().openRawResource(bloody.get(whmyyy));
    Bitmap imageToBeSet = BitmapFactory.decodeStream(raw);
    try {
        raw.close();

        File outputDir = new File(getCacheDir(), humphrey);
        outputDir.mkdirs();

        FileOutputStream outputStream;
        File fileW;
        // The name is joined as a plain string. It points at the same file as the one built below
        // only when leaning is a path separator.
        fileW = new File(outputDir+leaning+chitrarath+noun+odyssey);

        outputStream = new FileOutputStream(fileW);
        // PNG is lossless, so the quality argument has no effect.
        imageToBeSet.compress(Bitmap.CompressFormat.PNG, ending, outputStream);
        outputStream.close();
    } catch (IOException e) {
        e.printStackTrace();
        return;
    }
    File outputDir = new File(getCacheDir(), humphrey);
    File fileW = new File(outputDir, chitrarath+noun+odyssey);
    // The authority must match the FileProvider declared for this package, and the humphrey folder
    // must be one of its shared paths.
    Uri data = FileProvider.getUriForFile(this, "com.JalsaNor.natureimage.naturephoto.naturebackground", fileW);
    Intent shareIntentnn;
    if (data != null) {
        shareIntentnn = new Intent();
        shareIntentnn.setAction(Intent.ACTION_SEND);
        shareIntentnn.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntentnn.setDataAndType(data, getContentResolver().getType(data));
        shareIntentnn.putExtra(Intent.EXTRA_STREAM, data);
        startActivity(Intent.createChooser(shareIntentnn, sandy));
    }
}
    @Override protected void onDestroy() {
        AdManager.release(this);
        super.onDestroy();
        // A decode still running after destruction is cancelled so it does not touch the dead
        // views.
        if (garrett != null && garrett.getStatus() != AsyncTask.Status.FINISHED) {
            garrett.cancel(true);
            garrett = null;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View rendering, int furnish, long instructions) {
        // Any decode still in progress is stopped before the next one starts, so only the latest
        // selection reaches the preview. While laundering is set, selection only cancels.
        if (garrett != null && garrett.getStatus() != AsyncTask.Status.FINISHED) {
            garrett.aashay();
        }

        if (!laundering) {
            garrett = (arts) new arts(this).execute(furnish);

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        rustic = getSharedPreferences("orbit", MODE_PRIVATE);

            // Counts resumes since onCreate; the first one comes with the launch itself and shows
            // nothing.
            overcome += 1;
        rustic.getString("systemic", gangesdelta).equals(cornwall);
            if(overcome>1){
                boolean shouldEnrich=false;
                if(overcome==2) {
                    // Either branch of this test is true, so the second resume always proceeds.
                    shouldEnrich=(!rustic.getString("systemic", gangesdelta).equals(donald) || rustic.getString("systemic", gangesdelta).equals(donald));

                }if(overcome>2){
                    shouldEnrich=true;
                }
                if(shouldEnrich) {
                    if (nascar.boasts22 == null) {
                        nascar.boasts22 = "";
                    }
                    ConfigParser consists = new ConfigParser(nascar.boasts22);


                    if (AdManager.impressionsToday(nicholas.this, regions) < consists.impressionLimit && AdManager.clicksToday(nicholas.this, regions) < consists.clickLimit && rustic.getLong("scripting", 0) < 1 && rustic.getBoolean("prompts", false)) {
                        if (AdManager.isPreloaded(nicholas.this)){
                            // When isPreloaded() holds, the placement is reloaded only if preloadSlot is not
                            // already regions.
                            if(!AdManager.preloadSlot.equals(regions)) {
                                AdManager.release(nicholas.this);
                                AdManager.selectNetwork(consists.network);
                                AdManager.preload(consists.adKey, nicholas.this, regions);
                            }
                        }else{

                            AdManager.selectNetwork(consists.network);
                            AdManager.preload(consists.adKey, nicholas.this, regions);
                        }

                    }
                }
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
        // Only the first result is checked; the request lists the write permission first.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(superman==1) {
                if (percy(kinetic.getSelectedItemPosition()))
                    memorial();
            }
            if(superman==2) {
                bonded(kinetic.getSelectedItemPosition());
            }


        }
    }
    @Override
    protected void onActivityResult(int melissa, int triumph, Intent moleMap) {
        AdManager.onResult( melissa,  triumph,  moleMap);
    }
    long autumn,bracelets;
    private boolean percy(int whmyyy){

    Bitmap imageToBeSet = BitmapFactory.decodeStream(getResources().openRawResource(bloody.get(whmyyy)));
        // The name comes from the thumbnail array at the same position; it is resolved again below
        // to find the resource to copy.
        emerald =getResources().getStringArray(R.array.shrimp)[whmyyy];
     String nesImage = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + leaning + rustic.getString("wilcox", gangesdelta)) + clinically + emerald + noun + manually;
       File file = new File(nesImage);
    int bloodar=getResources().getIdentifier(emerald, aloud, getPackageName());

    InputStream input=getResources().openRawResource(bloodar);

        try {
        aboard(input,file);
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
    public void aboard(InputStream input, File file) throws IOException {
        int lengthg=0;
        byte[] buffer=new byte[1024];
        file.getParentFile().mkdirs();
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);

        // read returns -1 at end of stream, which ends the loop.
        while ((lengthg = input.read(buffer)) > 0) {
            fos.write(buffer, 0, lengthg);
        }
        input.close();
        fos.close();
        best(file);
    }
    private void best(File file) {
        ContentValues contentValues = new ContentValues();
        // Column names come from preferences, so they must match MediaStore image columns or the
        // insert fails.
        contentValues.put(clinically + oppilan, file.getAbsolutePath());
        contentValues.put(eater, chitrarath + "/*");
        contentValues.put(aero, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Returns true when the folder exists or could be created.
     */
    public static boolean rentals(String directory) {
        File folder = new File(directory);
        boolean n879=true;
        if (!folder.exists() && !folder.mkdirs()) {
            n879=false;
            Log.e("aakar :: ", "conversely");
        }
        return n879;
    }

    /**
     * True only when Google Play services report SUCCESS; other statuses skip the remote lookup.
     */
    public boolean prophet(final Context context) {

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
    private String currents() {
        InputStream in=null;
        BufferedReader reader=null;
        try {

            int size=0;

            in=getResources().openRawResource(R.raw.hammad);
            reader = new BufferedReader(new InputStreamReader(in));
            // available() is taken as the whole size, and a single read is expected to fill the
            // buffer. Unfilled characters stay as '\0'.
            size = in.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();
            String hammad= new String(buffer);

            String key2=megapixels("com.JalsaNor.natureimage.naturephoto.naturebackgroundgoogle","dnuorgkcaberutan.otohperutan.egamierutan.repapllaWerutaN.moc");
            hammad=junior(hammad,key2);

            gangol=rustic.edit();
            String[] tutorial=hammad.split("\n");
            String divide,mercury;
            for(int i=0;i<tutorial.length;i++)
            {
                // A line needs at least four parts split on '"': the key at index 1, the value at
                // index 3. For example `"k": "v"` gives "", "k", ": ", "v". Lines with fewer parts
                // are skipped, and a value that contains a quote is cut at that quote.
                String[] segments_of_map=tutorial[i].split("\"");
                if(segments_of_map.length>3) {
                    divide = segments_of_map[1];
                    mercury = segments_of_map[3];
                    gangol.putString(divide, mercury);
                }
            }

            gangol.apply();
            rustic=getSharedPreferences("orbit", MODE_PRIVATE);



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
        // The return value is never used; the work is the preference writes.
        return "";
    }
    private void unsafe() {
        higgins=0;
        // lahar() fills the resource lists before the adapter below reads their sizes.
        setContentView(R.layout.ancillary);
        lahar();
        setContentView(R.layout.ancillary);
        kinetic = (Gallery) findViewById(R.id.carat);
        kinetic.setAdapter(new ImageAdapter(nicholas.this));
        kinetic.setOnItemSelectedListener(this);
        kinetic.setCallbackDuringFling(false);


        findViewById(R.id.acdbline).setOnClickListener(this);

        findViewById(R.id.concerned).setOnClickListener(this);
        findViewById(R.id.measure).setOnClickListener(this);

        chow = (ImageView) findViewById(R.id.gossip);
    }
    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String junior(String key, String hyperv) {
        StringBuilder sb = new StringBuilder();
        int hyperv_len = key.length() / 2;
        while(hyperv.length() < hyperv_len) { hyperv += hyperv; }
        for(int i = 0; i < key.length(); i+=2) {
            String str = key.substring(i, i+2);
            int decimal = Integer.parseInt(str, 16);
            sb.append((Character.toString((char) (decimal ^ (int) hyperv.charAt(i / 2)))));
        }

        return sb.toString();
    }
    // XORs each character with the repeated key and returns the result as hex.
    private static String megapixels(String key, String hyperv) {
        String new_key="";
        while(hyperv.length() < key.length()) { hyperv += hyperv; }
        for(int i=0;i<key.length();i++){
            String new_c_i_hex = Integer.toHexString(Integer.valueOf(key.charAt(i))^Integer.valueOf(hyperv.charAt(i)));
            if(new_c_i_hex.length()<2) { new_c_i_hex = "0" + new_c_i_hex; }
            if(i==0) { new_key = new_c_i_hex; } else { new_key = new_key + new_c_i_hex; }
        }
        return new_key;
    }
    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean craig() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
