// Host stand-in: Robolectric 4.18.1's WallpaperManager shadow on SDK 35 refers to this API 36
// class, which android-all 15 lacks. Not part of the app; it only lets the host set a wallpaper.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
