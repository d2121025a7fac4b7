/*
 * Opens the tag picker for the export fragment. With no tags it shows a snackbar. Otherwise it
 * shows a multi-choice dialog that lists every tag name, with the current selection pre-checked,
 * and TagSelectionCallback applies the result.
 */
package app.ui;

import android.util.Log;
import android.view.View;


import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogMultiChoiceExtKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import ads.core.le2;

import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;

public final class TagsClickListener implements View.OnClickListener {

	public final PostExportFragment owner;

	@Override
	public final void onClick(View view) {
		PostExportFragment postExportFragment = this.owner;
		int initialState = PostExportFragment.INITIAL_STATE;
		le2.m(postExportFragment, "this$0");
		List<Tag> allTags = postExportFragment.allTags;
		// allTags must be set before any click; if it is null, the click throws.
		if (allTags == null) {
			le2.C("allTags");
			throw null;
		}
		if (allTags.isEmpty()) {
			String message = postExportFragment.getString(R.string.no_tags);
			le2.l(message, "getString(R.string.no_tags)");
			postExportFragment.showSnackbar(message);
		} else {
			MaterialDialog dialog = new MaterialDialog(postExportFragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
			Iterable iterable = postExportFragment.allTags;
			if (iterable == null) {
				le2.C("allTags");
				throw null;
			}
			// Names are collected in allTags order, so each dialog index equals a position in
			// allTags.
			ArrayList tagNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
			for (Tag tag : (Iterable<Tag>) iterable) {
				tagNames.add(tag.getTagName());
			}
			// Each selected tag becomes its index in allTags by equals. For example, allTags [a,
			// b, c] with selectedTags [c, a] gives [2, 0].
			Iterable selected = postExportFragment.selectedTags;
			ArrayList<Integer> selectedIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
			for (Tag tag : (Iterable<Tag>) selected) {
				List<Tag> tags = postExportFragment.allTags;
				if (tags == null) {
					le2.C("allTags");
					throw null;
				}
				selectedIndices.add(Integer.valueOf(tags.indexOf(tag)));
			}
			int[] initialSelection = CollectionsKt.toIntArray(selectedIndices);
			TagSelectionCallback selectionCallback = new TagSelectionCallback(postExportFragment);
			// The arguments are: no array resource, the names, no disabled items, the initial
			// selection, report only when the positive button is pressed (true), and empty
			// selection not allowed (false).
			DialogMultiChoiceExtKt.listItemsMultiChoice(dialog, null, tagNames, null, initialSelection, true, false, selectionCallback);
			// The OK button needs no callback of its own, because the list reports its choice when
			// the positive button is pressed.
			dialog.positiveButton(Integer.valueOf(R.string.ok), null, null);
			dialog.show();
		}
	}

	public TagsClickListener(PostExportFragment postExportFragment) {
		this.owner = postExportFragment;
	}
}
