/*
 * Click handler that sets the builder fragment's add-post button color from a theme config and
 * restyles the preview button with androidx.activity.p.b. It then makes the icon tint white, and
 * it requires the fragment's view binding to be non-null at click time.
 */
package app.themebuilder.ui;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class AddPostButtonColorThirdClickListener implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final ThemeConfig themeConfig;

    public AddPostButtonColorThirdClickListener(ThemeBuilderFragment fragment, ThemeConfig themeConfig) {
        this.fragment = fragment;
        this.themeConfig = themeConfig;
    }

    @Override
    public final void onClick(View view) {
        // The color is taken from the config at click time, not when the listener is built, so
        // later config values are picked up.
        fragment.addPostButtonColor = themeConfig.getAddPostButtonColor();
        ThemeBinding views = fragment.views;
        // A null binding leads to le2.C("views") and then a NullPointerException from throw null.
        if (views == null) {
            le2.C("views");
            throw null;
        }
        androidx.activity.p.b(themeConfig, views.addPostButton);
        views = fragment.views;
        if (views == null) {
            le2.C("views");
            throw null;
        }
        // -1 is 0xFFFFFFFF, opaque white, as an ARGB color int.
        views.addPostButton.setImageTintList(ColorStateList.valueOf(-1));
    }
}
