/*
 * Click listener that picks one of four actions by index and casts target to the fragment type
 * that action needs. Index 0 opens the system battery-optimization settings, 1 starts the
 * open-source licenses activity, 2 saves the post being added, and any other index navigates back
 * from post details. A target whose class does not match the branch makes the cast throw
 * ClassCastException.
 */
package app.faq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.addpost.AddPostFragment;

import app.glide.BaseDialogFragment;

import app.di2.Navigator;

import app.postdetails.ui.PostDetailsFragment;

import app.thanks.ThanksFragment;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have own branches; every other value runs the post-details back navigation.
     */
    public final int index;
    public final Object target;

    public NavigationClickListener(BaseDialogFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                BaseDialogFragment fragment = (FaqFragment) target;
                Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                try {
                    // Resolving first skips devices with no matching settings screen silently; the
                    // catch still covers startActivity failing after a successful resolve.
                    if (fragment.requireContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        fragment.requireContext().startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("Shake", "Cannot find Play Store app on this device!");
                }
                break;
            }

            case 1: {
                ThanksFragment fragment = (ThanksFragment) target;
                Navigator navigator = fragment.getThanksViewModel().navigator;
                Log.e("Navigator", "showOssLicensesScreens");
                // The activity reference may yield null, and then the click only logs.
                Activity activity = (AppCompatActivity) navigator.activityReference.get();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
                }
                break;
            }

            case 2: {
                AddPostFragment fragment = (AddPostFragment) target;
                // Passes true to save; the flag is interpreted by AddPostFragment.
                fragment.save(true);
                break;
            }

            default: {
                PostDetailsFragment fragment = (PostDetailsFragment) target;
                fragment.getViewModel().navigator.navigateBack();
                break;
            }
        }
    }
}
