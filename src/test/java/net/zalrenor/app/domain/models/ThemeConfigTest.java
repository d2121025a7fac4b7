/*
 * Checks under Robolectric that the gray default theme config has the expected fixed colours, dark
 * mode on and an empty image, and that string resources resolve from the built app.
 */
package net.zalrenor.app.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.zalrenor.undertrees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigTest {

    @Test
    public void grayDefaultDarkensBackgroundsByAFifthAndKeepsGrayText() {
        // From Java, the Kotlin companion object's function is reached through the Companion
        // field.
        ThemeConfig gray = ThemeConfig.Companion.defaultGrayConfig();

        assertEquals(0xFF363636, gray.getMenuBackgroundColor());
        assertEquals(0xFF363636, gray.getPostBackgroundColor());
        assertEquals(0xFF444444, gray.getPostTextColor());
        assertEquals(0xFF444444, gray.getAddPostButtonColor());
        assertTrue(gray.getDarkMode());
        assertEquals("", gray.getImage());
    }

    @Test
    public void resourcesComeFromTheBuiltApk() {
        // The expected text ties this test to the default-locale value of app_name.
        assertEquals("Journal", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
