/*
 * Handles clicks for two kinds of owner, chosen by an integer kind. Kind 0 treats the owner as the
 * export fragment and opens a date picker whose result goes through StartDateCallback. Any other
 * kind treats the owner as the premium fragment and asks its view model's navigator to show the
 * ad-free screen. The constructor accepts any BaseDialogFragment, so the kind passed in must match
 * the owner's real class or the cast in onClick fails.
 */
package app.ui;

import app.ui.handlers.AdFreeFragment;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.glide.BaseDialogFragment;

import java.util.Objects;

import ads.core.le2;

import app.di2.Navigator;

import net.zalrenor.undertrees.R;

import premium.PremiumFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            PostExportFragment postExportFragment = (PostExportFragment) this.owner;
            int initialState = PostExportFragment.INITIAL_STATE;
            le2.m(postExportFragment, "this$0");
            // requireContext needs the fragment to be attached. The picker gets no minimum,
            // maximum or preset date and does not require a future date.
            com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(postExportFragment.requireContext(), com.afollestad.materialdialogs.MaterialDialog.getDEFAULT_BEHAVIOR());
            com.afollestad.materialdialogs.datetime.DatePickerExtKt.datePicker(dialog, null, null, null, false, new StartDateCallback(postExportFragment));
            dialog.show();

        } else {
            PremiumFragment premiumFragment = (PremiumFragment) this.owner;
            int defaultFlag = PremiumFragment.DEFAULT_FLAG;
            le2.m(premiumFragment, "this$0");
            Navigator navigator = premiumFragment.getPremiumViewModel().navigator;
            Objects.requireNonNull(navigator);
            Log.e("Navigator", "showAdFreeScreens");
            // The navigator reaches the activity only through a reference that can come back
            // empty. When it does, the click does nothing.
            FragmentActivity activity = (AppCompatActivity) navigator.activityReference.get();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                le2.l(supportFragmentManager, "activity.supportFragmentManager");
                // add, rather than replace, leaves the current screen in mainContainer underneath
                // the ad-free one.
                AdFreeFragment adFreeFragment = new AdFreeFragment();
                String simpleName = AdFreeFragment.class.getSimpleName();
                // The transaction is recorded on the back stack under the class's simple name, so
                // back returns to the previous screen; the same name is the fragment's tag.
                supportFragmentManager.beginTransaction().add(R.id.mainContainer, adFreeFragment, simpleName).addToBackStack(simpleName).commit();
            }
        }
    }

    /**
     * Both fields are fixed here, and the kind alone decides which cast onClick performs.
     */
    public ActionClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.kind = i;
        this.owner = baseDialogFragment;
    }

}
