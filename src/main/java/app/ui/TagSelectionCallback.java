/*
 * Applies the result of the tag multi-choice dialog. The chosen names are mapped back to Tag
 * objects from the fragment's allTags and stored as selectedTags, and the tvAllTags label and
 * laTagsToExport row are rebuilt to match. An empty choice shows the label. Otherwise each tag
 * gets an inflated chip with its name, the theme's text color and a slightly darkened card color.
 * Each step reads fragment.binding and themeConfig afresh and throws if either is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.core.graphics.ColorUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import app.binding.PostExportBinding;

import cg.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import ads.core.le2;

import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class TagSelectionCallback extends k_2 implements Function3 {
    public final PostExportFragment fragment;

    @Override
    public Object invoke(Object dialogObject, Object indicesObject, Object itemsObject) {
        MaterialDialog dialog = (MaterialDialog) dialogObject;
        int[] selectedIndices = (int[]) indicesObject;
        // The indices are checked but not used. Only the list of chosen item texts drives the
        // result.
        Iterable iterable = (List) itemsObject;
        le2.m(dialog, "<anonymous parameter 0>");
        le2.m(selectedIndices, "<anonymous parameter 1>");
        PostExportFragment fragment = this.fragment;
        // The capacity is the number of chosen names, or 10 when the iterable's size is unknown.
        ArrayList<Tag> matchedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Each name resolves to the first tag in allTags with an equal name, so duplicate tag
        // names map to the earliest one. A name with no match throws NoSuchElementException before
        // selectedTags is touched.
        matchNames:
        for (CharSequence charSequence : (Iterable<CharSequence>) iterable) {
            Iterable allTags = fragment.allTags;
            if (allTags != null) {
                for (Tag tag : (Iterable<Tag>) allTags) {
                    if (le2.f(tag.getTagName(), charSequence)) {
                        matchedTags.add(tag);
                        continue matchNames;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            } else {
                le2.C("allTags");
                throw null;
            }
        }
        // Replaces the previous selection outright, in the order the dialog listed the names.
        fragment.selectedTags = matchedTags;

        PostExportBinding postExportBinding = fragment.binding;
        if (postExportBinding != null) {
            // The row is cleared first so that repeated selections do not stack chips.
            postExportBinding.laTagsToExport.removeAllViews();
            // 0 is VISIBLE: the all-tags label stands in when nothing is chosen.
            if (fragment.selectedTags.isEmpty()) {
                PostExportBinding emptyStateBinding = fragment.binding;
                if (emptyStateBinding != null) {
                    emptyStateBinding.tvAllTags.setVisibility(0);
                } else {
                    le2.C("views");
                    throw null;
                }
            } else {
                PostExportBinding tagsBinding = fragment.binding;
                if (tagsBinding != null) {
                    // 4 is INVISIBLE, so the label keeps its space while the chips are shown.
                    tagsBinding.tvAllTags.setVisibility(4);
                    for (Tag selectedTag : fragment.selectedTags) {
                        LayoutInflater inflater = fragment.getLayoutInflater();

                        PostExportBinding parentBinding = fragment.binding;
                        if (parentBinding != null) {
                            // The row is passed as parent only for layout params. With
                            // attachToRoot false, the chip can be configured before addView. Its
                            // remove icon is hidden with 8 (GONE), so it takes no space.
                            View inflate = inflater.inflate(R.layout.viewholder_item, parentBinding.laTagsToExport, false);
                            View rootView = inflate.findViewById(R.id.laRoot);
                            View nameView = inflate.findViewById(R.id.tvName);

                            ((AppCompatImageView) inflate.findViewById(R.id.ivRemove)).setVisibility(8);
                            ((TextView) nameView).setText(selectedTag.getTagName());

                            ThemeConfig textTheme = fragment.themeConfig;
                            if (textTheme == null) {
                                le2.C("currentTheme");
                                throw null;
                            }
                            ((TextView) nameView).setTextColor(textTheme.getTextColor());
                            // The chip carries its Tag as the view tag, so the Tag can be
                            // recovered from the child view.
                            inflate.setTag(selectedTag);

                            CardView cardView = (CardView) rootView;
                            ThemeConfig cardTheme = fragment.themeConfig;
                            if (cardTheme == null) {
                                le2.C("currentTheme");
                                throw null;
                            }
                            // -16777216 is opaque black (0xFF000000). Blending 0.1 toward it keeps
                            // 90% of each channel, e.g. a channel of 200 becomes 180.
                            cardView.setCardBackgroundColor(ColorUtils.blendARGB(cardTheme.getMainColor(), -16777216, 0.1f));
                            // The foreground drawable and both elevations are cleared, so chips
                            // draw flat with no shadow.
                            cardView.setForeground(null);
                            cardView.setCardElevation(0.0f);
                            cardView.setElevation(0.0f);

                            PostExportBinding containerBinding = fragment.binding;
                            if (containerBinding != null) {
                                containerBinding.laTagsToExport.addView(inflate);
                            } else {
                                le2.C("views");
                                throw null;
                            }
                        } else {
                            le2.C("views");
                            throw null;
                        }
                    }
                } else {
                    le2.C("views");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else {
            le2.C("views");
            throw null;
        }
    }

    public TagSelectionCallback(PostExportFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

}
