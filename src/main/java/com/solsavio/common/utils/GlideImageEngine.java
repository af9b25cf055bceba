package com.solsavio.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;

import androidx.annotation.NonNull;

/**
 * Glide-backed image loader for the album library. Each request is tied to the lifecycle of the
 * context passed in, so loads started from an Activity are cleared when it is destroyed.
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * 加载一个Drawable的图片
     *
     * @param context   上下文
     * @param imageView imageView
     * @param drawable  drawableId
     */
    @Override
    public void loadDrawableImage(@NonNull Context context, @NonNull ImageView imageView, int drawable) {
        Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * 加载一个gif图片
     *
     * @param context   上下文
     * @param resizeX   宽预期值
     * @param resizeY   高预期值
     * @param imageView imageView
     * @param uri       图片
     */
    @Override
    public void loadGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        // asGif keeps the animation. override fixes the decoded size, and fitCenter keeps the
        // aspect ratio inside it. For example, a 1000x500 gif in 400x300 bounds decodes to
        // 400x200.
        Glide.with(context)
                .asGif().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter()
                )
                .into(imageView);
    }

    /**
     * 加载一个gif第一帧的缩略图
     *
     * @param context   上下文
     * @param resizeX   宽预期值
     * @param imageView imageView
     * @param uri       图片
     */
    @Override
    public void loadGifThumbnail(@NonNull Context context, int resizeX, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        // asBitmap decodes only the first frame, so the thumbnail never animates. Passing resizeX
        // twice gives a square that centerCrop fills: resizeX 200 decodes to 200x200 and crops the
        // overflow.
        Glide.with(context)
                .asBitmap().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeX)
                        .placeholder(placeholder)
                        .centerCrop()
                )
                .into(imageView);
    }

    /**
     * 加载一个图片
     *
     * @param context   上下文
     * @param resizeX   宽预期值
     * @param resizeY   高预期值
     * @param imageView imageView
     * @param uri       图片
     */
    @Override
    public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        // Same bounding as loadGifImage, but for a still image: fitCenter fits inside resizeX by
        // resizeY without cropping.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter()
                )
                .into(imageView);
    }

    /**
     * 加载一个图片缩略图
     *
     * @param context   上下文
     * @param resizeX   宽预期值
     * @param imageView imageView
     * @param uri       图片
     */
    @Override
    public void loadThumbnail(@NonNull Context context, int resizeX, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        // Only this method uses the application context. Its requests are not cancelled with an
        // Activity or Fragment, and they run until they finish or the view gets a new request.
        Glide.with(context.getApplicationContext())
                .asBitmap().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeX)
                        .placeholder(placeholder)
                        .centerCrop()
                )
                .into(imageView);
    }

    /**
     * 加载一个Uri
     *
     * @param context   上下文
     * @param imageView imageView
     * @param uri       图片
     */
    @Override
    public void loadUriImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * 加载一个网络Url
     *
     * @param context   上下文
     * @param imageView imageView
     * @param url       图片
     */
    @Override
    public void loadUrlImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Tells the album library that animated GIFs are supported. loadGifImage plays them through
     * asGif.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
