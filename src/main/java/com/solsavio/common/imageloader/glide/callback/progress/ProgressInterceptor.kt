/*
 * OkHttp interceptor keyed by request URL: when a listener is registered for the URL, the response
 * body is wrapped so reads report a percentage. Listeners sit in a concurrent map until
 * removeListener is called. Reports run on whichever thread reads the body.
 */
package com.solsavio.common.imageloader.glide.callback.progress

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.util.concurrent.ConcurrentHashMap

/**
 * 按图片地址登记进度监听，下载响应体时报告百分比
 */
object ProgressInterceptor : Interceptor {
    private val listeners = ConcurrentHashMap<String, ProgressListener>()

    fun addListener(url: String, listener: ProgressListener) {
        // Registering the same URL again replaces the earlier listener.
        listeners[url] = listener
    }

    fun removeListener(url: String) {
        listeners.remove(url)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The key is the URL string OkHttp formats, so a listener matches only if registered under
        // exactly that text.
        val listener = listeners[chain.request().url.toString()] ?: return response
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressBody(body, listener)).build()
    }

    private class ProgressBody(private val body: ResponseBody, private val listener: ProgressListener) : ResponseBody() {
        /**
         * Lazy so the body is wrapped once and every source() call returns the same buffered
         * source.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                var last = -1

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    // The -1 returned at end of stream is not added to the count.
                    if (count > 0) read += count
                    val total = body.contentLength()
                    // Example: 500 of 2000 bytes read gives 25. End of stream gives 100, and so
                    // does an unknown or zero length on every read.
                    val progress = if (count == -1L || total <= 0) 100 else (read * 100 / total).toInt()
                    // Repeats are suppressed: several reads that stay at 25 give one callback.
                    if (progress != last) {
                        last = progress
                        listener.onProgress(progress)
                    }
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
