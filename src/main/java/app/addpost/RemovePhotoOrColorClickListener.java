/*
 * Serves two screens through one click listener, chosen by kind, with one int carried alongside
 * the owner. Kind 0 treats the owner as an AddPostFragment and asks for confirmation before a
 * DeleteMediaAction for that int runs. Any other kind treats the owner as a ThemeBuilderFragment
 * and stores the int as the menu background color, showing it on the preview card.
 */
package app.addpost;

import android.view.View;

import app.binding.ThemeBinding;
import app.glide.BaseDialogFragment;
import app.themebuilder.ui.ThemeBuilderFragment;

import ads.core.le2;

import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class RemovePhotoOrColorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * For kind 0 this is the index passed to DeleteMediaAction; for other kinds it is an ARGB
     * color.
     */
    public final int color;

    public RemovePhotoOrColorClickListener(BaseDialogFragment baseDialogFragment, int color, int kind) {
        this.kind = kind;
        this.owner = baseDialogFragment;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddPostFragment addPostFragment = (AddPostFragment) this.owner;
                int index = this.color;
                le2.m(addPostFragment, "this$0");

                String title = addPostFragment.getString(R.string.app_name);
                le2.l(title, "getString(R.string.app_name)");
                String message = addPostFragment.getString(R.string.remove_photo);
                le2.l(message, "getString(R.string.remove_photo)");
                ThemeConfig themeConfig = addPostFragment.currentTheme;
                // A null currentTheme makes the call throw instead of showing the dialog, so the
                // theme must be set before a photo can be removed.
                if (themeConfig != null) {
                    // The dialog tint is the theme's main color blended 20% toward -16777216,
                    // opaque black 0xFF000000, so a main color of 0xFFFFFFFF becomes 0xFFCCCCCC
                    // (255 × 0.8 = 204).
                    BaseDialogFragment.showConfirmDialog(addPostFragment, title, message, androidx.core.graphics.ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2F), true, false, new DeleteMediaAction(addPostFragment, index), 16, null);
                    return;
                }
                le2.C("currentTheme");
                throw null;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.owner;
                int menuColor = this.color;
                le2.m(themeBuilderFragment, "this$0");
                // The color is stored before the binding check, so it is kept even if the view
                // update then throws.
                themeBuilderFragment.menuBackgroundColor = menuColor;

                ThemeBinding themeBinding = themeBuilderFragment.views;
                if (themeBinding != null) {
                    themeBinding.menuBackgroundCard.setCardBackgroundColor(menuColor);
                    return;
                }
                le2.C("views");
                throw null;
        }

    }
}
