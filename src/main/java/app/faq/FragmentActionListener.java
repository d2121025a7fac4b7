/*
 * Builds the add-image chooser: it inflates add_image_dialog, gives each of its three rows a
 * listener holding the fragment and the dialog, and shows it in an AlertDialog with a transparent
 * window.
 */
package app.faq;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import app.addpost.AddPostFragment;
import app.addpost.CameraPickClickListener;
import app.addpost.DrawingClickListener;
import app.addpost.GalleryPickClickListener;
import app.glide.BaseDialogFragment;
import net.zalrenor.undertrees.R;

/** code 2 (the add-post screen's add-image button): the chooser of camera, gallery or drawing. */
public final class FragmentActionListener implements View.OnClickListener {
    public final BaseDialogFragment target;
    public final int code;

    public FragmentActionListener(BaseDialogFragment target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Any other code returns here, before the cast, so a target that is not an AddPostFragment
        // is never cast.
        if (code != 2) return;
        AddPostFragment fragment = (AddPostFragment) target;
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
        // The card is then darkened. blendARGB at 0.2 keeps 80% of the main colour, so a red
        // channel of 200 becomes 160.
        View content = fragment.getLayoutInflater().inflate(R.layout.add_image_dialog, null);
        ((CardView) content.findViewById(R.id.laRoot)).setCardBackgroundColor(
                ColorUtils.blendARGB(fragment.currentTheme.getMainColor(), Color.BLACK, 0.2f));
        content.findViewById(R.id.tvCamera).setOnClickListener(new CameraPickClickListener(fragment, dialog));
        content.findViewById(R.id.tvGallery).setOnClickListener(new GalleryPickClickListener(fragment, dialog));
        content.findViewById(R.id.tvDrawing).setOnClickListener(new DrawingClickListener(fragment, dialog));
        dialog.setView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the tinted card visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }
}
