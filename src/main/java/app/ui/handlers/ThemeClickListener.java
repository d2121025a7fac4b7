/*
 * Click listener whose type selects the screen. Type 0 loads and shows a rewarded ad for the
 * ad-free screen, type 1 saves the fingerprint switch on the passcode screen, and other types save
 * a custom theme from the theme builder. Each branch casts the stored fragment to the type it
 * expects. The ad branch hands off to RewardedAdCallback, which hides the loading indicator set
 * here; the theme branch hands off to a coroutine in the view model's scope.
 */
package app.ui.handlers;

import android.view.View;

import ads.core.Intrinsics;

import com.google.android.gms.ads.AdRequest;

import app.binding.ElmeRexBinding;
import app.glide.BaseDialogFragment;
import app.elmerex.ElmeRexFragment;
import app.random.RandomBase;
import app.themebuilder.ui.SaveThemeActionKt;
import app.themebuilder.ui.ThemeBuilderFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Objects;

import net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel;
import net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ThemeClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ThemeClickListener(BaseDialogFragment fragment, int type) {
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
                List<String> ads = java.util.Arrays.asList(new String[]{"ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000003"});
                // Picks a uniform index over all 13 entries, 0 to 12, so an ad unit id that
                // appears more often in the list is chosen more often.
                int adUnderLoadIndex = kotlin.ranges.RangesKt.random(kotlin.collections.CollectionsKt.getIndices(ads), RandomBase.DEFAULT);
                // Loading is shown before the request, and RewardedAdCallback hides it on both
                // failure and success.
                this_.setLoadingVisible(true);
                AdRequest.Builder request = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(request);
                RewardedAd.load(this_.requireContext(), (String) ads.get(adUnderLoadIndex), adRequest, new RewardedAdCallback(this_));
                return;
            }
            case 1: {
                ElmeRexFragment this_ = (ElmeRexFragment) target;
                int i = ElmeRexFragment.DEFAULT_VALUE;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                ElmeRexViewModel viewModel = this_.getPasscodeViewModel();
                ElmeRexBinding binding = this_.binding;
                // A click before the binding exists goes to throwUninitialized.
                if (binding == null) {
                    Intrinsics.throwUninitialized("views");
                    throw null;
                }
                // Saves the switch state as read at click time, then reloads settings.
                boolean isChecked = binding.swFingerprint.isChecked();
                viewModel.userRepository.setBiometricEnabled(isChecked);
                viewModel.loadSettings();
                return;
            }
            default: {
                ThemeBuilderFragment this_ = (ThemeBuilderFragment) target;
                int i = ThemeBuilderFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterNotNull(this_, "this$0");
                ThemeBuilderViewModel viewModel = this_.getThemeViewModel();
                // Copies the fragment's current theme values into locals, so the coroutine saves
                // what was set at click time even if the fields change before it runs.
                String image = this_.backgroundImage;
                int mainColor = this_.mainColor;
                int menuBackground = this_.menuBackgroundColor;
                int postBackground = this_.postBackgroundColor;
                int postText = this_.postTextColor;
                int addPostButton = this_.addPostButtonColor;
                int textColor = this_.textColor;
                String font = this_.fontName;
                ThemeBuilderFragment.ThemeActionLauncher act = new ThemeBuilderFragment.ThemeActionLauncher(this_);

                Objects.requireNonNull(viewModel);
                // The background image and font name are checked for null; the colour values are
                // primitives and need no check.
                Intrinsics.checkParameterNotNull(image, "image");
                Intrinsics.checkParameterNotNull(font, "font");
                // The event is logged before the save starts, so it is recorded whether or not the
                // save later succeeds.
                viewModel.analytics.logEvent("build_theme", null);
                // The save runs in the view model's coroutine scope, which is cancelled when the
                // view model is cleared. It also receives the ThemeActionLauncher built for this
                // fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveThemeActionKt.saveThemeAction(image, mainColor, menuBackground, postBackground,
                        postText, addPostButton, textColor, font, viewModel, act, continuation));
                return;
            }
        }
    }
}
