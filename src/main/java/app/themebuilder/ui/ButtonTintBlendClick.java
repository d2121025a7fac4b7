/*
 * Click handler for a fixed add-post button swatch. It stores a_2.c of the captured colour, -1 and
 * 0.2f in the fragment's addPostButtonColor. It then tints the fab background with the same
 * computation and tints its icon with -1, which as an ARGB int is opaque white.
 */
package app.themebuilder.ui;

import android.content.res.ColorStateList;
import android.view.View;

import ads.core.le2;

import app.binding.ThemeBinding;

import h0.a_2;

public final class ButtonTintBlendClick implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        int i = this.color;
        le2.m(appBasedBuilderFragment, "this$0");
        // The stored colour and the shown tint come from two separate calls with identical
        // arguments, so they match only while a_2.c gives the same result for the same input.
        appBasedBuilderFragment.addPostButtonColor = a_2.c(i, -1, 0.2f);
        ThemeBinding themeBinding = appBasedBuilderFragment.views;
        if (themeBinding != null) {
            themeBinding.fabAddPost.setBackgroundTintList(ColorStateList.valueOf(a_2.c(i, -1, 0.2f)));
            ThemeBinding themeBinding2 = appBasedBuilderFragment.views;
            if (themeBinding2 != null) {
                themeBinding2.fabAddPost.setImageTintList(ColorStateList.valueOf(-1));
            } else {
                // Each null-binding branch ends in throw null, so the click never returns normally
                // once views is unset, though the field above is already written.
                le2.C("views");
                throw null;
            }
        } else {
            le2.C("views");
            throw null;
        }
    }

    public ButtonTintBlendClick(ThemeBuilderFragment appBasedBuilderFragment, int i) {
        this.fragment = appBasedBuilderFragment;
        this.color = i;
    }
}
