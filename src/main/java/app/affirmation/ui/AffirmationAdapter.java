/*
 * Shows affirmations in a RecyclerView, one row per item. Creating a row inflates the layout,
 * looks up its four child views and wraps them in a binding; if any lookup fails, creation throws
 * with that view's resource name. Binding a row copies the text and show flag, applies the current
 * font to all four views and attaches click listeners that forward to the shared action listener.
 * The list and font name are public fields that callers set directly, and nothing in this class
 * signals the RecyclerView when they change.
 */
package app.affirmation.ui;

import ads.core.CommonHelpers;
import app.binding.AffirmationItemBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.zalrenor.app.domain.models.Affirmation;
import net.zalrenor.undertrees.R;

public final class AffirmationAdapter extends RecyclerView.Adapter<AffirmationViewHolder> {
    public final AffirmationActionListener listener;
    /**
     * Starts empty; onBindViewHolder and getItemCount read it by position, so its size must not
     * change without the RecyclerView being told.
     */
    public List<Affirmation> affirmations;
    /**
     * Font name passed to AppUtils.resolveTypeface for every view of every row; empty by default.
     */
    public String fontName;

    public AffirmationAdapter(AffirmationActionListener listener) {
        this.listener = listener;
        this.affirmations = new ArrayList<>();
        this.fontName = "";
    }

    @NonNull
    @Override
    public AffirmationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_affirmation_item, parent, false);
        // Tracks the id of the view being looked up, for the error message when it is missing
        int missingId = R.id.cbShow;
        // Lookups are nested so each runs only if the previous view was found, which keeps
        // missingId naming exactly the one that failed.
        CheckBox cbShow = (CheckBox) CommonHelpers.findChildViewById(view, R.id.cbShow);
        if (cbShow != null) {
            missingId = R.id.tvDelete;
            TextView tvDelete = (TextView) CommonHelpers.findChildViewById(view, R.id.tvDelete);
            if (tvDelete != null) {
                missingId = R.id.tvEdit;
                TextView tvEdit = (TextView) CommonHelpers.findChildViewById(view, R.id.tvEdit);
                if (tvEdit != null) {
                    missingId = R.id.tvText;
                    TextView tvText = (TextView) CommonHelpers.findChildViewById(view, R.id.tvText);
                    if (tvText != null) {
                        // The root is cast to LinearLayoutCompat, so the layout's root must be
                        // that type or this throws ClassCastException.
                        AffirmationItemBinding binding = new AffirmationItemBinding((LinearLayoutCompat) view, cbShow, tvDelete, tvEdit, tvText);
                        return new AffirmationViewHolder(binding, listener);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if cbShow, tvDelete are found but tvEdit
        // is not, missingId is R.id.tvEdit and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull AffirmationViewHolder holder, int position) {
        Affirmation affirmation = affirmations.get(position);
        String font = fontName;
        holder.binding.tvText.setText(affirmation.getText());
        Context context = holder.binding.getRoot().getContext();
        holder.binding.cbShow.setChecked(affirmation.getShow());
        // The same font and fixed arguments are resolved separately for each of the four views on
        // every bind.
        holder.binding.tvText.setTypeface(AppUtils.resolveTypeface(font, context, "", 0, 4));
        holder.binding.tvDelete.setTypeface(AppUtils.resolveTypeface(font, context, "", 0, 4));
        holder.binding.cbShow.setTypeface(AppUtils.resolveTypeface(font, context, "", 0, 4));
        holder.binding.tvEdit.setTypeface(AppUtils.resolveTypeface(font, context, "", 0, 4));
        // Listeners are rebuilt on each bind so they capture this position's affirmation, not one
        // left over from a recycled row; this one takes the affirmation first and the holder
        // second.
        holder.binding.cbShow.setOnClickListener(new MultiActionClickListener(affirmation, holder, 0));
        // With action 0, the listener on tvEdit calls onEditClicked and the one on tvDelete calls
        // onDeleteClicked.
        holder.binding.tvEdit.setOnClickListener(new ItemActionClickListener(holder, affirmation, 0));
        holder.binding.tvDelete.setOnClickListener(new ItemEditClickListener(holder, affirmation, 0));
    }

    @Override
    public int getItemCount() {
        return affirmations.size();
    }
}
