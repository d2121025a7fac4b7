/*
 * Click handler for three screens, chosen by action. 0 flips an affirmation's show flag and
 * reports it to the row's listener; 1 removes a tag from a tag screen's selection, redraws the
 * chips and searches again with the remaining tag ids; any other value applies a theme config's
 * menu background color to the theme builder. target and argument are cast per branch, and for 0
 * the order is affirmation first, holder second, the reverse of the sibling listeners.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import app.binding.ThemeBinding;
import app.tags.TagFragment;
import app.themebuilder.ui.ThemeBuilderFragment;
import kotlin.collections.CollectionsKt;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.zalrenor.app.domain.models.Affirmation;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postTags.TagViewModel;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;
    public final Object argument;

    public MultiActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    public final void onClick(View it) {
        switch (action) {
            case 0:
                Affirmation affirmation = (Affirmation) target;
                AffirmationViewHolder viewHolder = (AffirmationViewHolder) argument;
                Intrinsics.checkNotNullParameter(affirmation, "$affirmation");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The model is flipped in place before the callback, so onShowChanged receives the
                // new value; e.g. show true becomes false.
                affirmation.setShow(!affirmation.getShow());
                viewHolder.listener.onShowChanged(affirmation);
                return;
            case 1:
                TagFragment fragment = (TagFragment) target;
                Tag tag = (Tag) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(tag, "$tag");
                // If the tag is not in the selection nothing is removed, but the chips are still
                // redrawn and the search repeated.
                fragment.selectedTags.remove(tag);
                fragment.refreshTagChips();

                TagViewModel tagViewModel = fragment.getTagViewModel();
                Iterable tags = fragment.selectedTags;
                // Maps the remaining selection to tag ids in iteration order; the list is presized
                // to the selection's size, or 10 if that size is not known.
                Collection tagIdCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
                Iterator iterator = tags.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Tag selectedTag = (Tag) item;
                    tagIdCollection.add(selectedTag.getTagId());
                }
                List tagIds = (List) tagIdCollection;
                // After the last tag is removed, the search runs with an empty id list.
                tagViewModel.searchByTags(tagIds);
                return;
            default:
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) target;
                ThemeConfig themeConfig = (ThemeConfig) argument;
                Intrinsics.checkNotNullParameter(themeBuilderFragment, "this$0");
                Intrinsics.checkNotNullParameter(themeConfig, "$themeConfig");
                // Same work as the default branch of ItemActionClickListener: store the color on
                // the fragment, then paint the menu card.
                themeBuilderFragment.menuBackgroundColor = themeConfig.getMenuBackgroundColor();
                ThemeBinding binding = themeBuilderFragment.views;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                }
                binding.menuCard.setCardBackgroundColor(themeConfig.getMenuBackgroundColor());
                return;
        }
    }
}
