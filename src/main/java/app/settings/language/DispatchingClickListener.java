/*
 * Serves three different clicks through one listener type, choosing the action by the branch
 * number given at construction and casting the host to the fragment type that branch expects.
 * Branch 0 opens a web page from settings and shows a long toast. Branch 1 shows a confirmation
 * dialog on the add-post screen. Any other value opens the new-post screen from home.
 */
package app.settings.language;

import android.view.View;
import android.widget.Toast;

import ads.core.NullChecks;

import app.addpost.AddPostFragment;
import app.addpost.SubmitPostAction;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;


import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. The host stored beside it must be of the type that case casts
     * to, or the cast throws ClassCastException.
     */
    public final int branch;
    public final Object host;

    public DispatchingClickListener(Object obj, int i) {
        this.branch = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                settingsFragment.getSettingsViewModel().navigator.openUrl("https://app.example/vi/index.html");
                // The length argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(settingsFragment.getContext(), "Kéo xuống dưới cùng để xem bài viết", 1).show();
                break;
            case 1:
                AddPostFragment addPostFragment = (AddPostFragment) this.host;
                int i2 = AddPostFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull(addPostFragment, "this$0");
                String string = addPostFragment.getString(R.string.app_name);
                NullChecks.checkValueNotNull(string, "getString(R.string.app_name)");
                String string2 = addPostFragment.getString(R.string.delete_message);
                NullChecks.checkValueNotNull(string2, "getString(R.string.delete_message)");
                ThemeConfig themeConfig = addPostFragment.currentTheme;
                // If currentTheme has not been set yet, the click fails with an exception rather
                // than showing the dialog.
                if (themeConfig == null) {
                    NullChecks.throwUninitializedProperty("currentTheme");
                    throw null;
                }
                // The dialog tint is the main color blended 20% toward opaque black (-16777216 is
                // 0xFF000000). For example, white 0xFFFFFFFF becomes 0xFFCCCCCC, since 255 × 0.8 =
                // 204. A SubmitPostAction bound to this fragment is handed to the dialog as its
                // action.
                BaseDialogFragment.showMessageDialog$default(addPostFragment, string, string2, androidx.core.graphics.ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2f), true, false, new SubmitPostAction(addPostFragment), 16, null);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i3 = HomeFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                homeFragment.getHomeViewModel().navigator.openNewPost(null);
                break;
        }
    }
}
