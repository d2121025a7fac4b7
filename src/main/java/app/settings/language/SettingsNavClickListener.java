package app.settings.language;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import ads.core.NullChecks;

import app.di2.Navigator;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.elmerex.ElmeRexFragment;
import app.theme.coroutines.ThemeSelectFragment;

import net.zalrenor.undertrees.R;

/**
 * branch 0 pushes passcode settings from a SettingsFragment host; any other value pushes theme
 * selection from a HomeFragment host.
 */
public final class SettingsNavClickListener implements View.OnClickListener {
    public final int branch;
    public final Object host;

    public SettingsNavClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.branch = i;
        this.host = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity;
        BackStackRecord backStackRecord;
        switch (this.branch) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showPasslockSettingsScreens");
                // When the navigator no longer has an activity, the click does nothing.
                fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    ElmeRexFragment elmeRexFragment = new ElmeRexFragment();
                    // Hand-built add transaction; op 1 is an add, so the current screen stays
                    // underneath the new one.
                    backStackRecord = new BackStackRecord(supportFragmentManager);
                    String simpleName = ElmeRexFragment.class.getSimpleName();
                    // Mirrors addToBackStack: a transaction barred from the back stack throws
                    // instead of committing.
                    if (backStackRecord.mAllowAddToBackStack) {
                        backStackRecord.mAddToBackStack = true;
                        // The back-stack name equals the fragment tag, so both popBackStack and
                        // findFragmentByTag can find this entry by the simple class name.
                        backStackRecord.mName = simpleName;
                        backStackRecord.doAddOp(R.id.mainContainer, elmeRexFragment, ElmeRexFragment.class.getSimpleName(), 1);
                        // commit throws IllegalStateException if the activity state is already
                        // saved.
                        backStackRecord.commit();
                    } else {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i2 = HomeFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                Navigator navigator2 = homeFragment.getHomeViewModel().navigator;
                Objects.requireNonNull(navigator2);
                Log.e("Navigator", "showSysThemesScreen");
                // Same flow as branch 0; a missing activity turns the click into a no-op.
                fragmentActivity = (AppCompatActivity) navigator2.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager3, "activity.supportFragmentManager");
                    ThemeSelectFragment themeSelectFragment = new ThemeSelectFragment();
                    backStackRecord = new BackStackRecord(supportFragmentManager3);
                    String simpleName2 = ThemeSelectFragment.class.getSimpleName();
                    if (backStackRecord.mAllowAddToBackStack) {
                        backStackRecord.mAddToBackStack = true;
                        backStackRecord.mName = simpleName2;
                        // Op 1 adds the theme screen on top of the home screen in mainContainer.
                        backStackRecord.doAddOp(R.id.mainContainer, themeSelectFragment, ThemeSelectFragment.class.getSimpleName(), 1);
                        backStackRecord.commit();
                    } else {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                }
                break;
        }
    }
}
