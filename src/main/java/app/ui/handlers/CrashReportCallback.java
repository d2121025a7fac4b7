/*
 * Adapter that serves in one of two roles, chosen by the caller. As a TaskCallback, then treats
 * target as a ReportSender and handles the outcome of enqueuing a crash report. On success it logs
 * the session id and deletes the report file; on failure it logs the task's exception. It returns
 * whether enqueuing succeeded. Through f, target is instead a OneArgFunction that receives the
 * value; type only selects which branch runs, and every branch forwards the value the same way.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.lifecycle.i0_2;

import ads.core.Intrinsics;

import app.faq.FaqFragment;
import app.postdetails.ui.PostDetailsFragment;

import functions.OneArgFunction;

import java.io.File;
import java.util.Objects;

import shared.ReportSender;
import shared.SessionReport;

import tasks.TaskCallback;
import tasks.TaskResult;

import text.escape.Logger;

public final class CrashReportCallback implements i0_2, TaskCallback {

    public final int type;
    public final Object target;

    public CrashReportCallback(Object o, int type) {
        super();
        this.type = type;
        target = o;
    }


    @Override
    public final Object then(TaskResult task) {
        ReportSender sender = (ReportSender) target;
        boolean success = true;
        Objects.requireNonNull(sender);
        // The report file is deleted only after a successful enqueue. A failed delete is logged as
        // a warning but still counts as success.
        if (task.isSuccessful()) {
            SessionReport report = (SessionReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug(android.support.v4.media.b_2.b("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getSessionId()).toString());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug(android.support.v4.media.b_2.b("Deleted report file: ").append(reportFile.getPath()).toString());
            } else {
                logger.warn(android.support.v4.media.b_2.b("Crashlytics could not delete report file: ")
                        .append(reportFile.getPath()).toString());
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            // Only a failed task makes the result false, and this method leaves the report file in
            // place.
            success = false;
        }
        return success;
    }

    @Override
    public final void f(Object obj) {
        // The three branches differ only in the fragment constant they read; each one casts target
        // and passes obj to it.
        switch (type) {
            case 0: {
                OneArgFunction tmp0 = (OneArgFunction)this.target;
                int i = AdFreeFragment.ZERO;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
            case 1: {
                OneArgFunction tmp0 = (OneArgFunction)this.target;
                int i = FaqFragment.ZERO;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
            default: {
                OneArgFunction tmp0 = (OneArgFunction)this.target;
                int i = PostDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
        }
    }
}
