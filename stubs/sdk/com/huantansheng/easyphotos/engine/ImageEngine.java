// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos, served by no registry): how the album
// loads images; the app hands in its Glide loader.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, Uri uri, ImageView imageView);

    void loadGif(Context context, Uri gifUri, ImageView imageView);

    Bitmap loadBitmap(Context context, Uri uri, int width, int height) throws Exception;

    void loadGifFirstFrame(Context context, Uri gifUri, ImageView imageView);
}
