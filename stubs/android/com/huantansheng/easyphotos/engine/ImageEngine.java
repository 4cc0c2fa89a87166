// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (the album library is not
// served here): the image-loading contract the album is given, with the four operations the app's
// GlideImageLoader implements.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

public interface ImageEngine {
    /** Loads a possibly animated (GIF) image. */
    void loadGif(Context context, Uri fileUri, ImageView imageView);

    /** Loads a still image. */
    void loadPhoto(Context context, Uri fileUri, ImageView imageView);

    /** Loads the image as a bitmap (first frame of a GIF). */
    void loadGifAsBitmap(Context context, Uri imageUri, ImageView imageView);

    /** Blocks until the bitmap of the given size is decoded. */
    Bitmap getCacheBitmap(Context context, Uri imageUri, int width, int height) throws InterruptedException, ExecutionException;
}
