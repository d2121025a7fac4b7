/*
 * Handles three unrelated clicks chosen by the branch number. From settings it opens the thanks
 * screen, and from home it opens the BeldeMexFragment screen. For any other branch it shows a
 * dialog for adding a tag on the tag manager screen. The two navigation branches fetch the
 * navigator from the host's view model, resolve its activity, and add the new fragment to the main
 * container with a back-stack entry. The tag branch inflates a custom layout, tints its card from
 * the theme, and wires the OK button to an input handler before showing the dialog.
 */
package app.settings.language;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.tagmanager.async.InputOkClickListener;
import app.tagmanager.async.TagManagerFragment;

import java.util.Objects;

import ads.core.NullChecks;

import app.di2.Navigator;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.beldeMex.BeldeMexFragment;
import app.thanks.ThanksFragment;


import net.zalrenor.undertrees.R;

public final class MenuActionClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick. The constructor stores the host as given, so the host must be
     * the fragment type that its branch casts to.
     */
    public final int branch;
    public final Object host;

    public MenuActionClickListener(BaseDialogFragment baseDialogFragment, int i) {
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
                // Throws NullPointerException if the view model holds no navigator.
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showThanksScreens");
                // An empty activity reference turns the click into a no-op.
                fragmentActivity = (AppCompatActivity) navigator.activityReference.get();
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager, "activity.supportFragmentManager");
                    ThanksFragment thanksFragment = new ThanksFragment();
                    String simpleName = ThanksFragment.class.getSimpleName();
                    // Adding with a back-stack entry named after the class keeps the current
                    // screen underneath and lets Back remove the new one.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, thanksFragment, ThanksFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                break;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i2 = HomeFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                Navigator navigator2 = homeFragment.getHomeViewModel().navigator;
                Objects.requireNonNull(navigator2);
                Log.e("Navigator", "showBeldeMexScreen");
                fragmentActivity = (AppCompatActivity) navigator2.activityReference.get();
                // Uses the same guard as branch 0: without a live activity, the BeldeMexFragment
                // screen is not opened.
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                    NullChecks.checkValueNotNull(supportFragmentManager3, "activity.supportFragmentManager");
                    BeldeMexFragment beldeMexFragment = new BeldeMexFragment();
                    String simpleName2 = BeldeMexFragment.class.getSimpleName();
                    // The new screen is stacked over home rather than replacing it, and Back pops
                    // it.
                    supportFragmentManager3.beginTransaction().add(R.id.mainContainer, beldeMexFragment, BeldeMexFragment.class.getSimpleName()).addToBackStack(simpleName2).commit();
                }
                break;
            default:
                TagManagerFragment tagManagerFragment = (TagManagerFragment) this.host;
                int i3 = TagManagerFragment.VISIBLE;
                NullChecks.checkParameterNotNull(tagManagerFragment, "this$0");
                // The callback and the dialog are created first so that both can be handed to
                // InputOkClickListener, together with the text field and the fragment.
                TagManagerFragment.AddTagCallback addTagCallback = new TagManagerFragment.AddTagCallback(tagManagerFragment);
                AlertDialog alertDialogCreate = new AlertDialog.Builder(tagManagerFragment.requireContext()).create();
                LayoutInflater layoutInflater = tagManagerFragment.requireActivity().getLayoutInflater();
                NullChecks.checkValueNotNull(layoutInflater, "mActivity.layoutInflater");
                // The layout is inflated with no parent because the dialog hosts it. If edtTag,
                // tvOK or laRoot is missing from the layout, findViewById returns null and the
                // calls below throw NullPointerException.
                View viewInflate = layoutInflater.inflate(R.layout.add_new_tag_dialog, null);
                int i4 = R.id.edtTag;
                EditText editText = (EditText) viewInflate.findViewById(i4);
                int i5 = R.id.tvOK;
                View viewFindViewById = viewInflate.findViewById(i5);
                int i6 = R.id.laRoot;
                CardView cardView = (CardView) viewInflate.findViewById(i6);
                int postBackgroundColor = tagManagerFragment.themeConfig.getPostBackgroundColor();
                // The card color is the post background darkened 20% toward opaque black. For
                // 0xFF808080, each channel becomes 128 × 0.8 = 102.4, which truncates to 102,
                // giving 0xFF666666.
                cardView.setCardBackgroundColor(androidx.core.graphics.ColorUtils.blendARGB(postBackgroundColor, -16777216, 0.2f));
                viewFindViewById.setOnClickListener(new InputOkClickListener(alertDialogCreate, editText, tagManagerFragment, addTagCallback));
                alertDialogCreate.setView(viewInflate);
                Window window = alertDialogCreate.getWindow();
                if (window != null) {
                    // A transparent window background means only the card's own background and
                    // shape show around the content.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                alertDialogCreate.show();
                break;
        }
    }
}
