/*
 * Single-method callback type that takes a theme builder fragment to act on.
 */
package app.themebuilder.ui;

public interface ThemeBuilderReceiver {
    void applyTo(ThemeBuilderFragment appBasedBuilderFragment);
}
