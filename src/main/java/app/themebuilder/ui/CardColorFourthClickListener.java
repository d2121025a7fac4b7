/*
 * Click handler that copies a fixed color into fragment.menuBackgroundColor and applies it to the
 * cardView in the preview. A null binding ends the click with a NullPointerException after
 * le2.C("views").
 */
package app.themebuilder.ui;

import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

public final class CardColorFourthClickListener implements View.OnClickListener {
    public final ThemeBuilderFragment fragment;
    public final int color;

    public CardColorFourthClickListener(ThemeBuilderFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // The same int goes to the state field and to the card, so they match after a successful
        // click.
        fragment.menuBackgroundColor = color;
        ThemeBinding views = fragment.views;
        if (views == null) {
            le2.C("views");
            throw null;
        }
        views.cardView.setCardBackgroundColor(color);
    }
}
