/*
 * One click listener class serves three buttons, chosen by type. Type 0 opens PriteLorFragment
 * through a Navigator, type 1 opens PostExportFragment from SettingsFragment, and any other value
 * goes back from the slider. owner must match the type because each branch casts it; a mismatch
 * throws ClassCastException when the click happens, not when the listener is built.
 */
package app.di2;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.pritelor.PriteLorFragment;
import app.settings.language.SettingsFragment;
import app.ui.PostExportFragment;
import app.ui.slider.SliderFragment;

import ads.core.le2;

import net.zalrenor.app.presentation.slider.SliderViewModel;
import net.zalrenor.undertrees.R;

public final class NavigationClickListener implements View.OnClickListener {

    // 0: forgot passcode screen, 1: export screen, otherwise: leave the slider.
    public final int type;
    /**
     * Must be a Navigator for type 0, a SettingsFragment for type 1, or a SliderFragment
     * otherwise. It is typed Object so one class can hold all three.
     */
    public final Object owner;

    public NavigationClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Navigator navigator = (Navigator) owner;
                le2.m(navigator, "this$0");
                // The activity reference is weak; when it has been cleared, the click does
                // nothing.
                FragmentActivity activity = (AppCompatActivity) navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    le2.l(supportFragmentManager, "activity.supportFragmentManager");
                    PriteLorFragment priteLorFragment = new PriteLorFragment();
                    String simpleName = PriteLorFragment.class.getSimpleName();
                    // Uses add, not replace, so the new screen stacks over mainContainer's current
                    // content. The simple class name serves as both fragment tag and back-stack
                    // name, so popping the stack undoes this add.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, priteLorFragment, PriteLorFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                return;
            }
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                le2.m(settingsFragment, "this$0");
                // Type 1 does not hold a Navigator itself; it reaches one through the fragment's
                // settings view model on each click.
                Navigator navigator = settingsFragment.getSettingsViewModel().navigator;
                Log.e("Navigator", "showExportScreens");
                FragmentActivity activity = (AppCompatActivity) navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    le2.l(supportFragmentManager, "activity.supportFragmentManager");
                    PostExportFragment postExportFragment = new PostExportFragment();
                    String simpleName = PostExportFragment.class.getSimpleName();
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, postExportFragment, PostExportFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                return;
            }
            default: {
                // Every type other than 0 or 1 lands here. The click calls navigateBack on the
                // navigator held by the fragment's SliderViewModel, which pops one back-stack
                // entry.
                SliderFragment sliderFragment = (SliderFragment) owner;
                le2.m(sliderFragment, "this$0");
                ((SliderViewModel) sliderFragment.sliderViewModel.getValue()).navigator.navigateBack();
                return;
            }
        }
    }
}
