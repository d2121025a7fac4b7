/*
 * Click handler that selects one of two actions by an int mode. Mode 0 copies a theme config's
 * main color into the builder fragment and its mainColorView; any other mode dismisses an
 * AlertDialog and then calls a Function0 callback. The two untyped fields are cast in onClick
 * according to the mode.
 */
package app.themebuilder.ui;

import android.view.View;

import app.binding.ThemeBinding;
import ads.core.le2;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class ThemeOrOkClickListener implements View.OnClickListener {
    /**
     * Decides which branch runs and which casts apply; pairing a mode with the other branch's
     * argument types makes the click throw a ClassCastException.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public ThemeOrOkClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Example: with (dialog, onOk, 2) the default branch runs, closing the dialog and invoking
        // onOk; only the exact value 0 takes the theme branch.
        switch (this.mode) {
            case 0: {
                ThemeBuilderFragment fragment = (ThemeBuilderFragment) this.first;
                ThemeConfig themeConfig = (ThemeConfig) this.second;
                fragment.mainColor = themeConfig.getMainColor();
                ThemeBinding views = fragment.views;
                if (views == null) {
                    le2.C("views");
                    throw null;
                }
                views.mainColorView.setBackgroundColor(themeConfig.getMainColor());
                return;
            }
            default: {
                androidx.appcompat.app.AlertDialog processingDialog = (androidx.appcompat.app.AlertDialog) this.first;
                kotlin.jvm.functions.Function0 onOk = (kotlin.jvm.functions.Function0) this.second;
                // The dialog is closed first, so the callback never runs while it is still
                // showing, and an exception from the callback leaves it dismissed.
                processingDialog.dismiss();
                onOk.invoke();
                return;
            }
        }
    }
}
