/*
 * Robolectric tests for choosing and building themes. They drive the theme list and the theme
 * builder through AppDriver, then compare what SettingsStore holds, what MainActivity's view model
 * applies and the colour of the home background. shows turns find's AssertionError into a boolean
 * so waitUntil can poll for a text. homeColour and applied read the visible result and the applied
 * result.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.affirmations.data.SettingsStore;
import app.data.DatabaseProvider;
import app.home.HomeFragment;
import app.theme.coroutines.ThemeSelectFragment;
import net.zalrenor.app.MainActivity;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * Reads the theme settings the app stores.
     */
    private final SettingsStore settings = new SettingsStore(new DatabaseProvider(RuntimeEnvironment.getApplication()));

    private static boolean shows(AppDriver app, String text) {
        try {
            app.find(text);
            return true;
        } catch (AssertionError notShown) {
            return false;
        }
    }

    /**
     * The home background is a ColorDrawable, and its colour is the applied main colour.
     */
    private static int homeColour(AppDriver app) {
        return ((ColorDrawable) app.activity.findViewById(R.id.vBackground).getBackground()).getColor();
    }

    private static ThemeConfig applied(AppDriver app) {
        return ((MainActivity) app.activity).getMainViewModel().themeConfig.getValue();
    }

    @Test
    public void aChosenThemeIsSavedAndApplied() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6);

        // Positions 3 and then 1 are chosen, so the second choice replaces the first and both
        // saves are checked.
        for (int position : new int[]{3, 1}) {
            app.tap("ivTheme");
            ThemeSelectFragment picker = (ThemeSelectFragment) app.fragmentIn(R.id.mainContainer);
            // The theme list is read before the click so the config at the clicked position is
            // known.
            List<ThemeConfig> themes = picker.getThemeViewModel().themesLive.getValue();
            ((RecyclerView) app.find("rvThemes")).findViewHolderForAdapterPosition(position).itemView.performClick();
            // Choosing a theme asks for confirmation, and the wait lets the save finish and home
            // return.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
            app.waitSeconds(2);

            ThemeConfig chosen = themes.get(position);
            assertTrue(app.fragmentIn(R.id.mainContainer) instanceof HomeFragment);
            assertEquals(chosen.getImage(), settings.getThemeConfig().getImage());
            assertEquals(chosen.getMainColor(), settings.getThemeConfig().getMainColor());
            assertEquals(chosen.getMainColor(), homeColour(app));
        }
    }

    @Test
    public void inGrayModeAChosenThemeIsSavedWhileTheScreensStayGray() throws Exception {
        // Color scheme 1 is the gray mode, and it is stored before the app starts.
        settings.setColorScheme(1);
        AppDriver app = new AppDriver().waitSeconds(6).tap("ivTheme");
        ThemeConfig chosen = ((ThemeSelectFragment) app.fragmentIn(R.id.mainContainer)).getThemeViewModel().themesLive.getValue().get(2);

        ((RecyclerView) app.find("rvThemes")).findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        // The note is a short snackbar: looked for while it shows, however soon the save ends.
        String grayNote = app.activity.getString(R.string.theme_dark_mode);
        // Polls for up to two seconds until the gray-mode note appears, then find fails plainly if
        // it never did.
        app.waitUntil(2, () -> shows(app, grayNote));
        app.find(grayNote);
        app.waitSeconds(2);

        assertEquals(chosen.getImage(), settings.getThemeConfig().getImage());
        // Only the image of the chosen theme is saved, while the background keeps the default gray
        // main colour.
        assertEquals(ThemeConfig.Companion.defaultGrayConfig().getMainColor(), homeColour(app));
    }

    @Test
    public void aBuiltThemeTakesThePickedColoursAndFont() throws Exception {
        AppDriver app = new AppDriver().waitSeconds(6).tap("btnSettings").tap("laBuildTheme");
        // blue_500 and green_500 are the colours expected from presets 5 and 9 of the colour grid.
        int blue = app.activity.getColor(R.color.blue_500);
        int green = app.activity.getColor(R.color.green_500);

        pickColour(app, "vMainOther", 5);
        pickColour(app, "vMenuBgOther", 9);
        ((Spinner) app.find("spFonts")).setSelection(2);
        app.waitSeconds(0.5).tap("btnSave").waitSeconds(2);

        ThemeConfig saved = settings.getThemeConfig();
        assertEquals(blue, saved.getMainColor());
        assertEquals(green, saved.getMenuBackgroundColor());
        assertEquals("montserrat", saved.getFont());
        // The saved config must equal the one the view model applies, and the screen stays on the
        // builder after the save.
        assertEquals(saved, applied(app));
        assertEquals(blue, homeColour(app));
        assertTrue(app.find("laBuildTheme").isShown());
    }

    /**
     * Opens the swatch's colour dialog, clicks the preset at that grid position, confirms with the
     * positive button and waits for the choice to apply.
     */
    private static void pickColour(AppDriver app, String swatch, int preset) {
        app.tap(swatch);
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = chooser.findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
        grid.findViewHolderForAdapterPosition(preset).itemView.performClick();
        DialogActionExtKt.getActionButton(chooser, WhichButton.POSITIVE).performClick();
        app.waitSeconds(0.5);
    }
}
