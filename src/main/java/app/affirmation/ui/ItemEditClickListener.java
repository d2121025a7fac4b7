/*
 * Click handler shared by two screens, chosen by action: 0 forwards an affirmation row's delete
 * tap to the row's listener, and any other value applies a theme config's add-post button color to
 * the theme builder's preview. target and argument are cast per branch, so the caller must pass
 * the holder and affirmation for 0, and the fragment and theme config otherwise.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ThemeBuilderFragment;

import android.content.res.ColorStateList;
import android.view.View;

import net.zalrenor.app.domain.models.Affirmation;
import net.zalrenor.app.domain.models.ThemeConfig;

public final class ItemEditClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;
    public final Object argument;

    public ItemEditClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    public final void onClick(View it) {
        switch (action) {
            case 0:
                AffirmationViewHolder affirmationViewHolder = (AffirmationViewHolder) this.target;
                Affirmation affirmation = (Affirmation) this.argument;
                Intrinsics.checkNotNullParameter(affirmationViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(affirmation, "$affirmation");
                affirmationViewHolder.listener.onDeleteClicked(affirmation);
                return;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.target;
                ThemeConfig themeConfig = (ThemeConfig) this.argument;
                Intrinsics.checkNotNullParameter(themeBuilderFragment, "this$0");
                Intrinsics.checkNotNullParameter(themeConfig, "$themeConfig");
                // The color is saved on the fragment before the preview button is repainted.
                themeBuilderFragment.addPostButtonColor = themeConfig.getAddPostButtonColor();

                ThemeBinding binding = themeBuilderFragment.views;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                }
                // The binding is checked again before each use; either check throws if views was
                // never set.
                binding.addPostButton.setBackgroundTintList(ColorStateList.valueOf(themeConfig.getAddPostButtonColor()));
                ThemeBinding binding2 = themeBuilderFragment.views;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                }
                // -1 is 0xFFFFFFFF, opaque white, so the button icon stays white whatever
                // background color is chosen.
                binding2.addPostButton.setImageTintList(ColorStateList.valueOf(-1));
                return;
        }
    }
}
