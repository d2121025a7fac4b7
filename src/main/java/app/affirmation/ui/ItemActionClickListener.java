/*
 * Click handler shared by two screens, chosen by action: 0 forwards an affirmation row's edit tap
 * to the row's listener, and any other value applies a theme config's menu background color to the
 * theme builder. target and argument are untyped and cast in each branch, so they must match the
 * action: holder and affirmation for 0, fragment and theme config otherwise.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ThemeBuilderFragment;

import android.view.View;

import net.zalrenor.app.domain.models.Affirmation;
import net.zalrenor.app.domain.models.ThemeConfig;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;
    public final Object argument;

    public ItemActionClickListener(Object target, Object argument, int action) {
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
                affirmationViewHolder.listener.onEditClicked(affirmation);
                return;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.target;
                ThemeConfig themeConfig = (ThemeConfig) this.argument;
                Intrinsics.checkNotNullParameter(themeBuilderFragment, "this$0");
                Intrinsics.checkNotNullParameter(themeConfig, "$themeConfig");
                // The color is stored on the fragment as well as shown on the menu card.
                themeBuilderFragment.menuBackgroundColor = themeConfig.getMenuBackgroundColor();
                ThemeBinding binding = themeBuilderFragment.views;
                // views is unset until the fragment's binding exists; a click before that throws
                // an uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                }
                binding.menuCard.setCardBackgroundColor(themeConfig.getMenuBackgroundColor());
                return;
        }
    }
}
