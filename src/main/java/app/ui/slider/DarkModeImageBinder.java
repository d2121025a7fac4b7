/*
 * Supplies the carousel's page views and their binding for the slider. Each page is an inflated
 * MediaPhotoBinding whose photo view loads the item's image fit-centered and gets a color filter
 * chosen by the theme's dark-mode flag. Clicks and long clicks do nothing. The ThemeConfig is
 * fixed when the binder is built, so SliderFragment builds a new binder for each theme value.
 */
package app.ui.slider;

import app.binding.MediaPhotoBinding;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.core.le2;

import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.imaginativeworld.whynotimagecarousel.utils.LoadImageExtKt;

import net.zalrenor.app.domain.models.ThemeConfig;

public final class DarkModeImageBinder implements CarouselListener {
    public final ThemeConfig themeConfig;

    public DarkModeImageBinder(ThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    @Override
    public void onClick(int position, CarouselItem item) {
        // do nothing
    }

    @Override public ViewBinding onCreateViewHolder(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        return MediaPhotoBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(ViewBinding itemBinding,
                  CarouselItem imageItem,
                  int i) {
        le2.m(itemBinding, "binding");
        // The cast holds because onCreateViewHolder always returns a MediaPhotoBinding.
        MediaPhotoBinding binding = (MediaPhotoBinding) itemBinding;
        ThemeConfig config = this.themeConfig;
        ImageView image = binding.photoView;
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LoadImageExtKt.loadImage(image, imageItem, null, null);
        // Dark mode passes 0 to b_2.a and light mode passes 1. The filter is set on every bind, so
        // a reused page never keeps the previous page's filter.
        float value = 0.0f;
        if (!config.getDarkMode()) {
            value = 1.0f;
        }
        ColorMatrix matrix = android.support.v4.media.b_2.a(value);
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onLongClick(int position, CarouselItem item) {
        // do nothing
    }
}
