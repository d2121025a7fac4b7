/*
 * Glide target that takes a loaded bitmap and passes it to Palette for color extraction. The
 * result goes to a BitmapSink bound to the theme builder fragment, which receives the finished
 * Palette.
 */
package app.themebuilder.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import palette.BitmapSink;

public final class BitmapResourceTarget extends CustomTarget<Bitmap> {
    /**
     * The fragment that each new BitmapSink reports to; it is the only state this target keeps.
     */
    public final ThemeBuilderFragment fragment;

    public BitmapResourceTarget(ThemeBuilderFragment themeBuilderFragment) {
        this.fragment = themeBuilderFragment;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Palette.Builder bitmapHolder = Palette.from(bitmap);
        ThemeBuilderFragment themeBuilderFragment = this.fragment;
        // A new sink is built for each ready bitmap, so repeated loads each report to the fragment
        // separately.
        BitmapSink bitmapSink = new BitmapSink(themeBuilderFragment);
        // Runs the bitmap analysis off the main thread
        bitmapHolder.generate(bitmapSink);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
