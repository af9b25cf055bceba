package com.solsavio.common.imageloader.glide.callback;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import annotation.CheckResult;
import annotation.DrawableRes;
import annotation.FloatRange;
import annotation.IntRange;
import annotation.NonNull;
import annotation.Nullable;

import load.Key;
import load.Option;
import load.Transformation;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    public static GlideRequestOptions fitCenterOptions;

    public static GlideRequestOptions centerInsideOptions;

    public static GlideRequestOptions dontAnimateOptions;

    public static GlideRequestOptions centerCropOptions;

    public static GlideRequestOptions dontTransformOptions;

    public static GlideRequestOptions noTransformOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterDefault() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().l().h();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideDefault() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().C().h();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransformDefault() {
        if (noTransformOptions == null) {
            noTransformOptions = new GlideRequestOptions().t().h();
        }
        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransformDefault() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().u().h();
        }
        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimateDefault() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().i().h();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropDefault() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().j().h();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().G0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withBooleanOption(boolean flag) {
        return new GlideRequestOptions().H0(flag);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new GlideRequestOptions().p(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new GlideRequestOptions().J0(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().s(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().v(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().w(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressionQuality(
            @IntRange(from = 0, to = 100) int quality) {
        return new GlideRequestOptions().x(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderResource(@DrawableRes int res) {
        return new GlideRequestOptions().y(res);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().z(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().D(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFrameDuration(@IntRange(from = 0) long frameDuration) {
        return new GlideRequestOptions().E(frameDuration);
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions withOption(
            @NonNull Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().E0(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideSize(int targetSize) {
        return new GlideRequestOptions().v0(targetSize);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideDimensions(int width, int height) {
        return new GlideRequestOptions().w0(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallbackResource(@DrawableRes int res) {
        return new GlideRequestOptions().x0(res);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallbackDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().y0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withBitmapTransformation(
            @NonNull Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().N0(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().z0(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().F0(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions G0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.G0(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions H0(boolean flag) {
        return (GlideRequestOptions) super.H0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions p(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.p(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions I0(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.I0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions J0(@IntRange(from = 0) int timeout) {
        return (GlideRequestOptions) super.J0(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions s(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.s(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions L0(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.L0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions N0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.N0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }

    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions P0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions v(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.v(strategy);
    }

    @SafeVarargs
    @Override
    @CheckResult
    @Deprecated
    @NonNull
    public final GlideRequestOptions Q0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.Q0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions R0(boolean each) {
        return (GlideRequestOptions) super.R0(each);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions w(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.w(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions S0(boolean flag) {
        return (GlideRequestOptions) super.S0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions x(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestOptions) super.x(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions y(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.y(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions z(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.z(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions A(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.A(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions B(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.B(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions C() {
        return (GlideRequestOptions) super.C();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions D(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.D(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions E(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.E(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideRequestOptions l0() {
        return (GlideRequestOptions) super.l0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions m0(boolean isLocked) {
        return (GlideRequestOptions) super.m0(isLocked);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions n0() {
        return (GlideRequestOptions) super.n0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions o0() {
        return (GlideRequestOptions) super.o0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions p0() {
        return (GlideRequestOptions) super.p0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions q0() {
        return (GlideRequestOptions) super.q0();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions t0(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.t0(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions u0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.u0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions v0(int size) {
        return (GlideRequestOptions) super.v0(size);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions w0(int width, int height) {
        return (GlideRequestOptions) super.w0(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions x0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.x0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions y0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.y0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions e(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (GlideRequestOptions) super.e(o);
    }

    @NonNull
    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions z0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.z0(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions E0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.E0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions F0(@NonNull Key key) {
        return (GlideRequestOptions) super.F0(key);
    }
}
