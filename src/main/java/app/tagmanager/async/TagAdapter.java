/*
 * RecyclerView adapter that shows each tag as a row with its name and an edit label, both set in
 * the chosen font. Every bind attaches fresh edit and delete click handlers that carry that row's
 * tag and forward to the one shared TagActionListener.
 */
package app.tagmanager.async;

import app.binding.BackupItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.undertrees.R;

public final class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
    public final TagActionListener listener;
    /**
     * Passed to AppUtils.resolveTypeface on every bind and starts empty; this class sends no
     * change notification when it or tags is reassigned.
     */
    public String font;

    public List<Tag> tags = new ArrayList<>();

    public TagAdapter(TagActionListener listener) {
        this.font = "";
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder tagViewHolder, int i) {
        Tag tag = tags.get(i);
        String font = this.font;

        tagViewHolder.binding.nameText.setText(tag.getTagName());
        // The label text comes from the row's own context, so it follows that context's locale
        // resources.
        tagViewHolder.binding.restoreText.setText(tagViewHolder.binding.getRoot().getContext().getString(R.string.edit));

        Context context =  tagViewHolder.binding.getRoot().getContext();
        tagViewHolder.binding.nameText.setTypeface(AppUtils.resolveTypeface(font, context,"",0, 4));
        tagViewHolder.binding.restoreText.setTypeface(AppUtils.resolveTypeface(font, context,"", 0, 4));
        // New listeners are made on every bind, so a recycled holder never keeps the tag of its
        // previous position.
        tagViewHolder.binding.restoreText.setOnClickListener(new EditClickListener(tagViewHolder, tag));
        tagViewHolder.binding.icon.setOnClickListener(new DeleteClickListener(tagViewHolder,tag));

    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        BackupItemBinding binding = BackupItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TagViewHolder(binding, listener);
    }
}
