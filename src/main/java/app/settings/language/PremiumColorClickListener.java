/*
 * Handles two clicks chosen by the branch number. Branch 0, from settings, pushes a
 * PremiumFragment onto the activity's fragment stack through the view model's navigator. Any other
 * branch opens a color chooser on the theme builder screen. It builds a fixed palette of twenty
 * colors, preselects the color currently stored for the tapped swatch, and hands the selection to
 * a ColorPickerHandler that receives both the tapped view and the fragment.
 */
package app.settings.language;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.glide.BaseDialogFragment;
import app.themebuilder.ui.ColorPickerHandler;
import app.themebuilder.ui.ThemeBuilderFragment;

import java.util.Objects;

import ads.core.NullChecks;

import app.di2.Navigator;
import premium.PremiumFragment;

import compat.ColorResources;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import net.zalrenor.undertrees.R;

public final class PremiumColorClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. The host must match the type that case casts to, or a
     * ClassCastException is thrown.
     */
    public final int branch;
    public final Object host;

    public PremiumColorClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.branch = i;
        this.host = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity;
        switch (this.branch) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showPremiumScreens");
                // When the navigator's activity reference is empty, the click is dropped.
                fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    PremiumFragment premiumFragment = new PremiumFragment();
                    String simpleName = PremiumFragment.class.getSimpleName();
                    // The premium screen is added over settings and put on the back stack under
                    // the class's simple name, so Back returns to settings.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, premiumFragment, PremiumFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                break;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.host;
                int i2 = ThemeBuilderFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(themeBuilderFragment, "this$0");
                // Slot order here is the order passed to the chooser. Slots 0 to 18 are read from
                // color resources, and slot 19 is set directly.
                int[] iArr = new int[20];
                Context contextRequireContext = themeBuilderFragment.requireContext();
                Object obj = ColorResources.colorLock;
                // Each resource color is resolved against the fragment's context. This branch
                // therefore needs the fragment attached, because requireContext throws
                // IllegalStateException otherwise.
                iArr[0] = ColorResources.Resolver.getColor(contextRequireContext, R.color.read_500);
                iArr[1] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.pink_500);
                iArr[2] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.purple_500);
                iArr[3] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.dpurple_500);
                iArr[4] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.indigo_500);
                iArr[5] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.blue_500);
                iArr[6] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.lblue_500);
                iArr[7] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.cyan_500);
                iArr[8] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.teal_500);
                iArr[9] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.green_500);
                iArr[10] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.lgreen_500);
                iArr[11] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.lime_500);
                iArr[12] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.yellow_500);
                iArr[13] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.amber_500);
                iArr[14] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.orange_500);
                iArr[15] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.dorange_500);
                iArr[16] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.brown_500);
                iArr[17] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.grey_500);
                iArr[18] = ColorResources.Resolver.getColor(themeBuilderFragment.requireContext(), R.color.bgrey_500);
                // -1 is 0xFFFFFFFF, opaque white, added as the last palette entry.
                iArr[19] = -1;
                MaterialDialog colorPickerDialog = new MaterialDialog(themeBuilderFragment.requireContext(), com.afollestad.materialdialogs.ModalDialog.INSTANCE);
                colorPickerDialog.title(R.string.select_color, null);
                // Preselect the color currently assigned to the tapped swatch.
                int selectedColor = -1;
                // Each case reads the stored color for the matching swatch id. A view id outside
                // these five leaves the preselection at -1, which is white, the last palette
                // entry.
                switch (view.getId()) {
                    case R.id.vAddBtnBgOther:
                        selectedColor = themeBuilderFragment.addPostButtonColor;
                        break;
                    case R.id.vMainOther:
                        selectedColor = themeBuilderFragment.mainColor;
                        break;
                    case R.id.vMenuBgOther:
                        selectedColor = themeBuilderFragment.menuBackgroundColor;
                        break;
                    case R.id.vPostItemOther:
                        selectedColor = themeBuilderFragment.postBackgroundColor;
                        break;
                    case R.id.vTextOther:
                        selectedColor = themeBuilderFragment.textColor;
                        break;
                }
                // The tapped view and the fragment travel inside ColorPickerHandler, the selection
                // callback given to the chooser. The handler can therefore tell which swatch to
                // update.
                DialogColorChooserExtKt.colorChooser(colorPickerDialog, iArr, null, selectedColor, true, true, false, false, new ColorPickerHandler(view, themeBuilderFragment));
                colorPickerDialog.show();
                break;
        }
    }
}
