/*
 * Click handler for a fixed post-background swatch: the captured colour goes unchanged into
 * postBackgroundColor and onto cardPostItem's background.
 */
package app.themebuilder.ui;

import android.view.View;

import ads.core.le2;

import app.binding.ThemeBinding;

public final class PostBackgroundColorTap implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        int i = this.color;
        le2.m(appBasedBuilderFragment, "this$0");
        // There is no a_2.c adjustment here, unlike the main-background swatches. The field is
        // written before the binding check, so it changes even when views is null and the click
        // ends in throw null.
        appBasedBuilderFragment.postBackgroundColor = i;
        ThemeBinding themeBinding = appBasedBuilderFragment.views;
        if (themeBinding != null) {
            themeBinding.cardPostItem.setCardBackgroundColor(i);
        } else {
            le2.C("views");
            throw null;
        }
    }

    public PostBackgroundColorTap(ThemeBuilderFragment appBasedBuilderFragment, int i) {
        this.fragment = appBasedBuilderFragment;
        this.color = i;
    }
}
