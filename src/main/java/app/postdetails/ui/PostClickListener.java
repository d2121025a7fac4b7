/*
 * One click listener class that serves two screens, with the behavior chosen by kind at
 * construction. Kind 0 expects a PostDetailsFragment owner and a Post payload, and hands the post
 * id to the view model's navigator. Any other kind expects a ThemeBuilderFragment owner and a
 * ThemeConfig payload; it stores the theme's menu background color on the fragment and paints the
 * menu card with it. If the owner or payload type does not match the kind, the click fails with
 * ClassCastException.
 */
package app.postdetails.ui;

import android.view.View;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ThemeBuilderFragment;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import app.glide.BaseDialogFragment;

import java.util.Objects;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    // Kind 0 opens the post in the editor; any other kind applies the theme's menu background color.
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailsFragment fragment = (PostDetailsFragment) this.owner;
                    Post post = (Post) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(post, "$p");
                    PostDetailsItemViewModel model = fragment.getViewModel();
                    Objects.requireNonNull(model);
                    model.navigator.openNewPost(post.getPostId());
                    return;
                }
            default:
                {
                    ThemeBuilderFragment fragment = (ThemeBuilderFragment) this.owner;
                    ThemeConfig themeConfig = (ThemeConfig) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(themeConfig, "$themeConfig");
                    // The color is saved on the fragment first, so it is kept even if the views
                    // binding is not yet set and the check below throws.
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
     * Arguments arrive in owner, payload, kind order; the owner must be a BaseDialogFragment
     * subclass matching the kind.
     */
    public PostClickListener(BaseDialogFragment baseDialogFragment, Object obj, int i) {
        this.kind = i;
        this.owner = baseDialogFragment;
        this.payload = obj;
    }
}
