/*
 * Click listener for three screens, chosen by type. Type 0 redeems leaves for an ad-free day, type
 * 1 asks the passcode screen to verify the current passcode, and any other type navigates back
 * from the theme builder. The target fragment must match the type, because each branch casts it.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.glide.BaseDialogFragment;
import app.elmerex.ElmeRexFragment;
import app.themebuilder.ui.ThemeBuilderFragment;

import ads.core.Intrinsics;

import net.zalrenor.app.presentation.adFree.AdFreeViewModel;
import net.zalrenor.undertrees.R;

public final class RedeemClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public RedeemClickListener(BaseDialogFragment fragment, int type) {
        super();
        this.type = type;
        target = fragment;
    }

    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AdFreeFragment this_ = (AdFreeFragment) target;
                int i = AdFreeFragment.ZERO;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                AdFreeViewModel viewModel = this_.getAdFreeViewModel();
                MutableLiveData<String> liveData;
                String message;
                // A last-redeem time later than the device clock is treated as cheating, and
                // nothing is spent; otherwise the redeem goes ahead.
                if (viewModel.userRepository.getLastRedeemTime() > System.currentTimeMillis()) {
                    liveData = viewModel.mutableMessage;
                    message = viewModel.context.getString(R.string.cheater);
                } else {
                    viewModel.analytics.logEvent("redeem_leaves", null);
                    // The analytics event and clearSession happen before the balance check, so
                    // they also run when the user cannot afford the day.
                    viewModel.userRepository.clearSession();
                    int requiredLeaves = viewModel.userRepository.getAdFreeDayPrice();
                    // For example, 3 leaves against a price of 5 reports not_enough_leaves with 5.
                    // With 7 leaves, 5 are spent, and the balance read back afterwards is
                    // published to mutableStatus along with the new expiry.
                    if (viewModel.userRepository.getLeaves() < requiredLeaves) {
                        liveData = viewModel.mutableMessage;
                        message = viewModel.context.getString(R.string.not_enough_leaves, Integer.valueOf(viewModel.userRepository.getAdFreeDayPrice()));
                    } else {
                        viewModel.userRepository.spendLeaves(requiredLeaves);
                        viewModel.userRepository.clearCache();
                        viewModel.mutableStatus.setValue(viewModel.userRepository.getLeaves());
                        viewModel.mutableExpiry.setValue(viewModel.userRepository.getAdFreeExpiry());
                        liveData = viewModel.mutableMessage;
                        message = viewModel.context.getString(R.string.got_ad_free_day);
                    }
                }
                // Each of the three outcomes sets exactly one message.
                liveData.setValue(message);
                return;
            }
            case 1: {
                ElmeRexFragment this_ = (ElmeRexFragment) target;
                int i = ElmeRexFragment.DEFAULT_VALUE;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                this_.getPasscodeViewModel().verifyCurrentPasscode();
                return;
            }
            default: {
                ThemeBuilderFragment this_ = (ThemeBuilderFragment) target;
                int i = ThemeBuilderFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                this_.getThemeViewModel().navigator.navigateBack();
                return;
            }
        }
    }
}
