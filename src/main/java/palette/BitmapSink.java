/*
 * Turns a palette extracted from a picked image into the theme builder's colour choices.
 * onGenerated reads six target colours once, paints them onto the preview and the four rows of
 * swatch views, and attaches to each swatch a listener carrying that colour. It then clicks the
 * second swatch of each row, so a default colour takes effect without user input. It reads the
 * fragment's current binding on each call and touches views, so it has to run on the UI thread.
 */
package palette;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import app.addpost.RemovePhotoOrColorClickListener;
import app.binding.ThemeBinding;
import app.themebuilder.ui.ButtonTintAccentAltClickListener;
import app.themebuilder.ui.ButtonTintAccentBgClickListener;
import app.themebuilder.ui.ButtonTintAccentClickListener;
import app.themebuilder.ui.ButtonTintAccentCtlClickListener;
import app.themebuilder.ui.ButtonTintAccentDarkClickListener;
import app.themebuilder.ui.ButtonTintBlendClick;
import app.themebuilder.ui.CardBackgroundClickListener;
import app.themebuilder.ui.CardColorAltClickListener;
import app.themebuilder.ui.CardColorClickListener;
import app.themebuilder.ui.CardColorFifthClickListener;
import app.themebuilder.ui.CardColorFourthClickListener;
import app.themebuilder.ui.CardColorThirdClickListener;
import app.themebuilder.ui.MainBackgroundBlendClick;
import app.themebuilder.ui.MainBackgroundBlendHold;
import app.themebuilder.ui.MainBackgroundBlendPress;
import app.themebuilder.ui.MainBackgroundBlendSelect;
import app.themebuilder.ui.MainBackgroundBlendTap;
import app.themebuilder.ui.MainBackgroundBlendTouch;
import app.themebuilder.ui.PostBackgroundColorClick;
import app.themebuilder.ui.PostBackgroundColorTap;
import app.themebuilder.ui.PostCardColorAltClickListener;
import app.themebuilder.ui.PostCardColorClickListener;
import app.themebuilder.ui.PostCardColorThirdClickListener;
import app.themebuilder.ui.ThemeBuilderFragment;

/**
 * Receives the Palette of the theme builder's picked image: paints the six swatches of each of the
 * four rows with its vibrant and muted colours (main and add-button rows 20 % toward white), gives
 * each swatch its listener and picks the second swatch of each row. (PaletteTask held this body
 * inside a copy of Palette's own task.)
 */
public final class BitmapSink implements Palette.PaletteAsyncListener {
    /**
     * The theme builder whose views are painted; every listener created here receives it too.
     */
    public final ThemeBuilderFragment fragment;

    public BitmapSink(ThemeBuilderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGenerated(Palette palette) {
        ThemeBinding views = fragment.views;
        // A null palette, or a fragment whose views field is null, ends the call with nothing
        // painted and no listeners set.
        if (palette == null || views == null) {
            return;
        }
        // Colour returned for any target the palette has no swatch for, so all six values are
        // always defined. With no swatches at all, every swatch shows this one colour.
        int fallback = -12303292;
        // The same six targets in the same order feed every row, so position n in each row always
        // carries the same palette colour.
        int first = palette.getColorForTarget(Target.VIBRANT, fallback);
        int second = palette.getColorForTarget(Target.DARK_VIBRANT, fallback);
        int third = palette.getColorForTarget(Target.LIGHT_VIBRANT, fallback);
        int fourth = palette.getColorForTarget(Target.MUTED, fallback);
        int fifth = palette.getColorForTarget(Target.DARK_MUTED, fallback);
        int sixth = palette.getColorForTarget(Target.LIGHT_MUTED, fallback);
        // The preview starts on the dark vibrant colour, the same one the clicks at the end
        // select.
        views.preview.setBackgroundColor(second);
        // blendARGB mixes each channel linearly: 80 % swatch and 20 % of -1, whose channels are
        // all 255. For example, a red channel of 100 becomes 100 + 0.2 × 155 = 131. Only the
        // painted colour is lightened; the listener below still gets the unblended colour.
        views.vMainVibrant.setBackgroundColor(ColorUtils.blendARGB(first, -1, 0.2f));
        views.vMainVibrantDark.setBackgroundColor(ColorUtils.blendARGB(second, -1, 0.2f));
        views.vMainVibrantLight.setBackgroundColor(ColorUtils.blendARGB(third, -1, 0.2f));
        views.vMainMuted.setBackgroundColor(ColorUtils.blendARGB(fourth, -1, 0.2f));
        views.vMainMutedDark.setBackgroundColor(ColorUtils.blendARGB(fifth, -1, 0.2f));
        views.vMainMutedLight.setBackgroundColor(ColorUtils.blendARGB(sixth, -1, 0.2f));
        // setOnClickListener replaces any listener from an earlier palette, so picking a new image
        // rebinds every swatch to the new colours.
        views.vMainVibrant.setOnClickListener(new MainBackgroundBlendClick(fragment, first));
        views.vMainVibrantDark.setOnClickListener(new MainBackgroundBlendTap(fragment, second));
        views.vMainVibrantLight.setOnClickListener(new MainBackgroundBlendPress(fragment, third));
        views.vMainMuted.setOnClickListener(new MainBackgroundBlendSelect(fragment, fourth));
        views.vMainMutedDark.setOnClickListener(new MainBackgroundBlendTouch(fragment, fifth));
        views.vMainMutedLight.setOnClickListener(new MainBackgroundBlendHold(fragment, sixth));
        // The post item and menu rows show the colours unblended, matching what their listeners
        // receive.
        views.vPostItemVibrant.setBackgroundColor(first);
        views.vPostItemVibrantDark.setBackgroundColor(second);
        views.vPostItemVibrantLight.setBackgroundColor(third);
        views.vPostItemMuted.setBackgroundColor(fourth);
        views.vPostItemMutedDark.setBackgroundColor(fifth);
        views.vPostItemMutedLight.setBackgroundColor(sixth);
        views.vPostItemVibrant.setOnClickListener(new PostCardColorClickListener(fragment, first));
        views.vPostItemVibrantDark.setOnClickListener(new PostCardColorAltClickListener(fragment, second));
        views.vPostItemVibrantLight.setOnClickListener(new PostCardColorThirdClickListener(fragment, third));
        views.vPostItemMuted.setOnClickListener(new PostBackgroundColorTap(fragment, fourth));
        views.vPostItemMutedDark.setOnClickListener(new PostBackgroundColorClick(fragment, fifth));
        views.vPostItemMutedLight.setOnClickListener(new CardBackgroundClickListener(fragment, sixth));
        views.vMenuBgVibrant.setBackgroundColor(first);
        views.vMenuBgVibrantDark.setBackgroundColor(second);
        views.vMenuBgVibrantLight.setBackgroundColor(third);
        views.vMenuBgMuted.setBackgroundColor(fourth);
        views.vMenuBgMutedDark.setBackgroundColor(fifth);
        views.vMenuBgMutedLight.setBackgroundColor(sixth);
        views.vMenuBgVibrant.setOnClickListener(new RemovePhotoOrColorClickListener(fragment, first, 1));
        views.vMenuBgVibrantDark.setOnClickListener(new CardColorClickListener(fragment, second));
        views.vMenuBgVibrantLight.setOnClickListener(new CardColorAltClickListener(fragment, third));
        views.vMenuBgMuted.setOnClickListener(new CardColorThirdClickListener(fragment, fourth));
        views.vMenuBgMutedDark.setOnClickListener(new CardColorFourthClickListener(fragment, fifth));
        views.vMenuBgMutedLight.setOnClickListener(new CardColorFifthClickListener(fragment, sixth));
        // The add-button row repeats the main row's blend for display, while its listeners below
        // take the raw colours.
        views.vAddBtnBgVibrant.setBackgroundColor(ColorUtils.blendARGB(first, -1, 0.2f));
        views.vAddBtnBgVibrantDark.setBackgroundColor(ColorUtils.blendARGB(second, -1, 0.2f));
        views.vAddBtnBgVibrantLight.setBackgroundColor(ColorUtils.blendARGB(third, -1, 0.2f));
        views.vAddBtnBgMuted.setBackgroundColor(ColorUtils.blendARGB(fourth, -1, 0.2f));
        views.vAddBtnBgMutedDark.setBackgroundColor(ColorUtils.blendARGB(fifth, -1, 0.2f));
        views.vAddBtnBgMutedLight.setBackgroundColor(ColorUtils.blendARGB(sixth, -1, 0.2f));
        views.vAddBtnBgVibrant.setOnClickListener(new ButtonTintAccentClickListener(fragment, first));
        views.vAddBtnBgVibrantDark.setOnClickListener(new ButtonTintAccentAltClickListener(fragment, second));
        views.vAddBtnBgVibrantLight.setOnClickListener(new ButtonTintAccentBgClickListener(fragment, third));
        views.vAddBtnBgMuted.setOnClickListener(new ButtonTintAccentCtlClickListener(fragment, fourth));
        views.vAddBtnBgMutedDark.setOnClickListener(new ButtonTintAccentDarkClickListener(fragment, fifth));
        views.vAddBtnBgMutedLight.setOnClickListener(new ButtonTintBlendClick(fragment, sixth));
        // Must follow the setOnClickListener calls. callOnClick runs the listener just attached,
        // synchronously, so each row's dark vibrant colour is applied at once; with no listener it
        // would do nothing.
        views.vMainVibrantDark.callOnClick();
        views.vMenuBgVibrantDark.callOnClick();
        views.vPostItemVibrantDark.callOnClick();
        views.vAddBtnBgVibrantDark.callOnClick();
    }
}
