/*
 * Supplies the item views for a post's image carousel. Each item is inflated from
 * MediaPhotoBinding and loads its image center-cropped. It gets a click listener that opens the
 * slider at that index, and a color filter chosen by the fragment's dark mode setting. The
 * carousel's own click and long-click callbacks do nothing, so taps are handled only by the
 * per-view listener.
 */
package app.postdetails.ui;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import ads.core.Intrinsics;
import app.binding.MediaPhotoBinding;
import androidx.viewbinding.ViewBinding;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import net.zalrenor.app.domain.models.ThemeConfig;
import org.imaginativeworld.whynotimagecarousel.utils.LoadImageExtKt;

public final class ImageSliderAdapter implements CarouselListener {
    public final PostDetailsFragment fragment;
    public final List<CarouselItem> images;

    @Override
    public void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MediaPhotoBinding itemBinding = (MediaPhotoBinding) binding;
        ImageView photoCopy = itemBinding.photoView;
        // The listener gets the whole image list and the bound position, so the slider opens on
        // the same photo.
        photoCopy.setOnClickListener(new ImageClickListener(fragment, position, images));
        photoCopy.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoadImageExtKt.loadImage(photoCopy, item, null, null);

        ThemeConfig themeConfig = this.fragment.currentTheme;
        // currentTheme must be set on the fragment before items bind; otherwise binding throws an
        // uninitialized-property exception.
        if (themeConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
            throw null;
        }
        // Dark mode passes 0.0 and light mode passes 1.0 to the matrix builder.
        ColorMatrix matrix = android.support.v4.media.b_2.a(themeConfig.getDarkMode() ? 0.0f : 1.0f);
        ColorFilter filter = new ColorMatrixColorFilter(matrix);
        photoCopy.setColorFilter(filter);
    }

    public ImageSliderAdapter(PostDetailsFragment fragment, List<CarouselItem> images) {
        this.fragment = fragment;
        this.images = images;
    }


    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the carousel's recycler attaches the item view itself.
        return MediaPhotoBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onClick(int position, CarouselItem item) {

    }

    @Override
    public void onLongClick(int i, CarouselItem imageItem) {
    }
}
