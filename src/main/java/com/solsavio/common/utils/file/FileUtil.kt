/*
 * Shared file helpers: deleting, building FileProvider URIs and intents to install, open or share
 * a path, reading the CPU hardware name, and saving a bitmap as JPEG on a worker thread. Every
 * intent for a path goes through uriOf, so the <package>.fileprovider authority must cover that
 * path. createThumbnailAsync calls onStart on the caller's thread, writes on a new thread and
 * posts onResult through the shared main-thread handler. saveDefaultBitmapAsync only builds a
 * timestamped path for it.
 */
package com.solsavio.common.utils.file

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.MainThreadHandler
import java.io.File

/**
 * 文件工具：删除、安装包、打开与分享文件、后台保存位图
 */
object FileUtil {
    /**
     * Built by MainThreadHandlerFactory the first time a result is posted.
     */
    private val handler: MainThreadHandler by lazy(MainThreadHandlerFactory())

    /**
     * 处理器型号（/proc/cpuinfo 的 Hardware 行）
     */
    @JvmStatic
    val cpuHardware: String by lazy {
        // A read error or a missing Hardware line falls back to Build.HARDWARE. Example: the line
        // "Hardware : XYZ" yields "XYZ".
        runCatching {
            File("/proc/cpuinfo").readLines().firstOrNull { it.startsWith("Hardware") }
                ?.substringAfter(":")?.trim()
        }.getOrNull() ?: android.os.Build.HARDWARE
    }

    @JvmStatic
    fun deleteFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        // Only regular files are deleted; directories are left in place.
        if (file.isFile) file.delete()
    }

    /**
     * 删除文件或整个目录
     */
    @JvmStatic
    fun deleteFileByPath(path: String?) {
        if (path.isNullOrEmpty()) return
        // Removes a directory with all its contents. No status is returned, and anything that
        // cannot be deleted stays.
        File(path).deleteRecursively()
    }

    @JvmStatic
    fun uriOf(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))

    /**
     * READ_URI_PERMISSION lets the installer read the content URI, and NEW_TASK allows starting it
     * from a context that is not an activity.
     */
    @JvmStatic
    fun getApkInstallIntent(context: Context, path: String): Intent =
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(context, path), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        // Flag 0 asks only for basic info. NameNotFoundException means the package is not
        // installed.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun openDocumentFile(context: Context, path: String) {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        openFile(context, path, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*")
    }

    @JvmStatic
    fun openFile(context: Context, path: String, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(context, path), mimeType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is the intent that is actually started, so it needs NEW_TASK as well.
        context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun shareFile(context: Context, path: String, mimeType: String) {
        // ACTION_SEND carries the URI as EXTRA_STREAM, and the read grant goes with it.
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uriOf(context, path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 后台把位图存成 path 旁的 <文件名>_thumb.jpg（JPEG，path 本身不变），主线程回调保存后的路径（失败为 null）
     */
    @JvmStatic
    fun createThumbnailAsync(bitmap: Bitmap, path: String, callback: FileResultCallback) {
        callback.onStart()
        Thread {
            val result = runCatching {
                // Example: /a/b/photo.png is saved as /a/b/photo_thumb.jpg.
                val file = File(path).let { File(it.parentFile, it.nameWithoutExtension + "_thumb.jpg") }
                file.parentFile?.mkdirs()
                // Saves at quality 100. compress returns false if encoding fails, which makes the
                // result null, and any thrown error also becomes null through getOrNull.
                val saved = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                if (saved) file.absolutePath else null
            }.getOrNull()
            // The callback always runs on the main thread, once, with the path or null.
            handler.post { callback.onResult(result) }
        }.start()
    }

    /**
     * 存到应用目录 Pictures 下，以时间命名
     */
    @JvmStatic
    fun saveDefaultBitmapAsync(bitmap: Bitmap, callback: FileResultCallback) {
        // The millisecond timestamp names the file, but createThumbnailAsync stores it as
        // <millis>_thumb.jpg.
        createThumbnailAsync(bitmap, AppConfig.appDir + "/Pictures/" + System.currentTimeMillis() + ".jpg", callback)
    }

    /**
     * onStart fires before the work begins, and onResult fires once with the saved path or null.
     */
    interface FileResultCallback {
        fun onStart()

        fun onResult(path: String?)
    }
}
