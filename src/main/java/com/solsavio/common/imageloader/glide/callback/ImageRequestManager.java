package com.solsavio.common.imageloader.glide.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import d.j_2;
import d.l0_2;
import d.n0_2;
import d.r0_2;
import d.u_2;

import java.io.File;
import java.net.URL;

import k6.l_2;
import k6.p_2;

/**
 * 继承glide的请求管理器，返回ImageRequestBuilder，并将请求选项统一为GlideRequestOptions
 */
public class ImageRequestManager extends RequestManager{

    @Override
    public void X(@l0_2 RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions){
            super.X(requestOptions);
        } else {
            // 非GlideRequestOptions时先包装再设置
            super.X(new GlideRequestOptions().e(requestOptions));
        }
    }

    public ImageRequestManager(
            @l0_2 Glide glide, @l0_2 l_2 lifecycle, @l0_2 p_2 treeNode, @l0_2 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @l0_2
    public ImageRequestManager r(RequestListener<Object> listener) {
        return (ImageRequestManager) super.r(listener);
    }

    @Override
    @l0_2
    public synchronized ImageRequestManager s(@l0_2 RequestOptions options) {
        return (ImageRequestManager) super.s(options);
    }

    @Override
    @j_2
    @l0_2
    public <ResourceType> ImageRequestBuilder<ResourceType> t(@l0_2 Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Bitmap> u() {
        return (ImageRequestBuilder<Bitmap>) super.u();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> v() {
        return (ImageRequestBuilder<Drawable>) super.v();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<File> w() {
        return (ImageRequestBuilder<File>) super.w();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<i6.c_2> x() {
        return (ImageRequestBuilder<i6.c_2>) super.x();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<File> A(@n0_2 Object obj) {
        return (ImageRequestBuilder<File>) super.A(obj);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<File> B() {
        return (ImageRequestBuilder<File>) super.B();
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> k(@n0_2 Bitmap bmp) {
        return (ImageRequestBuilder<Drawable>) super.k(bmp);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> g(@n0_2 Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.g(drawable);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> b(@n0_2 Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.b(uri);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> f(@n0_2 File file) {
        return (ImageRequestBuilder<Drawable>) super.f(file);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> o(@n0_2 @r0_2 @u_2 Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.o(resourceId);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> n(@n0_2 Object model) {
        return (ImageRequestBuilder<Drawable>) super.n(model);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> q(@n0_2 String string) {
        return (ImageRequestBuilder<Drawable>) super.q(string);
    }

    @Override
    @Deprecated
    @j_2
    public ImageRequestBuilder<Drawable> a(@n0_2 URL url) {
        return (ImageRequestBuilder<Drawable>) super.a(url);
    }

    @Override
    @j_2
    @l0_2
    public ImageRequestBuilder<Drawable> d(@n0_2 byte[] bytes) {
        return (ImageRequestBuilder<Drawable>) super.d(bytes);
    }

    @Override
    @l0_2
    public synchronized ImageRequestManager V(@l0_2 RequestOptions requestOptions) {
        return (ImageRequestManager) super.V(requestOptions);
    }
}
