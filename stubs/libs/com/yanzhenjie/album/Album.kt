// Stand-in for Album 2.1.3 (com.yanzhenjie:album), whose screens need the old Android support library: the calls the
// app makes. Album.image(..) opens AlbumActivity, a picker listing the pictures on the device; Album.camera(..) hands
// on to the system camera through CameraActivity.
package com.yanzhenjie.album

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File
import java.util.Locale

/** The answer of a picker or camera: the chosen files, the picture's path, or the reason it was left. */
fun interface Action<T> {
    fun onAction(result: T)
}

/** A picture on the device; [addDate] in seconds. */
class AlbumFile(var path: String = "", var addDate: Long = 0)

/** Shows a picture in the picker's cells. */
interface AlbumLoader {
    fun load(imageView: ImageView, albumFile: AlbumFile)

    fun load(imageView: ImageView, url: String)

    companion object {
        /** Decodes the file, scaled down to about 256 pixels. */
        val DEFAULT = object : AlbumLoader {
            override fun load(imageView: ImageView, albumFile: AlbumFile) = load(imageView, albumFile.path)

            override fun load(imageView: ImageView, url: String) {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                File(url).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 256) sample *= 2
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                imageView.setImageBitmap(File(url).inputStream().use { BitmapFactory.decodeStream(it, null, options) })
            }
        }
    }
}

class AlbumConfig private constructor(val albumLoader: AlbumLoader, val locale: Locale) {
    class Builder internal constructor() {
        private var loader: AlbumLoader = AlbumLoader.DEFAULT
        private var locale: Locale = Locale.getDefault()

        fun setAlbumLoader(loader: AlbumLoader) = apply { this.loader = loader }

        fun setLocale(locale: Locale) = apply { this.locale = locale }

        fun build() = AlbumConfig(loader, locale)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

object Album {
    private var config: AlbumConfig? = null

    @JvmStatic
    fun initialize(config: AlbumConfig) {
        this.config = config
    }

    @JvmStatic
    fun getAlbumConfig(): AlbumConfig = config ?: AlbumConfig.Builder().build().also { config = it }

    @JvmStatic
    fun image(context: Context) = Choice(context)

    @JvmStatic
    fun camera(context: Context) = Camera(context)

    class Choice internal constructor(private val context: Context) {
        fun singleChoice() = Wrapper(context, 1, false)

        fun multipleChoice() = Wrapper(context, Int.MAX_VALUE, true)
    }

    /** The picker's settings; [start] opens it. */
    class Wrapper internal constructor(private val context: Context, private var count: Int, private val multiple: Boolean) {
        private var columns = 2
        private var result: Action<ArrayList<AlbumFile>>? = null
        private var cancel: Action<String>? = null

        /** The picker offers no camera cell here. */
        fun camera(camera: Boolean) = this

        fun columnCount(count: Int) = apply { columns = count }

        fun selectCount(count: Int) = apply { this.count = count }

        fun onResult(action: Action<ArrayList<AlbumFile>>) = apply { result = action }

        fun onCancel(action: Action<String>) = apply { cancel = action }

        fun start() {
            AlbumActivity.result = result
            AlbumActivity.cancel = cancel
            context.startActivity(Intent(context, AlbumActivity::class.java)
                .putExtra(AlbumActivity.MULTIPLE, multiple)
                .putExtra(AlbumActivity.COUNT, count)
                .putExtra(AlbumActivity.COLUMNS, columns)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    class Camera internal constructor(private val context: Context) {
        fun image() = CameraWrapper(context)
    }

    class CameraWrapper internal constructor(private val context: Context) {
        private var result: Action<String>? = null
        private var cancel: Action<String>? = null

        fun onResult(action: Action<String>) = apply { result = action }

        fun onCancel(action: Action<String>) = apply { cancel = action }

        fun start() {
            CameraActivity.result = result
            CameraActivity.cancel = cancel
            context.startActivity(Intent(context, CameraActivity::class.java)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
