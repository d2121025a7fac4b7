/*
 * Serves two screens through one click listener, picked by kind. Kind 0 treats the owner as an
 * AddPostFragment and the argument as the mood picker dialog. The clicked icon's tag gives the
 * mood set and index, its drawable is copied into the mood preview, and the dialog closes. Any
 * other kind treats the owner as a ThemeBuilderFragment and the argument as a ThemeConfig, and
 * copies its post background color into the fragment and its preview card.
 */
package app.addpost;

import android.view.View;
import android.widget.ImageView;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;
import app.binding.ThemeBinding;
import app.glide.BaseDialogFragment;
import app.themebuilder.ui.ThemeBuilderFragment;

import java.util.List;

import ads.core.le2;


import net.zalrenor.app.domain.models.ThemeConfig;

public final class ColorOrThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Owner and argument must match kind, because onClick casts both without checking; a mismatch
     * raises ClassCastException.
     */
    public ColorOrThemeClickListener(BaseDialogFragment baseDialogFragment, Object argument, int kind) {
        this.kind = kind;
        this.owner = baseDialogFragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddPostFragment addPostFragment = (AddPostFragment) this.owner;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.argument;
                int initialIndex = AddPostFragment.INITIAL_INDEX;
                le2.m(addPostFragment, "this$0");
                le2.m(dialog, "$processingDialog");
                // The view tag holds "<iconSet>_<index>"
                List parts = kotlin.text.StringsKt.split(view.getTag().toString(), new String[]{"_"}, false, 0);
                // For a tag of "2_5", split gives ["2", "5"], so moodIconSet becomes 2 and
                // moodIndex 5. A tag without "_" leaves one part and get(1) throws, a non-numeric
                // part makes parseInt throw NumberFormatException, and a null tag fails at
                // toString.
                addPostFragment.moodIconSet = Integer.parseInt((String) parts.get(0));
                addPostFragment.moodIndex = Integer.parseInt((String) parts.get(1));
                AddPostFragmentBinding homeBinding = addPostFragment.views;
                if (homeBinding != null) {
                    // The cast requires each mood icon to be an ImageView; the preview shows the
                    // same drawable object instead of loading the image again.
                    homeBinding.ivMood.setImageDrawable(((ImageView) view).getDrawable());
                    dialog.dismiss();
                    return;
                }
                le2.C("views");
                throw null;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.owner;
                ThemeConfig themeConfig = (ThemeConfig) this.argument;
                int defaultIndex = ThemeBuilderFragment.DEFAULT_INDEX;
                le2.m(themeBuilderFragment, "this$0");
                le2.m(themeConfig, "$themeConfig");
                // The color is stored on the fragment as well as shown, so later reads of
                // postBackgroundColor see the picked theme.
                themeBuilderFragment.postBackgroundColor = themeConfig.getPostBackgroundColor();
                ThemeBinding themeBinding = themeBuilderFragment.views;
                if (themeBinding != null) {
                    themeBinding.postBackgroundCard.setCardBackgroundColor(themeConfig.getPostBackgroundColor());
                    return;
                }
                le2.C("views");
                throw null;
        }
    }
}
