// Stand-in for albumcamerarecorder's ImageEngine (com.zhongjh.albumcamerarecorder.album.engine), not served by any
// registry here: the image-loading interface the album asks its host to implement.
package com.zhongjh.albumcamerarecorder.album.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadDrawableImage(Context context, ImageView imageView, int drawable);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri);

    void loadUriImage(Context context, ImageView imageView, Uri uri);

    void loadUrlImage(Context context, ImageView imageView, String url);

    boolean supportAnimatedGif();
}
