package app.rating;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import i6.w0_2;

import java.util.concurrent.Executor;

import ads.core.gp2;
import ads.core.le2;

import listeners.CompletionListener;

import net.zalrenor.appRater.AppRater;

import o9.n_2;

/**
 * Handles the result of the review-info request and either launches the review flow or records a
 * failed attempt.
 */
public final class ReviewFlowListener implements o9.a_2<m9.a_2> {

    public final AppRater rater;

    public final gp2 manager;

    public ReviewFlowListener(gp2 manager, AppRater rater) {
        this.manager = manager;
        this.rater = rater;
    }

    @Override
    public final void a(n_2<m9.a_2> task) {
        gp2 manager = this.manager;
        AppRater rater = this.rater;
        // The captured manager, rater and task must be non-null before any of them is used.
        le2.m(manager, "$manager");
        le2.m(rater, "this$0");
        le2.m(task, "task");
        // On success the confirmation intent and a result receiver on the manager's handler go to
        // the Play Core wrapper activity.
        if (task.f()) {
            m9.a_2 reviewInfo = task.e();
            le2.l(reviewInfo, "task.result");
            Activity activity = rater.activity;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            w0_2 holder = new w0_2(4);
            Handler handler = (Handler)manager.v;
            intent.putExtra("result_receiver", new m9.c_2(handler, holder));
            activity.startActivity(intent);
            n_2<Void> task1 = (n_2)holder.a;
            le2.l(task1, "manager.launchReviewFlow(context, reviewInfo)");
            // The rater gets its completion callback through the task held by the holder, run on
            // the executor from o9.e_2.
            CompletionListener listener = new CompletionListener(rater, 3);
            Executor executor = o9.e_2.a;
            task1.b.a(new o9.f_2<>(executor, listener));
            task1.c();
        } else {
            Exception error = task.d();
            Log.e("AppRater","showDialogToGiveADirectRating::onError "+(error != null ? error.getMessage() : null));
            // The current time is saved as the last ask time, even though no dialog was shown.
            rater.saveLastAskTime(System.currentTimeMillis());
        }
    }
}
