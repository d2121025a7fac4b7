/*
 * Holds one row's view binding and the listener that the row's clicks report to. The binding's
 * root view becomes the holder's itemView.
 */
package app.backup.local;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.BackupItemBinding;

public class BackupViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final BackupItemBinding binding;
    public final BackupListListener listener;

    public BackupViewHolder(BackupItemBinding binding, BackupListListener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }
}
