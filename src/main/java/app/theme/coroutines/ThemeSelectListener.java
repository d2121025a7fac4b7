/*
 * Callback through which ThemeAdapter reports the theme of a tapped card; ThemeSelectFragment
 * implements it.
 */
package app.theme.coroutines;

import net.zalrenor.app.domain.models.ThemeConfig;

public interface ThemeSelectListener {
    void onThemeSelected(ThemeConfig themeConfig);
}
