/*
 * Handles a click in the tag list by adding the typed tag to the fragment's selection and
 * rerunning the search. The clicked position and id are ignored. Instead, the tags list is scanned
 * for the first tag whose name le2.f accepts against the trimmed input text. Only then is the
 * input cleared, the tag appended to selectedTags, the chips redrawn and the view model asked to
 * search by every selected tag's id.
 */
package app.tags;

import app.binding.TagFragmentBinding;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.core.le2;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.presentation.postTags.TagViewModel;

public final class TagItemClickListener implements AdapterView.OnItemClickListener {
    public final TagFragment fragment;
    public final List tags;

    @Override  // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        List tags2 = tags;
        TagFragment tagFragment = fragment;
        le2.m(tags2, "$tags");
        le2.m(tagFragment, "this$0");
        // The input text is read and trimmed again for each tag; a null binding at any point ends
        // in an exception.
        Iterator it = tags2.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                // With no matching tag obj stays null, and the click changes nothing.
                obj = null;
                break;
            }
            obj = it.next();
            Tag tag2 = (Tag) obj;
            String tagName = tag2.getTagName();
            TagFragmentBinding tagFragmentBinding = tagFragment.views;
            if (tagFragmentBinding != null) {
                String trimmedInput = StringsKt.trim((CharSequence) tagFragmentBinding.tvTagInput.getText().toString()).toString();
                if (le2.f(tagName, trimmedInput)) {
                    break;
                }
            } else {
                le2.C("views");
                throw null;
            }
        }
        Tag tag = (Tag) obj;
        if (tag != null) {
            TagFragmentBinding tagFragmentBinding2 = tagFragment.views;
            if (tagFragmentBinding2 != null) {
                tagFragmentBinding2.tvTagInput.setText("");
                tagFragment.selectedTags.add(tag);
                tagFragment.refreshTagChips();
                TagViewModel tagViewModel = tagFragment.getTagViewModel();
                // A copy of the selection is mapped to ids in order; for example, selected tags
                // with ids 3 and 7 give searchByTags([3, 7]).
                Iterable selected = CollectionsKt.toList(tagFragment.selectedTags);
                // Presizing uses the copy's size; collectionSizeOrDefault falls back to 10 only
                // for iterables that are not collections.
                ArrayList<Integer> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                for (Tag tag3 : (Iterable<Tag>) selected) {
                    arrayList2.add(Integer.valueOf(tag3.getTagId()));
                }
                tagViewModel.searchByTags(arrayList2);
                return;
            }
            le2.C("views");
            throw null;
        }
    }

    /**
     * Keeps the given list reference itself, so changes made to that list later are seen by the
     * next click.
     */
    public TagItemClickListener(List list, TagFragment tagFragment) {
        this.tags = list;
        this.fragment = tagFragment;
    }
}
