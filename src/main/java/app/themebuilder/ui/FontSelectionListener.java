/*
 * Spinner listener that copies the selected entry of fontIds into the fragment's fontName;
 * clearing the selection leaves the last name in place.
 */
package app.themebuilder.ui;

import android.view.View;
import android.widget.AdapterView;

import ads.core.le2;

public final class FontSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ThemeBuilderFragment fragment;
    public final String[] fontIds;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
        // The position indexes fontIds directly, so the array must line up with the adapter's
        // items; a position past its end throws ArrayIndexOutOfBoundsException.
        String str = this.fontIds[i];
        le2.l(str, "fontIds[position]");
        appBasedBuilderFragment.fontName = str;
    }

    public FontSelectionListener(ThemeBuilderFragment appBasedBuilderFragment, String[] strArr) {
        this.fragment = appBasedBuilderFragment;
        this.fontIds = strArr;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
