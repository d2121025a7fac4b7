/*
 * Opens the mood dialog when the add-post screen's button with num 3 is clicked. It inflates
 * mood_dialog and tints its card with the fragment's theme colour blended 20% toward black. Each
 * child of laMoods gets a ColorOrThemeClickListener built with the same fragment and this dialog.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import app.addpost.AddPostFragment;
import app.addpost.ColorOrThemeClickListener;
import app.glide.BaseDialogFragment;
import net.zalrenor.undertrees.R;

/** num 3 (the add-post screen's mood button): the mood dialog, each icon tagged "<iconSet>_<index>". */
public final class OptionClickListener implements View.OnClickListener {
    public final BaseDialogFragment target;
    public final int num;

    public OptionClickListener(BaseDialogFragment target, int num) {
        this.target = target;
        this.num = num;
    }

    @Override
    public void onClick(View view) {
        // For any num but 3 the click is ignored and nothing is built.
        if (num != 3) return;
        // Whenever num is 3, target must be an AddPostFragment, or this cast throws
        // ClassCastException.
        AddPostFragment fragment = (AddPostFragment) target;
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
        // The layout is inflated without a parent, and the dialog receives it through setView
        // below.
        View content = fragment.getLayoutInflater().inflate(R.layout.mood_dialog, null);
        ((CardView) content.findViewById(R.id.laRoot)).setCardBackgroundColor(
                ColorUtils.blendARGB(fragment.currentTheme.getMainColor(), Color.BLACK, 0.2f));
        ViewGroup moods = content.findViewById(R.id.laMoods);
        for (int i = 0; i < moods.getChildCount(); i++) {
            // Every child gets its own listener with 0 as the third argument, each holding the
            // dialog before it is shown.
            moods.getChildAt(i).setOnClickListener(new ColorOrThemeClickListener(fragment, dialog, 0));
        }
        dialog.setView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent colour (0) replaces the window's default background, so only the
            // tinted card shows; getWindow may return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }
}
