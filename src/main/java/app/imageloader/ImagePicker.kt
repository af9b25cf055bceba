/*
 * Wraps the Album library behind a chainable builder that several equivalent factories create.
 * Multi-select drops images outside the window set by setTimeRange, warns if any were dropped, and
 * passes MediaBean items carrying a content Uri to MediaListCallback. Single choice and camera
 * capture report one path, or null on cancel, to the per-instance AlbumPickListener. maxSize and
 * the maximum duration live in the companion, so they apply to every picker.
 */
package app.imageloader

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import com.solsavio.common.imageloader.album.MediaBean
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import java.io.File

/**
 * 相册选图 (Album): 多选截图交给 MediaListCallback, 单选一张交给 AlbumPickListener;
 * 限定时间范围时只收取证期间加入相册的图片
 */
class ImagePicker private constructor(private val activity: Activity?) {

    private var albumListener: AlbumPickListener? = null
    /**
     * When this is false the time range is ignored and every image passes.
     */
    private var timeLimited = false
    /**
     * Both bounds are in milliseconds.
     */
    private var startTime = 0L
    private var endTime = 0L

    /** 只收 [startTime, endTime] (毫秒) 间加入相册的图片; 设置了最长时长时, 范围至少为开始后的最长时长 */
    fun setTimeRange(limited: Boolean, startTime: Long, endTime: Long): ImagePicker {
        this.timeLimited = limited
        this.startTime = startTime
        this.endTime = endTime
        return this
    }

    fun setAlbumListener(listener: AlbumPickListener?): ImagePicker {
        albumListener = listener
        return this
    }

    /**
     * The four methods below are aliases of setAlbumListener.
     */
    fun albumListener(listener: AlbumPickListener?) = setAlbumListener(listener)

    fun setOnPickListener(listener: AlbumPickListener?) = setAlbumListener(listener)

    fun setAlbumCallback(listener: AlbumPickListener?) = setAlbumListener(listener)

    fun setAlbumPickListener(listener: AlbumPickListener?) = setAlbumListener(listener)

    /** 多选图片, 最多 maxSize 张 */
    fun openAlbum(callback: MediaListCallback) {
        // With a null activity every open call returns without invoking any callback.
        val activity = activity ?: return
        Album.image(activity)
            .multipleChoice()
            .camera(false)
            .columnCount(4)
            .selectCount(maxSize)
            .onResult { files ->
                val list = files.filter { inRange(it) }
                // The warning appears when at least one picked image was dropped. The rest are
                // still delivered, which may be an empty list.
                if (list.size < files.size) {
                    Toast.makeText(activity, "只能添加取证期间的截图", Toast.LENGTH_SHORT).show()
                }
                callback.onMediaSelected(list.map { MediaBean(it.path, contentUri(activity, it.path)) }.toMutableList())
            }
            .start()
    }

    /** 单选一张图片 */
    fun openAlbum() {
        val activity = activity ?: return
        Album.image(activity)
            .singleChoice()
            .camera(false)
            .columnCount(4)
            .onResult { files -> albumListener?.onAlbumPicked(files.firstOrNull()?.path) }
            .onCancel { albumListener?.onAlbumPicked(null) }
            .start()
    }

    /** 拍一张照片 */
    fun openCamera() {
        val activity = activity ?: return
        Album.camera(activity)
            .image()
            .onResult { path -> albumListener?.onAlbumPicked(path) }
            .onCancel { albumListener?.onAlbumPicked(null) }
            .start()
    }

    /**
     * Aliases of the single-choice openAlbum.
     */
    fun start() = openAlbum()

    fun open() = openAlbum()

    fun toAlbum() = openAlbum()

    private fun inRange(file: AlbumFile): Boolean {
        if (!timeLimited) return true
        // Worked example: startTime 10_000, endTime 15_000 and maxDuration 60 give end =
        // max(15_000, 70_000) = 70_000, so images added from second 10 through second 70 pass. The
        // start rounds down and the end rounds up.
        val end = if (maxDuration > 0) maxOf(endTime, startTime + maxDuration * 1000L) else endTime
        // 相册的加入时间以秒计
        return file.addDate in startTime / 1000..(end + 999) / 1000
    }

    /** 图片在媒体库中的 Uri; 不在媒体库时为文件 Uri */
    private fun contentUri(activity: Activity, path: String): Uri {
        // The media store row is looked up by its file path column, and the first match's id forms
        // the content Uri.
        val base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        try {
            activity.contentResolver.query(
                base, arrayOf(MediaStore.MediaColumns._ID), "${MediaStore.MediaColumns.DATA}=?", arrayOf(path), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return ContentUris.withAppendedId(base, cursor.getLong(0))
            }
        } catch (e: Exception) {
            // 无法查询媒体库
        }
        // Reached when the query throws, returns null or finds no row.
        return Uri.fromFile(File(path))
    }

    /**
     * A factory like the companion's own.
     */
    object ImagePickerBuilder {
        @JvmStatic
        fun with(activity: Activity?) = ImagePicker(activity)
    }

    /**
     * Companion state is shared by all instances, so setMaxDuration affects every later range
     * check.
     */
    companion object {
        /** 截图数量上限 */
        @JvmStatic
        var maxSize = 9

        /**
         * In seconds, and written only through setMaxDuration.
         */
        private var duration = 0

        /** 录制的最长时长 (秒), 0 为不限 */
        @JvmStatic
        val maxDuration: Int
            get() = duration

        @JvmStatic
        fun setMaxDuration(seconds: Int) {
            duration = seconds
        }

        @JvmStatic
        fun with(activity: Activity?) = ImagePicker(activity)

        @JvmStatic
        fun of(activity: Activity?) = ImagePicker(activity)

        @JvmStatic
        fun builder(activity: Activity?) = ImagePicker(activity)

        @JvmStatic
        fun newBuilder(activity: Activity?) = ImagePicker(activity)
    }
}
