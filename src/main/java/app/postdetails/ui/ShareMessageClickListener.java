/*
 * Click listener with two behaviors chosen by kind at construction. Kind 0 expects a
 * PostDetailsFragment and a message String. It logs a share_post analytics event with no
 * parameters, then passes the message to the navigator's text sharing. Any other kind expects a
 * ThemeBuilderFragment and a ThemeConfig and applies its menu background color to the fragment
 * field and the menu card. This theme branch matches the one in PostClickListener and
 * TagClickListener.
 */
package app.postdetails.ui;

import android.view.View;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ThemeBuilderFragment;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import app.glide.BaseDialogFragment;

import java.util.Objects;

public final class ShareMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    // Kind 0 shares a post message; any other kind applies the theme's menu background color.
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailsFragment fragment = (PostDetailsFragment) this.owner;
                    String message = (String) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    PostDetailsItemViewModel model = fragment.getViewModel();
                    Objects.requireNonNull(model);
                    // The event is logged before sharing, so a tap is recorded even if sharing
                    // then throws.
                    model.analytics.logEvent("share_post", null);
                    model.navigator.shareText(message);
                    return;
                }
            default:
                {
                    ThemeBuilderFragment fragment = (ThemeBuilderFragment) this.owner;
                    ThemeConfig themeConfig = (ThemeConfig) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(themeConfig, "$themeConfig");
                    // The color is stored before the views check, so it is kept even if that check
                    // throws.
                    fragment.menuBackgroundColor = themeConfig.getMenuBackgroundColor();
                    ThemeBinding views = fragment.views;
                    if (views == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("views");
                        throw null;
                    }
                    views.menuCard.setCardBackgroundColor(themeConfig.getMenuBackgroundColor());
                    return;
                }
        }
    }

    /**
     * Arguments arrive in owner, payload, kind order; a payload of the wrong type for the kind
     * only fails on click.
     */
    public ShareMessageClickListener(BaseDialogFragment baseDialogFragment, Object obj, int i) {
        this.kind = i;
        this.owner = baseDialogFragment;
        this.payload = obj;
    }
}
