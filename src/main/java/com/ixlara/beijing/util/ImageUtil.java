/*
 * Writes a bitmap to the app's external pictures folder and tells the user the outcome in a short
 * toast.
 */
package com.ixlara.beijing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ixlara.beijing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture saving.
 */
public final class ImageUtil {

    /** Saves the picture into the app's pictures folder under the address's file name. */
    public static void downLoadImage(Context context, String url, Bitmap bitmap) {
        String message;
        // A picture that has not loaded yet arrives as null, and it is reported as a failed save.
        if (bitmap == null) {
            message = context.getString(R.string.save_failed);
        } else {
            // The name is the address's last path segment, so an address ending in img/cover.jpg
            // saves as cover.jpg, replacing any file of that name.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    Uri.parse(url).getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The data is always PNG, whatever the name's extension; PNG is lossless, so the
                // quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                message = context.getString(R.string.saved_to, file.getPath());
            } catch (IOException e) {
                message = e.toString();
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
