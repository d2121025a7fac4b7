/*
 * Animator listener tied to one BottomAppBar: when the animation starts it increments the bar's
 * x0, and when it ends it calls the static BottomAppBar.x on the bar and then clears the bar's p0.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    @Override
    public void onAnimationEnd(final Animator animator) {
        BottomAppBar.x(this.bottomAppBar);
        this.bottomAppBar.p0 = null;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        ++this.bottomAppBar.x0;
    }

    public BottomBarAnimListener(final BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }
}
