/*
 * Click handler that saves a constant color as the fragment's post background and paints
 * postCardView with it. If the view binding is null, le2.C("views") is called and a
 * NullPointerException follows.
 */
package app.themebuilder.ui;

import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

public final class PostCardColorThirdClickListener implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    public PostCardColorThirdClickListener(ThemeBuilderFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // The state field and the card receive the same int, so they match after the click.
        fragment.postBackgroundColor = color;
        ThemeBinding views = fragment.views;
        if (views == null) {
            le2.C("views");
            throw null;
        }
        views.postCardView.setCardBackgroundColor(color);
    }
}
