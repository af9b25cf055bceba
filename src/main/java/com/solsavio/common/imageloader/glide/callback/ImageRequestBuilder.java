package com.solsavio.common.imageloader.glide.callback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import d.d0_2;
import d.j_2;
import d.l0_2;
import d.n0_2;
import d.r0_2;
import d.u_2;
import d.v_2;

import java.io.File;
import java.net.URL;
import java.util.List;

import x5.b_2;
import x5.d_2;
import x5.h_2;

/**
 * 继承glide的RequestBuilder，所有链式方法都返回ImageRequestBuilder类型
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    public ImageRequestBuilder(
            @l0_2 Class<TranscodeType> transcodeClass, @l0_2 RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public ImageRequestBuilder(
            @l0_2 Glide glide,
            @l0_2 RequestManager requestManager,
            @l0_2 Class<TranscodeType> transcodeClass,
            @l0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> w0(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.w0(width, height);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> x0(@u_2 int resId) {
        return (ImageRequestBuilder<TranscodeType>) super.x0(resId);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> y0(@n0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.y0(drawable);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> z0(@l0_2 Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.z0(priority);
    }

    @Override
    @j_2
    @l0_2
    public <Y> ImageRequestBuilder<TranscodeType> E0(@l0_2 d_2<Y> option, @l0_2 Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.E0(option, value);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> F0(@l0_2 b_2 transitionFactory) {
        return (ImageRequestBuilder<TranscodeType>) super.F0(transitionFactory);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> G0(@v_2(from = 0, to = 1) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(sizeMultiplier);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> H0(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.H0(onlyRetrieveFromCache);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> T0(@n0_2 RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.T0(listener);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> I0(@n0_2 Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.I0(theme);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> e(@l0_2 BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.e(requestOptions);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> D1(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.D1(sizeMultiplier);
    }

    @Override
    @l0_2
    public ImageRequestBuilder<TranscodeType> h() {
        return (ImageRequestBuilder<TranscodeType>) super.h();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> E1(@n0_2 RequestBuilder<TranscodeType> builder) {
        return (ImageRequestBuilder<TranscodeType>) super.E1(builder);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> i() {
        return (ImageRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> F1(@n0_2 List<RequestBuilder<TranscodeType>> builders) {
        return (ImageRequestBuilder<TranscodeType>) super.F1(builders);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> j() {
        return (ImageRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    @SafeVarargs
    @j_2
    @l0_2
    public final ImageRequestBuilder<TranscodeType> G1(@n0_2 RequestBuilder<TranscodeType>... builders) {
        return (ImageRequestBuilder<TranscodeType>) super.G1(builders);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> l() {
        return (ImageRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> J0(@d0_2(from = 0) int timeout) {
        return (ImageRequestBuilder<TranscodeType>) super.J0(timeout);
    }

    @Override
    @j_2
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @j_2
    @l0_2
    public <Y> ImageRequestBuilder<TranscodeType> L0(@l0_2 Class<Y> resourceClass, @l0_2 h_2<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.L0(resourceClass, transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> p(@l0_2 Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.p(resourceClass);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> N0(@l0_2 h_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.N0(transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> r() {
        return (ImageRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> P0(@l0_2 h_2<Bitmap>... transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.P0(transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> s(@l0_2 DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.s(strategy);
    }

    @Override
    @Deprecated
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> Q0(@l0_2 h_2<Bitmap>... transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.Q0(transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> t() {
        return (ImageRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> H1(@l0_2 TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.H1(transitionOptions);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> u() {
        return (ImageRequestBuilder<TranscodeType>) super.u();
    }

    @Override
    @j_2
    @l0_2
    public  ImageRequestBuilder<TranscodeType> R0(boolean useAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.R0(useAnimationPool);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> v(@l0_2 DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.v(strategy);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> S0(boolean only) {
        return (ImageRequestBuilder<TranscodeType>) super.S0(only);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> w(@l0_2 Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.w(format);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> x(@d0_2(from = 0, to = 100) int quality) {
        return (ImageRequestBuilder<TranscodeType>) super.x(quality);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> y(@u_2 int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.y(resourceId);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> z(@n0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @Override
    @l0_2
    public ImageRequestBuilder<TranscodeType> c1(@n0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.c1(thumbnailRequest);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> d1(Object obj) {
        return (ImageRequestBuilder<TranscodeType>) super.d1(obj);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> A(@u_2 int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.A(resourceId);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> B(@n0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> C() {
        return (ImageRequestBuilder<TranscodeType>) super.C();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> D(@l0_2 DecodeFormat decodeFormat){
        return (ImageRequestBuilder<TranscodeType>) super.D(decodeFormat);
    }

    @Override
    @j_2
    @l0_2
    public  ImageRequestBuilder<TranscodeType> E(@d0_2(from = 0) long frameTimeMicros) {
        return (ImageRequestBuilder<TranscodeType>) super.E(frameTimeMicros);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<File> e1() {
        return new ImageRequestBuilder<>(File.class, this).e(RequestBuilder.F2);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> n1(@n0_2 RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.n1(listener);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> k(@n0_2 Bitmap bmp) {
        return (ImageRequestBuilder<TranscodeType>) super.k(bmp);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> g(@n0_2 Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.g(drawable);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> b(@n0_2 Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.b(uri);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> f(@n0_2 File file) {
        return (ImageRequestBuilder<TranscodeType>) super.f(file);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> o(@n0_2 @r0_2 @u_2 Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.o(resourceId);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> n(@n0_2 Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.n(model);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> q(@n0_2 String string) {
        return (ImageRequestBuilder<TranscodeType>) super.q(string);
    }

    @Override
    @Deprecated
    @j_2
    public  ImageRequestBuilder<TranscodeType> a(@n0_2 URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.a(url);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> d(@n0_2 byte[] bytes) {
        return (ImageRequestBuilder<TranscodeType>) super.d(bytes);
    }

    @Override
    @l0_2
    public ImageRequestBuilder<TranscodeType> l0() {
        return (ImageRequestBuilder<TranscodeType>) super.l0();
    }

    @Override
    @j_2
    @l0_2
    public  ImageRequestBuilder<TranscodeType> m0(boolean isSkip) {
        return (ImageRequestBuilder<TranscodeType>) super.m0(isSkip);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> n0(){
        return (ImageRequestBuilder<TranscodeType>) super.n0();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> o0(){
        return (ImageRequestBuilder<TranscodeType>) super.o0();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> p0(){
        return (ImageRequestBuilder<TranscodeType>) super.p0();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> q0(){
        return (ImageRequestBuilder<TranscodeType>) super.q0();
    }

    @Override
    @j_2
    @l0_2
    public <Y> ImageRequestBuilder<TranscodeType> t0(@l0_2 Class<Y> resourceClass, @l0_2 h_2<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.t0(resourceClass, transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> u0(@l0_2 h_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.u0(transformation);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<TranscodeType> v0(int order) {
        return (ImageRequestBuilder<TranscodeType>) super.v0(order);
    }
}
