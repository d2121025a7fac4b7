/*
 * One click listener serves four screens: kind picks the branch onClick runs, and target is cast
 * to that branch's owner type. Kind 0 dismisses the main activity's exit dialog and finishes the
 * activity, kind 1 builds and shows an add-affirmation dialog, kind 2 opens an end-date picker on
 * the export screen, and any other kind navigates back from the premium screen. A target whose
 * type does not match its kind throws ClassCastException on click.
 */
package app.di2;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import app.affirmation.ui.AddAffirmationClickListener;
import app.affirmation.ui.AffirmationManagerFragment;
import app.dialog.ProcessingDialog;
import app.ui.EndDateCallback;
import app.ui.PostExportFragment;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;

import premium.PremiumFragment;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Read on each click; 0, 1 and 2 have their own cases, and every other value, negative ones
     * included, falls to the premium branch.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0:
            MainActivity mainActivity = (MainActivity) target;
            le2.m(mainActivity, "this$0");
            // The field may hold null, so dismiss runs only when a dialog is present, and finish
            // follows either way.
            ProcessingDialog processingDialog = mainActivity.exitDialog;
            if (processingDialog != null) {
                processingDialog.dismiss();
            }
            mainActivity.finish();
            break;
        case 1:
            AffirmationManagerFragment affirmationManagerFragment= (AffirmationManagerFragment) target;
            le2.m(affirmationManagerFragment, "this$0");
            // Handed to the OK-button listener together with the dialog and the text field.
            AffirmationManagerFragment.AddAffirmationCallback callback= new AffirmationManagerFragment.AddAffirmationCallback(affirmationManagerFragment);
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(affirmationManagerFragment.requireContext()).create();
            LayoutInflater inflater = affirmationManagerFragment.requireActivity().getLayoutInflater();
            le2.l(inflater, "mActivity.layoutInflater");
            // Inflated with no parent because setView attaches it to the dialog later.
            View view = inflater.inflate(R.layout.add_new_affirmation_dialog, null);
            EditText editText = (EditText) view.findViewById(R.id.edtText);
            View submitView = view.findViewById(R.id.tvOK);
            ((CardView) view.findViewById(R.id.laRoot)).setCardBackgroundColor(h0.a_2.c(affirmationManagerFragment.themeConfig.getPostBackgroundColor(), -16777216, 0.2f));
            submitView.setOnClickListener(new AddAffirmationClickListener(alertDialog, editText, affirmationManagerFragment, callback));
            alertDialog.setView(view);
            Window window = alertDialog.getWindow();
            // getWindow can return null, so the ColorDrawable with color 0 is set only when a
            // window exists.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            alertDialog.show();
            break;
        case 2:
            PostExportFragment postExportFragment = (PostExportFragment) target;
            le2.m(postExportFragment, "this$0");
            com.afollestad.materialdialogs.MaterialDialog endDateDialog;
            endDateDialog = new com.afollestad.materialdialogs.MaterialDialog(postExportFragment.requireContext(), com.afollestad.materialdialogs.MaterialDialog.getDEFAULT_BEHAVIOR());
            com.afollestad.materialdialogs.datetime.DatePickerExtKt.datePicker(endDateDialog, null, null, null, false, new EndDateCallback(postExportFragment));
            endDateDialog.show();
            break;
        default:
            PremiumFragment premiumFragment = (PremiumFragment) target;
            le2.m(premiumFragment, "this$0");
            premiumFragment.getPremiumViewModel().navigator.navigateBack();
            break;
        }
    }
}
