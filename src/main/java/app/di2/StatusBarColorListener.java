/*
 * Recolors the main activity's status and navigation bars each time the fragment back stack
 * changes, choosing by the type of fragment now in the main container. Home gets color 0 with its
 * own flag set, post-details and add-post screens get the theme's post background color, other
 * BaseDialogFragment screens the theme's main color, and everything else a fixed color constant.
 */
package app.di2;

import app.addpost.AddPostFragment;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import yh.PostDetailsFragment;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;

public final class StatusBarColorListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    @Override
    public final void onBackStackChanged() {
        MainActivity activity = this.activity;
        int i = MainActivity.DEFAULT_INT;
        le2.m(activity, "this$0");
        // A null result, meaning an empty container, leaves the window as it was.
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        if (fragment != null) {
            int i2 = -16777216;
            // Home returns early and is the only branch that adds the second flag.
            if (fragment instanceof HomeFragment) {
                activity.getWindow().clearFlags(67108864);
                activity.getWindow().addFlags(134217728);
                activity.getWindow().addFlags(Integer.MIN_VALUE);
                activity.getWindow().setStatusBarColor(0);
                activity.getWindow().setNavigationBarColor(0);
                return;
            }
            // Non-home screens clear both flags home may have set, so leaving home undoes its
            // window setup.
            activity.getWindow().clearFlags(67108864);
            activity.getWindow().clearFlags(134217728);
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            if (fragment instanceof BaseDialogFragment) {
                // These checks sit inside the BaseDialogFragment test, so the post color applies
                // only when the fragment also extends BaseDialogFragment.
                if ((fragment instanceof PostDetailsFragment) || (fragment instanceof AddPostFragment)) {
                    activity.getWindow().setStatusBarColor(activity.themeConfig.getPostBackgroundColor());
                    activity.getWindow().setNavigationBarColor(activity.themeConfig.getPostBackgroundColor());
                } else {
                    activity.getWindow().setStatusBarColor(activity.themeConfig.getMainColor());
                    activity.getWindow().setNavigationBarColor(activity.themeConfig.getMainColor());
                }
            } else {
                activity.getWindow().setStatusBarColor(i2);
                activity.getWindow().setNavigationBarColor(i2);
            }
        }
    }

    public StatusBarColorListener(MainActivity activity) {
        this.activity = activity;
    }
}
