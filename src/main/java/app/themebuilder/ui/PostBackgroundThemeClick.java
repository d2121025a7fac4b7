/*
 * Click handler that applies a preset's post colour. It copies the post background colour of
 * themeConfig into the fragment's postBackgroundColor and sets it as the card background of
 * cardPostItem.
 */
package app.themebuilder.ui;

import android.view.View;

import ads.core.le2;

import app.binding.ThemeBinding;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class PostBackgroundThemeClick implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final ThemeConfig themeConfig;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        ThemeConfig themeConfig = this.themeConfig;
        int i = ThemeBuilderFragment.DEFAULT_INDEX;
        le2.m(appBasedBuilderFragment, "this$0");
        le2.m(themeConfig, "$themeConfig");
        // The getter is called twice, once for the field and once for the card, so both agree only
        // if ThemeConfig returns the same value each time. The field is set before the binding
        // check, and a null binding ends the click in throw null.
        appBasedBuilderFragment.postBackgroundColor = themeConfig.getPostBackgroundColor();
        ThemeBinding themeBinding = appBasedBuilderFragment.views;
        if (themeBinding != null) {
            themeBinding.cardPostItem.setCardBackgroundColor(themeConfig.getPostBackgroundColor());
        } else {
            le2.C("views");
            throw null;
        }
    }

    public PostBackgroundThemeClick(ThemeBuilderFragment appBasedBuilderFragment, ThemeConfig themeConfig) {
        this.fragment = appBasedBuilderFragment;
        this.themeConfig = themeConfig;
    }
}
