/*
 * Click listener whose type chooses the action. With type 0 it navigates the ad-free screen back.
 * With any other type it saves the passcode-lock switch state and, if the lock was turned on
 * without a passcode, prompts for one.
 */
package app.ui.handlers;

import android.view.View;

import ads.core.Intrinsics;

import app.binding.ElmeRexBinding;
import app.glide.BaseDialogFragment;
import app.elmerex.ElmeRexFragment;

import net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel;
import net.zalrenor.undertrees.R;

/**
 * type 0 expects an AdFreeFragment target; any other value expects a ElmeRexFragment. A
 * target of the wrong type fails the cast.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    /**
     * The fragment is stored untyped; onClick casts it on each click according to type.
     */
    public ClickDispatcher(BaseDialogFragment fragment, int type) {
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
                this_.getAdFreeViewModel().navigator.navigateBack();
                return;
            }
            default: {
                ElmeRexFragment this_ = (ElmeRexFragment) target;
                int i = ElmeRexFragment.DEFAULT_VALUE;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                ElmeRexViewModel viewModel = this_.getPasscodeViewModel();
                ElmeRexBinding binding = this_.binding;
                // A click before the fragment's binding is set goes to throwUninitialized instead
                // of reading the switch.
                if (binding == null) {
                    Intrinsics.throwUninitialized("views");
                    throw null;
                }
                boolean isChecked = binding.swLock.isChecked();
                viewModel.userRepository.setPasscodeEnabled(isChecked);
                viewModel.loadSettings();
                if (isChecked) {
                    String passcode = viewModel.getCurrentPasscode().getValue();
                    // A null passcode counts as empty. Only turning the lock on with no passcode
                    // set shows the please_set_passcode message and starts verifyCurrentPasscode;
                    // turning it off shows nothing.
                    if ((passcode == null ? "" : passcode).length() == 0) {
                        viewModel.mutableMessage.setValue(viewModel.context.getString(R.string.please_set_passcode));
                        viewModel.verifyCurrentPasscode();
                    }
                }
                return;
            }
        }
    }
}
