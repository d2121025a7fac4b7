package e5;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for dhaval2404 ImagePicker.Builder (the library is not served), under the R8 name and
 * members the files use: a = provider, a(kb) = compress to at most kb kilobytes, c/d = crop aspect
 * x/y, e = crop, f/g = max width/height, c(fn) = hand the picker intent to fn, which launches it.
 * The intent starts ImagePickerActivity, which returns the picked image as a file Uri (the data of
 * its result).
 */
public class a_2 {
    private final Fragment fragment;
    public f5.a_2 a = f5.a_2.GALLERY;
    public long b;
    public float c;
    public float d;
    public boolean e;
    public int f;
    public int g;

    public a_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public a_2 a(int maxSizeKb) {
        this.b = maxSizeKb;
        return this;
    }

    public void c(Function1<? super Intent, ?> onIntent) {
        Intent intent = new Intent(fragment.requireActivity(), ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_PROVIDER, a.name());
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_SIZE_KB, b);
        intent.putExtra(ImagePickerActivity.EXTRA_CROP, e);
        intent.putExtra(ImagePickerActivity.EXTRA_CROP_X, c);
        intent.putExtra(ImagePickerActivity.EXTRA_CROP_Y, d);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, f);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, g);
        onIntent.invoke(intent);
    }
}
