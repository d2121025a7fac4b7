/*
 * Callback for one bar and one position: when its a method runs, it moves the FloatingActionButton
 * horizontally to the offset the bar's E returns for that position.
 */
package ui.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int position;

    @Override
    public void a(final FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bottomAppBar.E(this.position));
        // Then passes o a second callback whose b calls BottomAppBar.x on the same bar.
        floatingActionButton.o(new FloatingActionButton.a_2() {
            @Override
            public void b(final FloatingActionButton floatingActionButton) {
                BottomAppBar.x(FabTranslationListener.this.bottomAppBar);
            }
        }, true);
    }

    public FabTranslationListener(final BottomAppBar bottomAppBar, final int position) {
        this.bottomAppBar = bottomAppBar;
        this.position = position;
    }
}
