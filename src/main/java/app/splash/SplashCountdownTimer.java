/*
 * Counts 3, 2, 1 in the splash fragment's bottom text over 3.5 seconds, then turns the affirmation
 * layout into a tap target that continues the splash flow. Every view access needs
 * SplashFragment.views to be set; when it is null, the code calls le2.C with "views" and then
 * throws null.
 */
package app.splash;

import android.os.CountDownTimer;
import android.widget.TextView;

import binding.SplashBinding;

import ads.core.le2;

import net.zalrenor.undertrees.R;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashFragment splashFragment;

    public SplashCountdownTimer(SplashFragment fragment) {
        // A 3500 ms total with 1000 ms ticks means onTick sees roughly 3500, 2500, 1500 and 500 ms
        // remaining.
        super(3500L, 1000L);
        this.splashFragment = fragment;
    }

    @Override
    public void onTick(long ms) {
        TextView textView;
        String text;
        // The thresholds below map those ticks to 3, 2, 1 and 1, so the last tick before onFinish
        // shows 1 again.
        if (ms >= 3000L) {
            SplashBinding binding = this.splashFragment.views;
            if (binding == null) {
                le2.C("views");
                throw null;
            }
            textView = binding.tvBottom;

            text = "3";
            textView.setText(text);
        } else if (ms > 2000L) {
            SplashBinding binding = this.splashFragment.views;
            if (binding == null) {
                le2.C("views");
                throw null;
            }
            textView = binding.tvBottom;
            text = "2";
            textView.setText(text);
        } else {
            SplashBinding binding = this.splashFragment.views;
            if (binding == null) {
                le2.C("views");
                throw null;
            }
            textView = binding.tvBottom;

            text = "1";
            textView.setText(text);
        }
    }

    @Override
    public void onFinish() {
        SplashFragment fragment = this.splashFragment;
        SplashBinding binding = fragment.views;
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        TextView tvBottom = binding.tvBottom;

        String continueText = fragment.getString(R.string.tap_to_continue);

        tvBottom.setText(continueText);
        SplashFragment clickFragment = this.splashFragment;
        SplashBinding clickBinding = clickFragment.views;
        if (clickBinding == null) {
            le2.C("views");
            throw null;
        }

        // Type 0 makes the handler call startSplashFlow(false) on this fragment.
        ClickHandler clickHandler = new ClickHandler(clickFragment, 0);
        clickBinding.laAffirmation.setOnClickListener(clickHandler);
    }
}
