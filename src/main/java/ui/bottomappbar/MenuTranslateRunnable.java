/*
 * Runnable that sets the menu view's X translation to what the bar's D returns for that view,
 * position and animate flag, computed when run executes rather than when the runnable is built.
 */
package ui.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int position;
    public final boolean animate;

    @Override
    public void run() {
        this.menuView.setTranslationX(this.bottomAppBar.D(this.menuView, this.position, this.animate));
    }

    public MenuTranslateRunnable(final BottomAppBar bottomAppBar, final ActionMenuView menuView, final int position, final boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.position = position;
        this.animate = animate;
    }
}
