/*
 * Paged list adapter for media items. Each cell is a single AppCompatImageView built in code;
 * binding turns the media name into a URI with AppUtils, loads it with Glide and applies a
 * saturation filter from themeConfig. A tap looks up the item under the holder and passes it to
 * the host view.
 */
package app.beldeMex;

import android.graphics.ColorMatrixColorFilter;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.util.AppUtils;

import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.ThemeConfig;

/** The media grid: one photo a cell, loaded from the app's media folder; a tap goes to the view. */
public final class BeldeMexAdapter extends PagingDataAdapter<PostMedia, BeldeMexAdapter.PhotoHolder> {
    public final BeldeMexView view;
    /**
     * Read on every bind, so a new value reaches only rows bound afterwards; rows already on
     * screen keep their filter until rebound.
     */
    public ThemeConfig themeConfig = ThemeConfig.Companion.defaultConfig();

    public BeldeMexAdapter(BeldeMexView view) {
        super(new MediaDiff());
        this.view = view;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView photo = new AppCompatImageView(parent.getContext());
        photo.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        photo.setAdjustViewBounds(true);
        PhotoHolder holder = new PhotoHolder(photo);
        photo.setOnClickListener(v -> {
            // The position is read at tap time because recycled holders move; a null item, a
            // placeholder not yet loaded, is ignored.
            PostMedia media = getItem(holder.getBindingAdapterPosition());
            if (media != null) {
                view.onMediaSelected(media);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        PostMedia media = getItem(position);
        if (media != null) {
            AppCompatImageView photo = holder.photo;
            Glide.with(photo).load(AppUtils.toMediaUri(media.getMediaName(), photo.getContext())).into(photo);
            // Grey in dark mode, as the post covers
            photo.setColorFilter(new ColorMatrixColorFilter(android.support.v4.media.b_2.a(themeConfig.getDarkMode() ? 0.0f : 1.0f)));
        }
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView photo;

        public PhotoHolder(AppCompatImageView photo) {
            super(photo);
            this.photo = photo;
        }
    }

    static final class MediaDiff extends DiffUtil.ItemCallback<PostMedia> {
        @Override
        public boolean areItemsTheSame(PostMedia oldItem, PostMedia newItem) {
            // Rows match by mediaId alone, so a changed item with the same id keeps its row and is
            // only rebound.
            return oldItem.getMediaId() == newItem.getMediaId();
        }

        @Override
        public boolean areContentsTheSame(PostMedia oldItem, PostMedia newItem) {
            return oldItem.equals(newItem);
        }
    }
}
