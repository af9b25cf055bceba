/*
 * Glide module on the older GlideModule interface: it keeps Glide's default options and loads
 * every GlideUrl through OkHttp, with ProgressInterceptor as the client's only interceptor.
 */
package com.solsavio.common.imageloader.glide.callback

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.solsavio.common.imageloader.glide.callback.progress.ProgressInterceptor
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Glide 配置（清单里以 meta-data 声明）：网络图片走 OkHttp，并经 ProgressInterceptor 报告下载进度
 */
open class GlideModule : com.bumptech.glide.module.GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // This client is separate from RetrofitFactory's, so image requests carry no token header
        // and use OkHttp's default timeouts.
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
        // replace removes Glide's own loaders for this model and data pair, so every network image
        // goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
