/*
 * Click handler that derives an add-post button color from its stored swatch color with
 * h0.a_2.c(color, -1, 0.2F). It records that color in the fragment, tints the preview button's
 * background with it, and sets the icon tint to white.
 */
package app.themebuilder.ui;

import android.content.res.ColorStateList;
import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

public final class ButtonTintAccentClickListener implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    public ButtonTintAccentClickListener(ThemeBuilderFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // The same three arguments are used each time, so every click on this swatch produces the
        // same stored color.
        fragment.addPostButtonColor = h0.a_2.c(color, -1, 0.2F);
        ThemeBinding views = fragment.views;
        // A missing binding ends the click: le2.C gets "views", then throw null raises a
        // NullPointerException.
        if (views == null) {
            le2.C("views");
            throw null;
        }
        views.addPostButton.setBackgroundTintList(ColorStateList.valueOf(h0.a_2.c(color, -1, 0.2F)));
        views = fragment.views;
        if (views == null) {
            le2.C("views");
            throw null;
        }
        // -1 as an ARGB int is opaque white, applied to the icon in every state.
        views.addPostButton.setImageTintList(ColorStateList.valueOf(-1));
    }
}
