/*
 * Tests static helpers in AppUtils: date and time formats, copying a picked file into the app's
 * media folder, and choosing a typeface by font name, style and mask. The before and after hooks
 * save the default locale and time zone, set them to US and UTC, and put the saved values back
 * after each test. That keeps the expected strings fixed and leaves the defaults as they were for
 * other tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Default locale and zone from before the test; restoreLocaleAndZone puts them back.
     */
    private Locale locale;
    private TimeZone zone;

    @Before
    public void fixLocaleAndZone() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        // The expected strings depend on these: 14:07 UTC in the US locale prints as 02:07 PM and
        // Mar. as the short month.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreLocaleAndZone() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void postDatesAndTimesUseTheirFormats() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included, so the time is exactly
        // 2024-03-05 14:07:00.000 UTC.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 14, 7);
        long time = calendar.getTimeInMillis();

        assertEquals("05 Mar. 2024", AppUtils.formatDate(time));
        assertEquals("05 Mar. 2024 02:07 PM", AppUtils.formatDateTime(time));
        assertEquals("14:07", AppUtils.formatTime(time));
        assertEquals("02:07 PM", AppUtils.formatTimeAmPm(time));
    }

    @Test
    public void copiedMediaIsNamedByExtensionAndTimeUnderMedias() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "picked.png");
        Files.write(source.toPath(), "pixels".getBytes(StandardCharsets.UTF_8));

        File copy = AppUtils.copyUriToFile(Uri.fromFile(source), context, null);

        assertEquals(new File(context.getApplicationInfo().dataDir, "medias"), copy.getParentFile());
        // The copy is expected as JPG_, three digit groups, then .jpg, even though the picked file
        // ends in .png.
        assertTrue(copy.getName(), copy.getName().matches("JPG_\\d+_\\d+_\\d+\\.jpg"));
        assertEquals("pixels", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        // toMediaUri turns the bare file name back into the file URI of the copy in the medias
        // folder.
        assertEquals("file://" + copy.getPath(), AppUtils.toMediaUri(copy.getName(), context));
    }

    @Test
    public void unknownFontFallsBackToLightUnlessACondensedStyleIsAsked() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);

        // An unknown font with an empty style and mask 4 gives the light sans-serif face.
        assertEquals(light, AppUtils.resolveTypeface("unknown", context, "", 0, 4));
        // With mask 4, the condensed_bold style leads to condensed bold and condensed to condensed
        // normal.
        assertNotEquals(light, AppUtils.resolveTypeface("unknown", context, "condensed_bold", 0, 4));
        assertEquals(Typeface.create("sans-serif-condensed", Typeface.BOLD),
                AppUtils.resolveTypeface("unknown", context, "condensed_bold", 0, 4));
        assertEquals(Typeface.create("sans-serif-condensed", Typeface.NORMAL),
                AppUtils.resolveTypeface("unknown", context, "condensed", 0, 4));
        // Mask bit 2 drops the passed style.
        assertEquals(light, AppUtils.resolveTypeface("unknown", context, "condensed_bold", 0, 2));
    }
}
