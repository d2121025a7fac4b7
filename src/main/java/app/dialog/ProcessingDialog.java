package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import net.zalrenor.undertrees.R;

/**
 * The exit dialog asked on back at home (layout exit_dialog): tvPositive ("yes") and tvCancel
 * ("no") take the host's listeners; laAd is the slot of the native ad, which stays empty while the
 * ads stand-in loads nothing.
 */
public final class ProcessingDialog extends AppCompatDialog {
    public final TextView tvPositive;
    public final TextView tvCancel;
    public final FrameLayout laAd;

    public ProcessingDialog(Context context, View.OnClickListener onYes, View.OnClickListener onNo) {
        super(context);
        setContentView(R.layout.exit_dialog);
        tvPositive = findViewById(R.id.tvPositive);
        tvCancel = findViewById(R.id.tvCancel);
        laAd = findViewById(R.id.laAd);
        tvPositive.setOnClickListener(onYes);
        tvCancel.setOnClickListener(onNo);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
