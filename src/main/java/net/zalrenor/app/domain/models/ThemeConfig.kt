/*
 * Holds a theme's image name, colors, dark-mode flag, change time and optional font, and builds
 * two preset themes. Each preset stamps lastChanged with the time it is built and leaves font at
 * its default.
 */
package net.zalrenor.app.domain.models

import androidx.core.graphics.ColorUtils

data class ThemeConfig(
    var image: String,
    val mainColor: Int,
    val menuBackgroundColor: Int,
    val postBackgroundColor: Int,
    val postTextColor: Int,
    var addPostButtonColor: Int,
    var textColor: Int,
    var darkMode: Boolean,
    var lastChanged: Long,
    var font: String? = "",
) {

    companion object {

        fun defaultConfig(): ThemeConfig = ThemeConfig(
            "autumn",
            -7972557,
            -1003512,
            -1003512,
            -12303292,
            -803015,
            -1,
            false,
            System.currentTimeMillis()
        )

        /**
         * The menu and post backgrounds share the blended color, while post text and the add-post
         * button keep the unblended gray; this preset has no image and turns dark mode on.
         */
        fun defaultGrayConfig(): ThemeConfig {
            val color0 = -12303292
            // Gray mixed with 20% black for the menu and post backgrounds
            val color = ColorUtils.blendARGB(color0, -16777216, 0.2F)
            return ThemeConfig(
                "",
                -12303292,
                color,
                color,
                color0,
                color0,
                -1,
                true,
                System.currentTimeMillis()
            )
        }
    }
}
