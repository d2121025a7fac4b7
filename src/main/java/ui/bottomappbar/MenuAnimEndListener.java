/*
 * Finishes a menu animation on a BottomAppBar: a cancelled animation does nothing at its end;
 * otherwise any pending y0 is applied through n, and the menu's X translation is set by a
 * MenuTranslateRunnable.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class MenuAnimEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    /**
     * Starts false and is never cleared, so the end work runs only if this animator was never
     * cancelled.
     */
    public boolean cancelled;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int position;

    @Override
    public void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        if (!this.cancelled) {
            // Read once, before the field is zeroed below, so the value is still available for n.
            final int y0 = this.bottomAppBar.y0;
            boolean b;
            if (y0 != 0) {
                b = true;
            } else {
                b = false;
            }
            // A pending menu is inflated now; the translation then waits for the next layout pass.
            if (y0 != 0) {
                this.bottomAppBar.y0 = 0;
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.n(y0);
            }
            final BottomAppBar bottomAppBar = this.bottomAppBar;
            final ActionMenuView menuView = this.menuView;
            final int position = this.position;
            final boolean animate = this.animate;
            Objects.requireNonNull(bottomAppBar);
            final MenuTranslateRunnable menuTranslateRunnable = new MenuTranslateRunnable(bottomAppBar, menuView, position, animate);
            // Runs the translation at once when no menu was inflated.
            if (b) {
                menuView.post(menuTranslateRunnable);
            }
            else {
                menuTranslateRunnable.run();
            }
        }
    }

    public MenuAnimEndListener(final BottomAppBar bottomAppBar, final ActionMenuView menuView, final int position, final boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.position = position;
        this.animate = animate;
    }
}
