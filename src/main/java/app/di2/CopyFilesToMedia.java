package app.di2;

import android.net.Uri;

import java.io.File;

import app.media.MediaNames;

import app.util.AppUtils;

import ads.core.le2;

import net.zalrenor.app.MainActivity;

/**
 * Coroutine body bound to one activity. It collects image files from the app data folder and hands
 * them to media storage.
 */
public final class CopyFilesToMedia extends vf.i_2 implements bg.p {

    public final MainActivity activity;

    public CopyFilesToMedia(MainActivity mainActivity, tf.d_2<? super CopyFilesToMedia> continuation) {
        super(2, (tf.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final tf.d_2<qf.m_2> f(Object obj, tf.d_2<?> continuation) {
        // Builds a new instance for the same activity instead of reusing this one.
        return (tf.d_2<qf.m_2>) (tf.d_2) new CopyFilesToMedia(this.activity, (tf.d_2) continuation);
    }

    @Override
    public Object h(Object obj, Object obj2) {
        mg.e0_2 scope = (mg.e0_2) obj;
        tf.d_2 continuation = (tf.d_2) obj2;
        // Runs a fresh instance straight away and returns Unit, so the caller gets no per-file
        // result.
        CopyFilesToMedia copyFilesToMedia = new CopyFilesToMedia(this.activity, continuation);
        qf.m_2 unit = qf.m_2.a;
        copyFilesToMedia.r(unit);
        return unit;
    }

    // Moves the JPG_/PNG_ files from the app's data folder to media storage.
    @Override
    public final Object r(Object obj) {
        androidx.activity.q_2.k(obj);
        // listFiles returns null if dataDir is not a readable directory. In that case nothing is
        // moved and Unit is still returned.
        File[] files = new File(this.activity.getApplicationInfo().dataDir).listFiles();
        if (files != null) {
            MainActivity mainActivity = this.activity;
            for (File file : files) {
                String name = file.getName();
                le2.l(name, "it.name");
                // Files whose names pass neither the JPG_ check nor the PNG_ check are skipped.
                if (!kg.f_2.A(name, "JPG_", false, 2)) {
                    String name2 = file.getName();
                    le2.l(name2, "it.name");
                    if (!kg.f_2.A(name2, "PNG_", false, 2)) {
                        continue;
                    }
                }
                Uri fromFile = Uri.fromFile(file);
                le2.l(fromFile, "fromFile(this)");
                AppUtils.copyUriToFile(fromFile, mainActivity, MediaNames.fromFileName(file.getName()));
                // The source is deleted after the copy call. Whether the delete succeeded is not
                // checked.
                file.delete();
            }
        }
        return qf.m_2.a;
    }
}
