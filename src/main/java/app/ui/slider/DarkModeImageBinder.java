package app.ui.slider;

import app.binding.MediaPhotoBinding;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.core.le2;

import net.zalrenor.app.domain.models.ThemeConfig;

/**
 * Binds carousel photos using the theme captured at construction. SliderFragment builds a new
 * binder on every theme change.
 */
public final class DarkModeImageBinder implements gj.a_2 {
    public final ThemeConfig themeConfig;

    public DarkModeImageBinder(ThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    @Override
    public void a(int position, hj.b_2 item) {
        // do nothing
    }

    @Override public d2.a_2 c(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        return MediaPhotoBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void b(d2.a_2 itemBinding,
                  hj.b_2 imageItem,
                  int i) {
        le2.m(itemBinding, "binding");
        MediaPhotoBinding binding = (MediaPhotoBinding) itemBinding;
        ThemeConfig config = this.themeConfig;
        ImageView image = binding.photoCopy;
        // Scale type is set on every bind because the view may be reused.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        p3.a_2.A(image, imageItem, null, null);
        // The matrix argument is 0 in dark mode and 1 otherwise. Every bind sets the filter again,
        // so recycled views never keep the previous mode.
        float value = 0.0f;
        if (!config.getDarkMode()) {
            value = 1.0f;
        }
        ColorMatrix matrix = android.support.v4.media.b_2.a(value);
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void d(int position, hj.b_2 item) {
        // do nothing
    }
}
