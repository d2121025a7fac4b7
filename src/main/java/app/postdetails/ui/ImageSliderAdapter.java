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
import bindings.ItemBinding;
import renderers.ItemRenderer;
import images.ImageItem;
import net.zalrenor.app.domain.models.ThemeConfig;
import imageloading.LoadImageExtKt;

/**
 * Renders each image as a center-cropped photo tinted for the current theme. Clicking a photo
 * opens the slider at that photo's position.
 */
public final class ImageSliderAdapter implements ItemRenderer {
    public final PostDetailsFragment fragment;
    public final List<ImageItem> images;

    @Override
    public void bindItem(ItemBinding binding, ImageItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MediaPhotoBinding itemBinding = (MediaPhotoBinding) binding;
        ImageView photoCopy = itemBinding.photoCopy;
        // Passes the whole image list rather than the single item, so the slider can open at this
        // position within it.
        photoCopy.setOnClickListener(new ImageClickListener(fragment, position, images));
        photoCopy.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoadImageExtKt.loadImage(photoCopy, item, null, null);

        ThemeConfig themeConfig = this.fragment.currentTheme;
        // currentTheme must be set before items are bound, otherwise binding throws.
        if (themeConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
            throw null;
        }
        // The matrix argument is 0 in dark mode and 1 otherwise.
        ColorMatrix matrix = android.support.v4.media.b_2.a(themeConfig.getDarkMode() ? 0.0f : 1.0f);
        ColorFilter filter = new ColorMatrixColorFilter(matrix);
        photoCopy.setColorFilter(filter);
    }

    public ImageSliderAdapter(PostDetailsFragment fragment, List<ImageItem> images) {
        this.fragment = fragment;
        this.images = images;
    }


    @Override
    public ItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return MediaPhotoBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onItemAttached(int position, ImageItem item) {

    }

    @Override
    public void onItemDetached(int i, ImageItem imageItem) {
    }
}
