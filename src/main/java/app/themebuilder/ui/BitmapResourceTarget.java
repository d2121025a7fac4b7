package app.themebuilder.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import palette.BitmapSink;

public final class BitmapResourceTarget extends t4.c_2 {
    public final ThemeBuilderFragment fragment;

    public BitmapResourceTarget(ThemeBuilderFragment themeBuilderFragment) {
        this.fragment = themeBuilderFragment;
    }

    /**
     * obj must be a Bitmap, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object obj, u4.b_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        m1.b_2.b_3 bitmapHolder = new m1.b_2.b_3(bitmap);
        ThemeBuilderFragment themeBuilderFragment = this.fragment;
        BitmapSink bitmapSink = new BitmapSink(themeBuilderFragment);
        // Started on THREAD_POOL_EXECUTOR, so it runs alongside other AsyncTasks rather than
        // queuing behind them on the serial default.
        m1.c_2 paletteTask = new m1.c_2(bitmapHolder, bitmapSink);
        // Runs the bitmap analysis off the main thread
        paletteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{bitmapHolder.a});
    }

    @Override
    public void i(Drawable drawable) {
    }
}
