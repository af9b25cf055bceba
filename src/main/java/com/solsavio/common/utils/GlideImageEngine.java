package com.solsavio.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;

import nullness.NonNullParam;

public class GlideImageEngine implements ImageEngine {

    /**
     * 加载一个Drawable的图片
     *
     * @param context   上下文
     * @param imageView imageView
     * @param drawable  drawableId
     */
    @Override
    public void loadDrawableImage(@NonNullParam Context context, @NonNullParam ImageView imageView, int drawable) {
        Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .C())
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
    public void loadGifImage(@NonNullParam Context context, int resizeX, int resizeY, @NonNullParam ImageView imageView, @NonNullParam Uri uri) {
        Glide.with(context)
                .x().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .C()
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
    public void loadGifThumbnail(@NonNullParam Context context, int resizeX, @NonNullParam Drawable placeholder, @NonNullParam ImageView imageView, @NonNullParam Uri uri) {
        Glide.with(context)
                .u().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeX)
                        .y0(placeholder)
                        .i()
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
    public void loadImage(@NonNullParam Context context, int resizeX, int resizeY, @NonNullParam ImageView imageView, @NonNullParam Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .C()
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
    public void loadThumbnail(@NonNullParam Context context, int resizeX, @NonNullParam Drawable placeholder, @NonNullParam ImageView imageView, @NonNullParam Uri uri) {
        Glide.with(context.getApplicationContext())
                .u().load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeX)
                        .y0(placeholder)
                        .i()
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
    public void loadUriImage(@NonNullParam Context context, @NonNullParam ImageView imageView, @NonNullParam Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .C())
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
    public void loadUrlImage(@NonNullParam Context context, @NonNullParam ImageView imageView, @NonNullParam String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .C())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
