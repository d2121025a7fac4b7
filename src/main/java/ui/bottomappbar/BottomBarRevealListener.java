/*
 * Animator listener tied to one BottomAppBar: the start increments the bar's x0, and the end calls
 * the static BottomAppBar.x on the bar and then clears its q0_3.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarRevealListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    @Override
    public void onAnimationEnd(final Animator animator) {
        BottomAppBar.x(this.bottomAppBar);
        final BottomAppBar bottomAppBar = this.bottomAppBar;
        // Throws NullPointerException here only if the listener was constructed with a null bar,
        // since the field never changes.
        Objects.requireNonNull(bottomAppBar);
        bottomAppBar.q0_3 = null;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        ++this.bottomAppBar.x0;
    }

    public BottomBarRevealListener(final BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }
}
