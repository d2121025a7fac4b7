/*
 * Receives the result of requesting review info and drives the in-app review from it. On success
 * it launches the review flow over the rater's activity; on failure it logs the exception message.
 * Both branches save the current time as the last ask time. On success that save waits until the
 * launched flow's task completes, whatever its outcome.
 */
package app.rating;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import ads.core.le2;

import net.zalrenor.appRater.AppRater;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final AppRater rater;

    public final ReviewManager manager;

    public ReviewFlowListener(ReviewManager manager, AppRater rater) {
        this.manager = manager;
        this.rater = rater;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewManager manager = this.manager;
        AppRater rater = this.rater;
        le2.m(manager, "$manager");
        le2.m(rater, "this$0");
        le2.m(task, "task");
        // On success the review flow is launched over the rater's activity.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            le2.l(reviewInfo, "task.result");
            Task<Void> task1 = manager.launchReviewFlow(rater.activity, reviewInfo);
            le2.l(task1, "manager.launchReviewFlow(context, reviewInfo)");
            // Once the flow ends the ask time is stored.
            task1.addOnCompleteListener(done -> rater.saveLastAskTime(System.currentTimeMillis()));
        } else {
            Exception error = task.getException();
            // A missing exception is logged as the text null instead of causing a failure.
            Log.e("AppRater","showDialogToGiveADirectRating::onError "+(error != null ? error.getMessage() : null));
            rater.saveLastAskTime(System.currentTimeMillis());
        }
    }
}
