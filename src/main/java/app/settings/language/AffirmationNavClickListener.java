package app.settings.language;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import ads.core.NullChecks;

import app.affirmation.ui.AffirmationManagerFragment;
import app.di2.Navigator;

import net.zalrenor.undertrees.R;

/**
 * Opens the affirmation manager on top of a SettingsFragment, with a back-stack entry.
 */
public final class AffirmationNavClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        NullChecks.checkParameterNotNull(settingsFragment, "this$0");
        Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
        Objects.requireNonNull(navigator);
        Log.e("Navigator", "showAffirmationManagerScreen");
        // If the navigator has no activity, the click is dropped silently.
        FragmentActivity fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
            AffirmationManagerFragment affirmationManagerFragment = new AffirmationManagerFragment();
            BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
            String simpleName = AffirmationManagerFragment.class.getSimpleName();
            // Only a committed transaction returns early; a record barred from the back stack
            // falls through to the throw.
            if (backStackRecord.mAllowAddToBackStack) {
                backStackRecord.mAddToBackStack = true;
                backStackRecord.mName = simpleName;
                // Op 1 adds the screen over settings, with the simple class name as both tag and
                // back-stack name.
                backStackRecord.doAddOp(R.id.mainContainer, affirmationManagerFragment, AffirmationManagerFragment.class.getSimpleName(), 1);
                backStackRecord.commit();
                return;
            }
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
    }

    public AffirmationNavClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
