/*
 * Click handler for a fixed main-background swatch: it stores a_2.c of the captured colour, -1 and
 * 0.2f in the fragment's mainColor, then paints mainBackground with the same computation.
 */
package app.themebuilder.ui;

import android.view.View;

import ads.core.le2;

import app.binding.ThemeBinding;

import h0.a_2;

public final class MainBackgroundBlendSelect implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        int i = this.color;
        le2.m(appBasedBuilderFragment, "this$0");
        // The field and the painted colour come from two separate calls with equal arguments; the
        // field is set before the binding check, and a null binding ends the click in throw null.
        appBasedBuilderFragment.mainColor = a_2.c(i, -1, 0.2f);
        ThemeBinding themeBinding = appBasedBuilderFragment.views;
        if (themeBinding != null) {
            themeBinding.mainBackground.setBackgroundColor(a_2.c(i, -1, 0.2f));
        } else {
            le2.C("views");
            throw null;
        }
    }

    public MainBackgroundBlendSelect(ThemeBuilderFragment appBasedBuilderFragment, int i) {
        this.fragment = appBasedBuilderFragment;
        this.color = i;
    }
}
