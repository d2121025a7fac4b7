/*
 * Click handler for one card: at click time it reads the theme at the stored position from the
 * adapter's list and passes it to the adapter's ThemeSelectListener. An index outside the list
 * throws IndexOutOfBoundsException.
 */
package app.theme.coroutines;

import android.view.View;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;

    public ThemeItemClickListener(ThemeAdapter themeAdapter, int position) {
        this.adapter = themeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ThemeAdapter themeAdapter = this.adapter;
        int position = this.position;
        themeAdapter.listener.onThemeSelected(themeAdapter.themes.get(position));
    }
}
