/*
 * Builds a send intent addressed to the rater's options array, with a subject formatted from
 * email_subject and the rater's title. It starts the intent only when some activity can handle it,
 * so on a device with no handler the tap has no effect.
 */
package app.rating;

import android.content.Intent;

import functions.a_2;
import cg.k_2;

import ads.core.le2;

import net.zalrenor.appRater.AppRater;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class FeedbackEmailAction extends k_2 implements a_2 {

    public final AppRater rater;

    public FeedbackEmailAction(AppRater rater) {
        super(0);
        this.rater = rater;
    }

    @Override
    public Object invoke() {
        AppRater rater = this.rater;
        String[] options = rater.options;
        String subject = rater.activity.getString(R.string.email_subject, rater.title);
        le2.l(subject, "context.getString(R.string.email_subject, appName)");
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("*/*");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, options);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (emailIntent.resolveActivity(rater.activity.getPackageManager()) != null) {
            rater.activity.startActivity(emailIntent);
        }
        return Unit.INSTANCE;
    }
}
