/*
 * RecyclerView adapter that shows each ThemeConfig as a card with a background image and four
 * color swatches. Each view holder inflates its card once and collects the child views into a
 * SlotBinding. Binding a position fills in the image and colors and installs a click listener that
 * reports that theme to the ThemeSelectListener. The adapter holds the given list by reference, so
 * that list's size and order define the items.
 */
package app.theme.coroutines;

import app.binding.SlotBinding;
import app.util.AppUtils;

import ads.core.CommonHelpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public final ThemeSelectListener listener;
    public final List<ThemeConfig> themes;

    public ThemeAdapter(List<ThemeConfig> list, ThemeSelectListener themeSelectListener) {
        this.themes = list;
        this.listener = themeSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder themeViewHolder, int position) {
        // A fresh listener is attached on every bind, replacing the one from the holder's previous
        // item, so a click reports the position this holder was last bound to.
        themeViewHolder.itemView.setOnClickListener(new ThemeItemClickListener(this, position));
        ThemeConfig themeConfig = this.themes.get(position);
        // The stored image name goes through AppUtils.getThemeBackground before Glide loads it.
        // Glide is started from the icon view itself, so the request is tied to the screen hosting
        // that view.
        Glide.with(themeViewHolder.binding.icon).load(AppUtils.getThemeBackground(themeConfig.getImage())).into(themeViewHolder.binding.icon);
        // The four swatch views receive the theme's main, menu background, post background and
        // add-post button colors, in that order.
        themeViewHolder.binding.dividerTwo.setBackgroundColor(themeConfig.getMainColor());
        themeViewHolder.binding.dividerThree.setBackgroundColor(themeConfig.getMenuBackgroundColor());
        themeViewHolder.binding.dividerFour.setBackgroundColor(themeConfig.getPostBackgroundColor());
        themeViewHolder.binding.dividerOne.setBackgroundColor(themeConfig.getAddPostButtonColor());
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_theme, viewGroup, false);
        // id always holds the ID of the lookup in progress, so a failed lookup stops the chain
        // with that ID set. Example: if vMenuColor is absent, id is R.id.vMenuColor when the
        // exception is thrown.
        int id = R.id.ivMain;
        AppCompatImageView imageView = (AppCompatImageView) CommonHelpers.findChildViewById(view, R.id.ivMain);
        if (imageView != null) {
            // The root view is the card; it is passed twice to SlotBinding, as the root and as the
            // card slot.
            CardView cardView = (CardView) view;
            id = R.id.tvName;
            TextView nameView = (TextView) CommonHelpers.findChildViewById(view, R.id.tvName);
            if (nameView != null) {
                id = R.id.vAddButtonColor;
                View addButtonColorView = CommonHelpers.findChildViewById(view, R.id.vAddButtonColor);
                if (addButtonColorView != null) {
                    id = R.id.vMainColor;
                    View mainColorView = CommonHelpers.findChildViewById(view, R.id.vMainColor);
                    if (mainColorView != null) {
                        id = R.id.vMenuColor;
                        View menuColorView = CommonHelpers.findChildViewById(view, R.id.vMenuColor);
                        if (menuColorView != null) {
                            id = R.id.vPostColor;
                            View postColorView = CommonHelpers.findChildViewById(view, R.id.vPostColor);
                            if (postColorView != null) {
                                // The binding is built only when all six child lookups returned
                                // non-null views.
                                SlotBinding slotBinding = new SlotBinding(cardView, imageView, cardView, nameView, addButtonColorView, mainColorView, menuColorView, postColorView);
                                return new ThemeViewHolder(slotBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the error names the resource whose ID is in
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final SlotBinding binding;

        public ThemeViewHolder(SlotBinding slotBinding) {
            // The holder's itemView is the card root, so the click listener set in
            // onBindViewHolder covers the whole card.
            super(slotBinding.card);
            this.binding = slotBinding;
        }
    }
}
