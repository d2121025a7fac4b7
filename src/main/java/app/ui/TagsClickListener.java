package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.core.le2;

import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;

/**
 * Opens a multi-choice dialog of all tag names, with the current selection pre-checked.
 */
public final class TagsClickListener implements View.OnClickListener {

	public final PostExportFragment owner;

	@Override
	public final void onClick(View view) {
		PostExportFragment postExportFragment = this.owner;
		int initialState = PostExportFragment.INITIAL_STATE;
		le2.m(postExportFragment, "this$0");
		List<Tag> allTags = postExportFragment.allTags;
		// allTags must be set before any click. If it is null, le2.C throws.
		if (allTags == null) {
			le2.C("allTags");
			throw null;
		}
		// With no tags at all, only a snackbar is shown and no dialog is created.
		if (allTags.isEmpty()) {
			String message = postExportFragment.E(R.string.no_tags);
			le2.l(message, "getString(R.string.no_tags)");
			postExportFragment.showSnackbar(message);
		} else {
			e3.e_2 dialog = new e3.e_2(postExportFragment.r0(), null, 2);
			Iterable iterable = postExportFragment.allTags;
			if (iterable == null) {
				le2.C("allTags");
				throw null;
			}
			ArrayList tagNames = new ArrayList<>(rf.i_2.G(iterable, 10));
			for (Tag tag : (Iterable<Tag>) iterable) {
				tagNames.add(tag.getTagName());
			}
			Iterable selected = postExportFragment.selectedTags;
			ArrayList<Integer> selectedIndices = new ArrayList<>(rf.i_2.G(selected, 10));
			for (Tag tag : (Iterable<Tag>) selected) {
				List<Tag> tags = postExportFragment.allTags;
				if (tags == null) {
					le2.C("allTags");
					throw null;
				}
				// A selected tag that is no longer in allTags gives indexOf -1. That -1 is passed
				// on as a preselected index.
				selectedIndices.add(Integer.valueOf(tags.indexOf(tag)));
			}
			int[] initialSelection = rf.m_2.Z(selectedIndices);
			TagSelectionCallback selectionCallback = new TagSelectionCallback(postExportFragment);
			boolean selectionEmpty = false;
			// Reuse the dialog's existing list adapter if one is already set.
			if (e.c_2.m(dialog) != null) {
				Log.w("MaterialDialogs",
						"Prefer calling updateListItemsMultiChoice(...) over listItemsMultiChoice(...) again.");
				RecyclerView.Adapter adapter = e.c_2.m(dialog);
				// Reuse only works on a multi-choice adapter. Any other existing adapter throws.
				if (!(adapter instanceof m3.c_2)) {
					throw new IllegalStateException("updateListItemsMultiChoice(...) can't be used before you've created a multiple choice list dialog."
							.toString());
				}
				m3.c_2 multiChoiceAdapter = (m3.c_2) adapter;
				Objects.requireNonNull(multiChoiceAdapter);
				// This path swaps in the items and the callback but does not apply
				// initialSelection.
				multiChoiceAdapter.g = tagNames;
				multiChoiceAdapter.j = selectionCallback;
				multiChoiceAdapter.a.b();
			} else {
				// The flag is true only when at least one index is preselected.
				e.c_2.t(dialog, 1, !(initialSelection.length == 0 ? true : selectionEmpty));
				m3.c_2 multiChoiceAdapter = new m3.c_2(dialog, tagNames, null, initialSelection, true, false, selectionCallback);
				DialogContentLayout contentLayout = dialog.A.getContentLayout();
				Objects.requireNonNull(contentLayout);
				// The recycler view is created and added to the layout once. Later calls reuse
				// contentLayout.y.
				if (contentLayout.y == null) {
					DialogRecyclerView recyclerView = (DialogRecyclerView) g3.l_2.j(contentLayout,
							R.layout.md_dialog_stub_recyclerview, null, 2);
					Objects.requireNonNull(recyclerView);
					recyclerView.Y0 = new m3.b_2(dialog);
					recyclerView.setLayoutManager(new LinearLayoutManager(dialog.G));
					contentLayout.y = recyclerView;
					contentLayout.addView(recyclerView);
				}
				RecyclerView listView = contentLayout.y;
				if (listView != null) {
					listView.setAdapter(multiChoiceAdapter);
				}
			}
			e3.e_2.d(dialog, R.string.ok, null, null, 6);
			dialog.show();
		}
	}

	public TagsClickListener(PostExportFragment postExportFragment) {
		this.owner = postExportFragment;
	}
}
