/*
 * Watches the external images collection and, on each change, takes the most recently modified
 * image, builds its file path, and posts that path and its parent folder on RxBus if the file
 * decodes as an image. The shared instance must be registered before changes arrive and
 * unregistered to stop them. filePath keeps the last path handled, so repeated notifications for
 * one image post only once.
 */
package com.solsavio.media.service

import android.database.ContentObserver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import com.solsavio.base.utils.LogUtil
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import java.io.File

class ScreenShotObserver : ContentObserver(null) {
    private var filePath = ""
    private val context by lazy { BaseApplication.instance?.applicationContext!! }

    private val TAG: String = this::class.java.simpleName

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        // Order matters: index 1 is read as the path column and index 3 as the title further down.
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATE_ADDED,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.RELATIVE_PATH
            } else {
                MediaStore.Images.Media.DATA
            },
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE
        )

        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc"
            )

            //取最新修改的一张图片
            if (cursor != null && cursor.moveToFirst()) {
                // From Q on, the path is storage root plus relative path plus title; for example,
                // an app files dir of /storage/emulated/0/Android/data/x/files splits to
                // /storage/emulated/0/, then "Pictures/Screenshots/" and the title are appended.
                val queryPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val externalFilesDir = context.getExternalFilesDir(null)?.absolutePath ?: ""
                    val rootPath = externalFilesDir.split("Android")[0]
                    val relativePath = getColumnValue(cursor, projection[1])
                    val fileName = getColumnValue(cursor, projection[3])
                    rootPath + relativePath + fileName
                } else {
                    getColumnValue(cursor, projection[1])
                }

                // A change notification for the same newest image is ignored; filePath starts
                // empty, so the first path found always proceeds.
                if (filePath != queryPath) {
                    filePath = queryPath
                    val opts = BitmapFactory.Options()
                    // Only the header is read; outWidth stays -1 when the file can't be decoded,
                    // so nothing is posted for non-images.
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(queryPath, opts)
                    if (opts.outWidth != -1) {
                        val file = File(queryPath)
                        LogUtil.d(
                            TAG,
                            " \n" +
                                    "生成图片的路径:$queryPath\n" +
                                    "手机截屏的路径："
                                    + file.parent
                        )
                        // Posts two events at once: the folder holding the image and the image's
                        // full path.
                        RxBus.instance.post(
                            RxEvent("com.sqkj.sxevidence.APP_SHOT_PATH", file.parent ?: ""),
                            RxEvent("com.sqkj.sxevidence.APP_SHOT_IMAGE_PATH", queryPath)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Query or column errors are logged rather than thrown.
            LogUtil.e("$TAG 截图处理失败: $e")
        } finally {
            // Closing in finally releases the cursor on success, empty result and failure alike.
            cursor?.close()
        }
    }


    private fun getColumnValue(cursor: Cursor, columnName: String) =
        cursor.getString(cursor.getColumnIndex(columnName))

    fun registerObserver() {
        // true also reports changes to individual image URIs under this collection.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            this
        )
    }

    fun unregisterObserver() {
        context.contentResolver.unregisterContentObserver(this)
    }

    companion object {
        @JvmStatic
        val instance by lazy {
            ScreenShotObserver()
        }
    }

}
