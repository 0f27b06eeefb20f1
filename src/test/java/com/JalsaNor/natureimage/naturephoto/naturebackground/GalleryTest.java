/*
 * Exercises the gallery screen the app launches into: what a launch writes to the preferences, how
 * thumbnail selection drives the preview, when its gallery ad slot shows, and the set, share and
 * save actions together with their storage permission path. Each test starts from the base's fresh
 * remote state and launch(), then clicks views by id and inspects the wallpaper manager, started
 * intents, written files and preference counters through Robolectric shadows.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends AppTestBase {
    /**
     * Pixel (1,1) colours expected of the images at gallery positions 0, 1 and 2; forest is what
     * the actions use when nothing is selected.
     */
    static final int FOREST = 0xFF2E7D32, LAKE = 0xFF1565C0, DESERT = 0xFFEF6C00;

    /**
     * Granting through the application shadow makes the activity's later permission checks pass
     * without a dialog.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void launchReadsSettingsResetsCountersAndShowsGallery() {
        nicholas activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.carat);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals("Set", ((Button) activity.findViewById(R.id.acdbline)).getText().toString());
        assertNotNull(activity.findViewById(R.id.measure));
        assertNotNull(activity.findViewById(R.id.concerned));
        // 'soonest' counts launches: 1 after the first, 2 after the launch below.
        assertEquals(1, prefs().getLong("soonest", 0));
        assertTrue(prefs().getBoolean("prompts", false));
        // The daily roll under 'prithvi' plus the 'lobby' slot lies between 1 and the 'excessive'
        // limit, and that limit is also copied to 'facing'.
        long roll = prefs().getLong("prithvi" + setting("lobby"), 0);
        assertTrue(roll >= 1 && roll <= Long.parseLong(setting("excessive")));
        assertEquals(Long.parseLong(setting("excessive")), prefs().getLong("facing", 0));
        // The config is cached as JSON under 'victory' and, with no stored record, carries the
        // terms named by 'meet'.
        assertTrue(prefs().getString("victory", "").contains("\"terms\":\"" + setting("meet") + "\""));

        // One set makes 'adult' 1; the next launch resets it to 0 while 'socks' stays 1, so
        // 'adult' counts per launch and 'socks' across launches.
        activity.findViewById(R.id.acdbline).performClick();
        assertEquals(1, prefs().getLong("adult", 0));
        launch();
        assertEquals(2, prefs().getLong("soonest", 0));
        assertEquals(0, prefs().getLong("adult", 0));
        assertEquals(1, prefs().getLong("socks", 0));
    }

    @Test
    public void selectingAThumbnailShowsItsFullImageAndANewerSelectionWins() {
        nicholas activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.carat);
        // Two selections in a row: only the later one's image may reach the preview, and its
        // 240-pixel width shows it is the full image.
        gallery.setSelection(1);
        gallery.setSelection(2);
        idle();
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.gossip)).getDrawable()).getBitmap();
        assertEquals(DESERT, preview.getPixel(1, 1));
        assertEquals(240, preview.getWidth());
    }

    @Test
    public void enoughGalleryViewsShowThePreloadedAd() {
        RemoteConfig config = record("accepted");
        config.boasts22 = placement(0, "admob", "gallery-unit");
        store(101, config);
        nicholas activity = launch().get();
        String slot = setting("hassan");
        Gallery gallery = activity.findViewById(R.id.carat);
        // Selections cycle until the gallery slot counts an impression, capped at 40 so the test
        // fails instead of looping; requestLayout and idle let each selection reach the activity.
        for (int i = 0; i < 40 && today("bulbs", slot) == 0; i++) {
            gallery.setSelection(i % 3);
            gallery.requestLayout();
            idle();
        }
        // Exactly one impression is counted, on the slot and on the 'sing' total, and 'systemic'
        // moves to 'ultimately'.
        assertEquals(1, today("bulbs", slot));
        assertEquals(1, today("bulbs", setting("sing")));
        assertEquals(setting("ultimately"), setting("systemic"));
    }

    @Test
    public void aLaterResumePreloadsTheGallerySlotAgain() {
        RemoteConfig config = record("accepted");
        config.boasts22 = placement(0, "admob", "gallery-unit");
        config.boasts32 = placement(0, "admob", "exit-unit");
        store(101, config);
        ActivityController<nicholas> controller = launch();
        // With a gallery placement stored, the launch preloads an ad for this activity.
        assertTrue(AdManager.isPreloaded(controller.get()));
        controller.get().findViewById(R.id.acdbline).performClick();
        controller.pause();
        // Once the after screen opens with its own exit placement, the preload belongs to it and
        // the gallery holds none.
        dead after = open(dead.class, shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(AdManager.isPreloaded(controller.get()));
        assertTrue(AdManager.isPreloaded(after));
        // Resuming the gallery preloads its own slot again, leaving preloadSlot at the 'hassan'
        // slot.
        controller.resume();
        idle();
        assertTrue(AdManager.isPreloaded(controller.get()));
        assertEquals(setting("hassan"), AdManager.preloadSlot);
    }

    @Test
    public void setWallpaperSetsTheSelectedImageCountsAndOpensTheAfterScreen() {
        nicholas activity = launch().get();
        activity.findViewById(R.id.acdbline).performClick();
        // With no selection made, the forest image at position 0 becomes the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(FOREST, wallpaper.getPixel(1, 1));
        assertEquals(1, prefs().getLong("adult", 0));
        assertEquals(1, prefs().getLong("socks", 0));
        // A set leaves 'ethics' equal to the 'damned' text.
        assertEquals(setting("damned"), setting("ethics"));
        assertEquals(dead.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAsksForStorageFirstThenOffersThePngThroughTheFileProvider() throws Exception {
        nicholas activity = launch().get();
        // Without storage permission, share only asks for it; Robolectric records the request as a
        // started activity with the request-permissions action.
        activity.findViewById(R.id.measure).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Once granted and with the lake image selected, share opens a chooser titled from 'theft'
        // around an image/png send intent.
        grantStorage();
        ((Gallery) activity.findViewById(R.id.carat)).setSelection(1);
        idle();
        activity.findViewById(R.id.measure).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("theft"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName(), stream.getAuthority());
        assertEquals("image/png", send.getType());
        // The PNG is written as image.png in the cache subfolder named by 'afford', and the
        // content URI under the package-name authority exposes it as /shared/image.png.
        File shared = new File(new File(activity.getCacheDir(), setting("afford")), "image.png");
        assertEquals(LAKE, BitmapFactory.decodeFile(shared.getPath()).getPixel(1, 1));
        assertEquals("/shared/image.png", stream.getPath());
    }

    @Test
    public void saveCopiesTheImageIntoDownloadsRegistersItAndOpensTheAfterScreen() throws Exception {
        grantStorage();
        nicholas activity = launch().get();
        ((Gallery) activity.findViewById(R.id.carat)).setSelection(2);
        idle();
        activity.findViewById(R.id.concerned).performClick();
        // The file name comes from the selected image, so position 2 gives
        // NatureWallpaper_desert.png in the public Downloads folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "NatureWallpaper_desert.png");
        byte[] bundled;
        try (InputStream in = activity.getResources().openRawResource(R.drawable.desert)) {
            bundled = in.readAllBytes();
        }
        // The saved bytes equal the raw resource, so the image is copied as is, not re-encoded.
        assertArrayEquals(bundled, Files.readAllBytes(saved.toPath()));
        // The first MediaStore insert registers the copy with its absolute path, a wildcard image
        // type and an added date.
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertNotNull(values.getAsLong(MediaStore.MediaColumns.DATE_ADDED));
        assertEquals(1, prefs().getLong("bookstore", 0));
        assertEquals(1, prefs().getLong("properties", 0));
        // 'ethics' becomes the 'spectral' prefix followed by the saved file name.
        assertEquals(setting("spectral") + "NatureWallpaper_desert.png", setting("ethics"));
        assertEquals(dead.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Saving again still leaves the bundled bytes in the same file.
        activity.findViewById(R.id.concerned).performClick();
        assertArrayEquals(bundled, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void permissionAnswerResumesTheActionThatAskedOrDoesNothing() {
        nicholas activity = launch().get();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.findViewById(R.id.measure).performClick();
        // Draining the request intent makes the later check see only what the permission answer
        // itself starts.
        shadowOf(activity).getNextStartedActivity();
        // A denial starts nothing.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.concerned).performClick();
        shadowOf(activity).getNextStartedActivity();
        grantStorage();
        // A grant after save was clicked reruns the save: 'bookstore' becomes 1, the after screen
        // opens and the forest file appears.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, prefs().getLong("bookstore", 0));
        assertEquals(dead.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "NatureWallpaper_forest.png").exists());
    }
}
