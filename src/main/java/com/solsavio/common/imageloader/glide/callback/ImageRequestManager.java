/*
 * Makes every request started from this manager come back as an ImageRequestBuilder. It does this
 * by overriding as(), which Glide's RequestManager uses behind asBitmap, asDrawable, asFile,
 * asGif, load and download, so those overrides only need to cast. It also turns every options
 * object passed to setRequestOptions into a GlideRequestOptions, so builders created later inherit
 * that options type. The synchronized overrides hold this manager's lock for the whole change.
 */
package com.solsavio.common.imageloader.glide.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * 继承glide的请求管理器，返回ImageRequestBuilder，并将请求选项统一为GlideRequestOptions
 */
public class ImageRequestManager extends RequestManager{

    /**
     * Glide's RequestManager calls this from its own constructor and from
     * setDefaultRequestOptions, so it runs before this subclass is fully built and must not read
     * any subclass fields. Options that are not already a GlideRequestOptions are applied onto a
     * new instance, which leaves the caller's object unchanged.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions){
            super.setRequestOptions(requestOptions);
        } else {
            // 非GlideRequestOptions时先包装再设置
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    /**
     * The lifecycle and request tree let Glide pause, resume and clear this manager's requests
     * along with the owning component.
     */
    public ImageRequestManager(
            @NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The default listener is attached to every request this manager starts after the call.
     */
    @Override
    @NonNull
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * Merges options into the defaults already held instead of replacing them, unlike
     * setDefaultRequestOptions below.
     */
    @Override
    @NonNull
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The one place where this manager creates ImageRequestBuilder instances. Because Glide
        // routes asBitmap, load and the other starters through this method, their casts below
        // cannot fail.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // Applies Glide's bitmap decode options to the builder returned by as(Bitmap.class).
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> download(@Nullable Object obj) {
        // Returns a File request that fetches the model into the disk cache without decoding it,
        // built through downloadOnly().
        return (ImageRequestBuilder<File>) super.download(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * Every load overload starts a Drawable request through asDrawable() and then sets the model,
     * so the result is an ImageRequestBuilder<Drawable>.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bmp) {
        return (ImageRequestBuilder<Drawable>) super.load(bmp);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        return (ImageRequestBuilder<Drawable>) super.load(bytes);
    }

    /**
     * Replaces the defaults entirely; the options pass through setRequestOptions above and are
     * wrapped there if needed.
     */
    @Override
    @NonNull
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
    }
}
