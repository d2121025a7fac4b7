/*
 * Click handler for a tag row's edit label that passes the row's tag to the holder's listener.
 */
package app.tagmanager.async;

import android.view.View;

import net.zalrenor.app.domain.models.Tag;

public final class EditClickListener implements View.OnClickListener {
    public final TagViewHolder holder;
    public final Tag tag;

    public EditClickListener(TagViewHolder holder, Tag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TagViewHolder holder = this.holder;
        // Taken from the bind that created this listener, not looked up again at click time.
        Tag tag = this.tag;
        holder.listener.onEdit(tag);
    }
}
