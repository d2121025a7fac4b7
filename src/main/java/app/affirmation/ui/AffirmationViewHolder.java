/*
 * Holds one row's view binding and the listener its click handlers forward to; the listener is
 * checked non-null, and a null binding fails when its root is read.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import app.binding.AffirmationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public class AffirmationViewHolder extends RecyclerView.ViewHolder {
    public final AffirmationItemBinding binding;
    public final AffirmationActionListener listener;

    public AffirmationViewHolder(AffirmationItemBinding binding, AffirmationActionListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }
}
