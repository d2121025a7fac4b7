package shared;

import app.ui.handlers.AdFreeFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import net.zalrenor.app.presentation.adFree.AdFreeViewModel;

/** A watched rewarded ad credits its reward's amount as leaves and refreshes the leaves shown. */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final AdFreeFragment owner;

    public RewardListener(AdFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        AdFreeViewModel viewModel = owner.getAdFreeViewModel();
        viewModel.userRepository.increasePostCount(reward.getAmount());
        viewModel.mutableStatus.setValue(viewModel.userRepository.getLeaves());
    }
}
