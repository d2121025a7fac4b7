/*
 * Handles a click on a tag suggestion by matching the typed text against a known tag list instead
 * of using the clicked position. It searches for the first tag whose name matches the trimmed
 * input text. On a match the tag is added to the fragment, the input is cleared and the tags are
 * redrawn; with no match nothing happens.
 */
package app.addpost;

import android.view.View;
import android.widget.AdapterView;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;

import java.util.Iterator;
import java.util.List;

import ads.core.le2;


import net.zalrenor.app.domain.models.Tag;

public final class TagSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final List tags;
    public final AddPostFragment owner;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object match;
        Iterable iterable = this.tags;
        AddPostFragment addPostFragment = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(iterable, "$tags");
        le2.m(addPostFragment, "this$0");
        Iterator it = iterable.iterator();
        // The binding is read on each pass, so an empty tags list never touches it, while a null
        // binding throws at the first element.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            String tagName = ((Tag) match).getTagName();
            AddPostFragmentBinding homeBinding = addPostFragment.views;
            if (homeBinding != null) {
                // Only the input side is trimmed before the le2.f comparison; the tag name is used
                // as stored.
                if (le2.f(tagName, kotlin.text.StringsKt.trim((CharSequence) homeBinding.tvTagInput.getText().toString()).toString())) {
                    break;
                }
            } else {
                le2.C("views");
                throw null;
            }
        }
        Tag selectedTag = (Tag) match;
        if (selectedTag != null) {
            // The tag is added even if the fragment already holds it; no duplicate check is made
            // here.
            addPostFragment.tags.add(selectedTag);

            AddPostFragmentBinding homeBinding2 = addPostFragment.views;
            if (homeBinding2 != null) {
                homeBinding2.tvTagInput.setText("");
                addPostFragment.renderTags();
                return;
            }
            le2.C("views");
            throw null;
        }
    }

    public TagSuggestionClickListener(List tags, AddPostFragment owner) {
        this.tags = tags;
        this.owner = owner;
    }
}
