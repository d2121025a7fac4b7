/*
 * Coroutine body that sweeps the activity's application data directory for files whose names begin
 * with JPG_ or PNG_. It copies each one to media storage under a name from
 * MediaNames.fromFileName, then deletes the original. create and invoke both build a fresh
 * instance bound to the same activity. invoke then runs invokeSuspend at once and returns Unit,
 * ignoring the scope argument. The body never suspends, so it runs entirely on whichever
 * dispatcher launched it.
 */
package app.di2;

import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.media.MediaNames;

import app.util.AppUtils;

import ads.core.le2;

import net.zalrenor.app.MainActivity;

public final class CopyFilesToMedia extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public CopyFilesToMedia(MainActivity mainActivity, Continuation<? super CopyFilesToMedia> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyFilesToMedia(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        CopyFilesToMedia copyFilesToMedia = new CopyFilesToMedia(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        copyFilesToMedia.invokeSuspend(unit);
        return unit;
    }

    // Moves the JPG_/PNG_ files from the app's data folder to media storage.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed start touches no files.
        ResultKt.throwOnFailure(obj);
        File[] files = new File(this.activity.getApplicationInfo().dataDir).listFiles();
        // listFiles returns null when the directory can't be listed, and then nothing is done.
        if (files != null) {
            MainActivity mainActivity = this.activity;
            for (File file : files) {
                String name = file.getName();
                le2.l(name, "it.name");
                // The prefix test is case-sensitive: JPG_a.jpg and PNG_b.png pass, while jpg_a.jpg
                // and photo.png are skipped.
                if (!name.startsWith("JPG_")) {
                    String name2 = file.getName();
                    le2.l(name2, "it.name");
                    if (!name2.startsWith("PNG_")) {
                        continue;
                    }
                }
                Uri fromFile = Uri.fromFile(file);
                le2.l(fromFile, "fromFile(this)");
                AppUtils.copyUriToFile(fromFile, mainActivity, MediaNames.fromFileName(file.getName()));
                // Deletion happens only after the copy call returns. Its boolean result is
                // unchecked, so a file that stays on disk is picked up again on the next run.
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
