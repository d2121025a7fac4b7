/*
 * Click handler that applies a theme config's post background color, storing it in the fragment
 * and setting it as the postCardView background. A null view binding makes the click throw a
 * NullPointerException after le2.C is called with "views".
 */
package app.themebuilder.ui;

import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class PostBackgroundColorClickListener implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final ThemeConfig themeConfig;

    public PostBackgroundColorClickListener(ThemeBuilderFragment fragment, ThemeConfig themeConfig) {
        this.fragment = fragment;
        this.themeConfig = themeConfig;
    }

    @Override
    public final void onClick(View view) {
        fragment.postBackgroundColor = themeConfig.getPostBackgroundColor();
        ThemeBinding views = fragment.views;
        if (views == null) {
            le2.C("views");
            throw null;
        }
        // The card is painted only after the state field is set and the binding is confirmed
        // non-null.
        views.postCardView.setCardBackgroundColor(themeConfig.getPostBackgroundColor());
    }
}
