/*
 * Dispatches a click by kind to one of three fragment actions, casting target to the fragment that
 * kind needs. Kind 0 starts a Drive backup unless the last one was under five minutes ago. Kind 1
 * flips the stored colour scheme and applies the matching night mode. Any other kind pushes a new
 * SearchFragment through the home navigator's activity. A target of the wrong fragment type fails
 * with a ClassCastException on click.
 */
package app.backup;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import ads.core.Intrinsics;

import app.contract.UserSettingsRepository;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.di2.Navigator;
import app.search.SearchFragment;
import app.settings.language.SettingsFragment;




import java.util.concurrent.TimeUnit;

import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appSettings.SettingsViewModel;
import net.zalrenor.undertrees.R;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(BaseDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DriveBackupFragment driveBackupFragment = (DriveBackupFragment) target;
                Intrinsics.checkNotNullParameter(driveBackupFragment, "this$0");
                // The cooldown is 300000 ms. If the last backup was 270000 ms ago, 30000 ms
                // remain, shown as "30s". If it was 60000 ms ago, 240000 ms remain, shown as "4m".
                long cooldown = TimeUnit.MINUTES.toMillis(5L);
                long now = System.currentTimeMillis();
                UserSettingsRepository userRepository = driveBackupFragment.userRepository;
                if (userRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }
                // A last backup time of zero makes elapsed the whole current time, far above the
                // cooldown, so the backup proceeds. A time in the future gives a negative elapsed
                // and blocks it.
                long elapsed = now - userRepository.getLastBackupTime();
                if (elapsed < cooldown) {
                    long remaining = cooldown - elapsed;
                    // Under a minute shows whole seconds, otherwise whole minutes; both are
                    // truncated, so 250000 ms remaining shows "4m", not 5.
                    String timeText = remaining < 60000 ? remaining / 1000 + "s" : TimeUnit.MILLISECONDS.toMinutes(remaining) + "m";
                    String message = driveBackupFragment.getString(R.string.backup_too_much, timeText);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.backup_too_much, timeText)");
                    driveBackupFragment.showSnackbar(message);
                } else {
                    // Loading is shown before the launch so it stays visible while
                    // CreateBackupTask runs on the IO dispatcher. The job belongs to the
                    // fragment's lifecycle scope and is cancelled with it.
                    driveBackupFragment.setLoadingVisible(true);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(driveBackupFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new CreateBackupTask(driveBackupFragment).run(continuation));

                }

                break;
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsViewModel model = settingsFragment.getSettingsViewModel();
                // Toggle between the two theme modes
                int mode = (model.userRepository.getColorScheme() + 1) % 2;
                // (scheme + 1) % 2 maps 0 to 1 and 1 to 0; any other stored value folds into 0 or
                // 1, so 2 becomes 1.
                model.userRepository.setColorScheme(mode);
                model.mutableTheme.setValue(mode);
                // The default ThemeConfig is posted only after the repository and mutableTheme
                // already hold the new mode.
                org.greenrobot.eventbus.EventBus.getDefault().post(ThemeConfig.Companion.defaultConfig());
                // The scheme is read back from the repository: 0 selects
                // AppCompatDelegate.MODE_NIGHT_NO (1), and anything else selects MODE_NIGHT_YES
                // (2).
                if (model.userRepository.getColorScheme() == 0) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                } else {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                }
                break;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) target;
                int i4 = HomeFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Navigator navigator = homeFragment.getHomeViewModel().navigator;
                Log.e("Navigator", "showSearchPostScreen");
                FragmentActivity activity = navigator.activityReference.get();
                // activityReference can yield null, and then the click opens nothing.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    // A new SearchFragment is created on each click rather than reused.
                    SearchFragment searchFragment = new SearchFragment();
                    androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
                    String simpleName = SearchFragment.class.getSimpleName();
                    if (!transaction.h) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.g = true;
                    transaction.i = simpleName;
                    transaction.g(R.id.mainContainer, searchFragment, SearchFragment.class.getSimpleName(), 1);
                    transaction.e();
                }
                break;
            }
        }
    }
}
