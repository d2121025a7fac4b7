/*
 * Gets an image from the camera or the gallery, then crops, scales and JPEG-compresses it into a
 * new cache file whose Uri it returns. onSaveInstanceState keeps the camera's MediaStore Uri so
 * that onActivityResult can still find it after the activity is recreated.
 */
package com.github.dhaval2404.imagepicker;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for dhaval2404 ImagePicker's activity (the library is not served): starts the system
 * camera (into a new MediaStore image) or the system gallery, then crops the picture to the asked
 * aspect, scales it to fit the max width/height and compresses it as JPEG to at most the asked
 * kilobytes; it returns RESULT_OK with the file's Uri as data, or RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_PROVIDER = "extra.image_provider";
    public static final String EXTRA_MAX_SIZE_KB = "extra.image_max_size";
    public static final String EXTRA_CROP = "extra.crop";
    public static final String EXTRA_CROP_X = "extra.crop_x";
    public static final String EXTRA_CROP_Y = "extra.crop_y";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    private static final int REQUEST_PICK = 4101;
    private static final String STATE_CAMERA_URI = "state.camera_uri";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent pick;
        if ("CAMERA".equals(getIntent().getStringExtra(EXTRA_PROVIDER))) {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        Uri source = cameraUri != null ? cameraUri : (data != null ? data.getData() : null);
        if (resultCode != RESULT_OK || source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = process(source);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File process(Uri source) throws Exception {
        Bitmap bitmap;
        try (InputStream input = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
        Intent intent = getIntent();
        float cropX = intent.getFloatExtra(EXTRA_CROP_X, 0f);
        float cropY = intent.getFloatExtra(EXTRA_CROP_Y, 0f);
        // Cropping takes the largest centred area of the asked aspect, with no crop screen for the
        // user, unlike the library, which lets the user crop in uCrop; e.g. 4000x3000 at 1:1 gives
        // height 4000, above 3000, so the crop is 3000x3000 from x 500.
        if (intent.getBooleanExtra(EXTRA_CROP, false) && cropX > 0 && cropY > 0) {
            int width = bitmap.getWidth();
            int height = Math.round(width * cropY / cropX);
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = Math.round(height * cropX / cropY);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        int maxWidth = intent.getIntExtra(EXTRA_MAX_WIDTH, 0);
        int maxHeight = intent.getIntExtra(EXTRA_MAX_HEIGHT, 0);
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        long maxBytes = intent.getLongExtra(EXTRA_MAX_SIZE_KB, 0L) * 1024L;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (maxBytes > 0 && bytes.size() > maxBytes && quality > 0);
        File dir = new File(getCacheDir(), "image_picker");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            bytes.writeTo(output);
        }
        return file;
    }
}
