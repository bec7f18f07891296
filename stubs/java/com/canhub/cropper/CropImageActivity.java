// Stand-in for the image cropper library's crop screen (com.canhub.cropper). Without asking the user, it cuts the
// largest centred region of the asked aspect ratio (the whole image when none is asked), scales it up when smaller
// than the asked minimum size, writes it as a JPEG file in the cache dir and finishes with RESULT_OK and the file
// Uri (read with CropImage.getActivityResult); with RESULT_CANCELED when the image can't be read or written.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        CharSequence title = request.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent().putExtra(CropImage.EXTRA_SOURCE, source);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Not an image: " + source);
            }
            int aspectX = request.getIntExtra(CropImage.EXTRA_ASPECT_X, image.getWidth());
            int aspectY = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, image.getHeight());
            int width = image.getWidth();
            int height = width * aspectY / aspectX;
            if (height > image.getHeight()) {
                height = image.getHeight();
                width = height * aspectX / aspectY;
            }
            float scale = Math.max(1f, Math.max(
                    (float) request.getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0) / width,
                    (float) request.getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0) / height));
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2,
                    width, height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException | SecurityException e) {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
