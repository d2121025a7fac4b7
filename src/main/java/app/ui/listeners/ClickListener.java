/*
 * Opens a MaterialDialog colour chooser that preselects the fragment's current text colour among
 * TEXT_COLORS. A pick stores the colour in the fragment and applies it to the swatch, the title
 * and the content.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import app.addpost.AddPostFragment;
import app.glide.BaseDialogFragment;
import kotlin.Unit;

/** code 2 (the add-post screen's colour swatch): the text colour chooser; the choice colours the text and the swatch. */
public final class ClickListener implements View.OnClickListener {
    /**
     * Fourteen opaque colours: white, two greys and black, then ten hues. The 0xFF alpha byte
     * keeps the text from turning see-through.
     */
    private static final int[] TEXT_COLORS = {Color.WHITE, 0xFFBDBDBD, 0xFF616161, Color.BLACK, 0xFFF44336,
            0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};
    public final BaseDialogFragment target;
    public final int code;

    public ClickListener(BaseDialogFragment target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code != 2) return;
        AddPostFragment fragment = (AddPostFragment) target;
        MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        DialogColorChooserExtKt.colorChooser(dialog, TEXT_COLORS, null, fragment.getTextColor(), true, true, false, false,
                (d, color) -> {
                    fragment.setTextColor(color);
                    fragment.views.vTextColor.setBackgroundColor(color);
                    fragment.views.edtTitle.setTextColor(color);
                    fragment.views.edtContent.setTextColor(color);
                    // The callback is a Kotlin function type, so the Java lambda has to return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
        dialog.positiveButton(android.R.string.ok, null, null);
        dialog.show();
    }
}
