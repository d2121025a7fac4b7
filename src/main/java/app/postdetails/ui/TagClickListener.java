/*
 * Click listener with two behaviors chosen by kind at construction. Kind 0 expects a
 * PostDetailsFragment and a Tag. It reads the tag's id and name and asks the view model's
 * navigator to open that tag. Any other kind expects a ThemeBuilderFragment and a ThemeConfig and
 * applies its menu background color to the fragment field and the menu card. As in the sibling
 * listeners, a payload whose type does not match the kind fails with ClassCastException on click.
 */
package app.postdetails.ui;

import android.view.View;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ThemeBuilderFragment;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import app.glide.BaseDialogFragment;

import java.util.Objects;

public final class TagClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    // Kind 0 opens a tag; any other kind applies the theme's menu background color.
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailsFragment fragment = (PostDetailsFragment) this.owner;
                    Tag tag = (Tag) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(tag, "$tag");
                    PostDetailsItemViewModel model = fragment.getViewModel();
                    // Id and name are read before the model null check, so a null tag field
                    // surfaces at these getters or the name check below.
                    int tagId = tag.getTagId();
                    String tagName = tag.getTagName();
                    Objects.requireNonNull(model);
                    // A tag without a name fails this check before openTag is reached.
                    Intrinsics.checkNotNullParameter(tagName, "tagName");
                    model.navigator.openTag(tagId, tagName);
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
     * Arguments arrive in owner, payload, kind order; the owner must match the kind for the casts
     * in onClick.
     */
    public TagClickListener(BaseDialogFragment baseDialogFragment, Object obj, int i) {
        this.kind = i;
        this.owner = baseDialogFragment;
        this.payload = obj;
    }
}
