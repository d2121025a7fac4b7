/*
 * Feeds a RecyclerView with backup names. Each row shows a label parsed from the name, a restore
 * text wired to a ConfirmClickListener and a delete icon wired to BackupItemClickListener. Callers
 * change the list contents and call notifyDataSetChanged themselves.
 */
package app.backup.local;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.BackupItemBinding;
import app.glide.ConfirmClickListener;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BackupListAdapter extends RecyclerView.Adapter<BackupViewHolder> {

    public final BackupListListener listener;
    /**
     * Callers such as BackupResultCallback change this list in place with clear then addAll. The
     * adapter never reassigns it after construction.
     */
    public List<String> backupNames;

    public BackupListAdapter(BackupListListener listener) {
        this.listener = listener;
        backupNames = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return backupNames.size();
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        BackupItemBinding binding = BackupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackupViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        String backupName = this.backupNames.get(position);
        String newName;
        try {
            // Backup names look like backup_<day>_<month>_<year>_<hour>_<minute>_<second>_..._<count>
            List<String> parts = StringsKt.split(backupName, new String[]{"_"}, false, 0);
            // For a name whose underscore parts 1 to 6 are d, m, y, h, mi, s and whose last part
            // is 12, the label is "Backup d/m/y - h:mi:s" followed by "(12 entries)" on a new
            // line. A name with fewer parts throws IndexOutOfBoundsException, and a non-numeric
            // last part throws NumberFormatException. Both are caught, and the raw name is shown
            // instead.
            newName = "Backup " + parts.get(1) + "/" + parts.get(2) + "/" + parts.get(3) + " - "
                    + parts.get(4) + ":" + parts.get(5) + ":" + parts.get(6) + " \n("
                    + Integer.parseInt(CollectionsKt.last(parts)) + " entries)";
        } catch (Exception e) {
            newName = backupName;
        }

        holder.binding.nameText.setText(newName);

        // The raw name, not the display label, goes to both listeners, so they receive the real
        // file name.
        holder.binding.restoreText.setOnClickListener(new ConfirmClickListener(holder, backupName, 1));

        holder.binding.icon.setOnClickListener(new BackupItemClickListener(holder, backupName));
    }
}
