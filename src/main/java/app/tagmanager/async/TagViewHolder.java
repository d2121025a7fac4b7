/*
 * Row holder for TagAdapter that keeps the inflated row binding and the listener that the row's
 * click handlers forward edit and delete requests to.
 */
package app.tagmanager.async;

import app.binding.BackupItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public class TagViewHolder extends RecyclerView.ViewHolder {
    public final BackupItemBinding binding;
    public final app.tagmanager.async.TagActionListener listener;

    public TagViewHolder(BackupItemBinding binding, app.tagmanager.async.TagActionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
