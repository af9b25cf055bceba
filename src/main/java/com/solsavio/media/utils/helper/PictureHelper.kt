/*
 * Builds shareable images off-screen and then saves, shares or returns them. It inflates a layout,
 * fills it with a photo and caption or a name, adds a QR bitmap, and renders it through
 * GenerateHelper. It also downloads images and copies files into the gallery. Every entry point
 * relies on init having stored a context and a loading dialog in the object's fields; until then,
 * the `!!` dereferences throw. Attestation sharing encodes the QR code on a background thread,
 * reads the photo's dimensions, and posts the layout work to the main-looper handler.
 */
package com.solsavio.media.utils.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.base.utils.ToastUtils
import com.solsavio.base.utils.dpToPx
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadCallback
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.GenerateHelper
import com.solsavio.common.utils.showView

import com.solsavio.base.utils.AppConfig

import dialog.MessageDialog

import java.io.File
import java.lang.ref.WeakReference

import com.solsavio.media.R

import com.solsavio.common.utils.qrcode.QrCodeEncoder

/**
 * 生成一张图片
 */
@SuppressLint("SetTextI18n")
object PictureHelper {

    /**
     * Main-looper handler, created on first use; view inflation and rendering are posted here
     * because startShareAttestation does its work on a plain Thread.
     */
    private val weakHandler by lazy { MainThreadHandler(Looper.getMainLooper()) }

    /**
     * Held weakly so the singleton does not keep the context alive; once get() returns null, every
     * `weakContext?.get()!!` call throws.
     */
    private var weakContext: WeakReference<Context>? = null

    /**
     * One dialog shared by all entry points: the start callbacks show it and the result or
     * complete callbacks hide it.
     */
    private var loadingDialog: MessageDialog? = null

    /**
     * The render size equals the source photo's pixel size, passed in from
     * shareAttestationPicture. onStart clears thumbBit, onBitmap stores the render, and onComplete
     * hands it with filePath to FileUtil.createThumbnailAsync. With no listener, the resulting
     * path is opened in a share sheet; otherwise the listener gets that path and the QR bitmap.
     */
    private fun createSharePicture(
        filePath: String, date: String, latlng: String, address: String, qrBitmap: Bitmap,
        width: Int, height: Int, listener: ResultCallback?
    ) {
        val view = LayoutInflater.from(weakContext?.get()).inflate(R.layout.view_share_picture, null)
        val ivPicture: ImageView = view.findViewById(R.id.iv_picture)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvLatlng: TextView = view.findViewById(R.id.tv_latlng)
        val tvAddress: TextView = view.findViewById(R.id.tv_address)
        val ivQrCode: ImageView = view.findViewById(R.id.iv_qrcode)
        // Decodes the whole photo at full resolution into memory.
        ivPicture.setImageBitmap(BitmapFactory.decodeFile(filePath))
        tvDate.text = date
        tvLatlng.text = latlng
        tvAddress.text = address
        tvLatlng.showView()
        tvAddress.showView()
        ivQrCode.setImageBitmap(qrBitmap)
        GenerateHelper.generate(view, width, height, object : GenerateHelper.Callback {
            override fun onStart() {
                // 缩略图
                thumbBit = null
            }

            override fun onBitmap(bitmap: Bitmap) {
                // 缩略图
                thumbBit = bitmap
            }

            override fun onComplete() {
                // 保存图片
                if (thumbBit != null) {
                    FileUtil.createThumbnailAsync(
                        thumbBit!!, filePath, object : FileUtil.FileResultCallback {
                            override fun onStart() {}

                            override fun onResult(path: String?) {
                                loadingDialog?.hide()
                                if (listener == null) {
                                    // A null path is passed on as an empty string.
                                    FileUtil.shareFile(weakContext?.get()!!, path ?: "", "image/*")
                                } else {
                                    listener.onResult(path ?: "", qrBitmap)
                                }
                            }
                        }
                    )
                } else {
                    // No bitmap was produced: the listener receives an empty path and null, and a
                    // failure toast is shown.
                    loadingDialog?.hide()
                    listener?.onResult("", null)
                    ToastUtils.showShort("操作失败，请重试", weakContext?.get()!!)
                }
            }
        })
    }

    /**
     * A single object-wide field that carries the rendered bitmap from onBitmap to onComplete;
     * clearing it in onStart keeps a previous render from being saved again.
     */
    private var thumbBit: Bitmap? = null

    /**
     * Renders at a fixed size chosen by shareKol. Each bitmap is saved through
     * saveDefaultBitmapAsync, then shared or copied to the gallery depending on share; a null save
     * path is dropped silently.
     */
    private fun createKolPicture(
        kolName: String, qrBitmap: Bitmap, width: Int, height: Int, share: Boolean
    ) {
        val view = LayoutInflater.from(weakContext?.get()).inflate(R.layout.view_share_kol, null)
        val tvNick: TextView = view.findViewById(R.id.tv_nick)
        val ivQr: ImageView = view.findViewById(R.id.iv_qr)
        tvNick.text = kolName
        ivQr.setImageBitmap(qrBitmap)
        GenerateHelper.generate(view, width, height, object : GenerateHelper.Callback {
            override fun onStart() {
                loadingDialog?.setCancelableAndShow(false)
            }

            override fun onBitmap(bitmap: Bitmap) {
                FileUtil.saveDefaultBitmapAsync(bitmap, object : FileUtil.FileResultCallback {
                    override fun onStart() {}

                    override fun onResult(path: String?) {
                        if (path != null) {
                            if (share) {
                                FileUtil.shareFile(weakContext?.get()!!, path, "image/*")
                            } else {
                                saveToGallery(path)
                            }
                        }
                    }
                })
            }

            override fun onComplete() {
                loadingDialog?.hide()
            }
        })
    }

    /**
     * Must run before any other public call. Calling it again replaces the context and builds a
     * new dialog.
     */
    @JvmStatic
    fun init(context: Context) {
        weakContext = WeakReference(context)
        loadingDialog = MessageDialog(context).setMessage("图像处理中...")
    }

    private fun makeQrAndShare(
        mappingId: String, size: Int, filePath: String, date: String,
        latlng: String, address: String, listener: ResultCallback?
    ) {
        // Percent-encodes the id, so characters such as & or = cannot split the query string.
        val encodedMappingId = Uri.encode(mappingId, "UTF-8")
        val url =
            "${AppConfig.baseUrl}sceneForensics/attestation-mobile?mappingId=$encodedMappingId"
        // The QR bitmap is size × size pixels, 400 by default.
        val qrBitmap = QrCodeEncoder.encode(url, size)
        shareAttestationPicture(filePath, qrBitmap, date, latlng, address, listener)
    }

    /**
     * If loading is true, the dialog is shown on the caller's thread. QR encoding and the bounds
     * read then run on a new thread, and only createSharePicture's callbacks hide the dialog
     * again.
     */
    @JvmStatic
    fun startShareAttestation(
        filePath: String, mappingId: String, date: String, latlng: String,
        address: String, listener: ResultCallback? = null,
        loading: Boolean = false, size: Int = 400
    ) {
        if (loading) {
            loadingDialog?.setCancelableAndShow(false)
        }
        Thread {
            makeQrAndShare(
                mappingId, size, filePath, date, latlng, address, listener
            )
        }.start()
    }

    /**
     * 保存图片到本地相册
     * @param filePath 文件路径
     * @param toast 是否显示提示
     */
    @JvmStatic
    fun saveToGallery(filePath: String?, toast: Boolean = true) {
        // The success toast appears before the insert runs, whatever its outcome.
        if (toast) {
            ToastUtils.showShort("保存成功", weakContext?.get()!!)
        }
        // A null path becomes File(""), so both the absolute path and the name are derived from an
        // empty path.
        val file = File(filePath ?: "")
        // Copies the file into the MediaStore images collection, using the file name as title and
        // no description.
        MediaStore.Images.Media.insertImage(
            weakContext?.get()?.contentResolver,
            file.absolutePath,
            file.name,
            null
        )
        weakContext?.get()?.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.path))
        )
    }

    /**
     * 下载图片
     */
    @JvmStatic
    fun downloadPicture(
        url: String, fileName: String, listener: PathCallback?,
        delete: Boolean = true, resolver: Boolean = false
    ) {
        // One folder per user id. With delete at its default of true, the whole folder is removed
        // before each download, so downloading twice keeps only the second file.
        val storeDir = File(
            AppConfig.ROOT_PATH + "/证据文件/" + AccountHelper.userId() + "/保存的图片"
        )
        if (delete) {
            FileUtil.deleteFileByPath(storeDir.absolutePath)
        }
        // Fully qualified because this object declares its own DownloadCallback interface.
        DownloadFactory.get().download(url, storeDir.absolutePath, fileName, object : com.solsavio.common.utils.file.download.DownloadCallback() {
            override fun onStart() {
                super.onStart()
                loadingDialog?.setCancelableAndShow(false)
            }

            override fun onComplete() {
                super.onComplete()
                loadingDialog?.hide()
            }

            override fun onSuccess(path: String?) {
                super.onSuccess(path)
                // When resolver is true, the downloaded file is also copied to the gallery, which
                // shows the success toast.
                if (resolver) {
                    saveToGallery(path)
                }
                listener?.onResult(path ?: "")
            }
        })
    }

    fun shareKol(bitmap: Bitmap, kolName: String, share: Boolean) {
        // 335 × 300 dp are converted to pixels; if the context has been collected, both sizes fall
        // back to 0.
        val width = weakContext?.get()?.dpToPx(335f) ?: 0
        val height = weakContext?.get()?.dpToPx(300f) ?: 0
        weakHandler.post {
            createKolPicture(kolName, bitmap, width, height, share)
        }
    }

    /**
     * 分享带二维码的图片
     * @param filePath 文件路径
     * @param bitmap 二维码
     * @param date 日期
     * @param latlng 经纬度
     * @param address 地址
     */
    private fun shareAttestationPicture(
        filePath: String, bitmap: Bitmap, date: String,
        latlng: String, address: String, listener: ResultCallback? = null
    ) {
        // inJustDecodeBounds reads only the header, so no pixels are allocated. A 4000×3000 photo
        // yields a 4000×3000 canvas, and a failed decode leaves both sizes at -1.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        val width = options.outWidth
        val height = options.outHeight
        weakHandler.post {
            createSharePicture(filePath, date, latlng, address, bitmap, width, height, listener)
        }
    }

    interface PathCallback {
        fun onResult(filePath: String)
    }

    /** 下载完成 (PathCallback 的另一写法) */
    interface DownloadCallback : PathCallback {
        /**
         * Implementers supply onDownloaded, and the inherited onResult forwards the path to it.
         */
        fun onDownloaded(filePath: String)

        override fun onResult(filePath: String) = onDownloaded(filePath)
    }

    /** 图片已保存 (PathCallback 的另一写法) */
    interface SaveCallback : PathCallback {
        /**
         * Same forwarding as above: onResult calls onImageSaved with the path.
         */
        fun onImageSaved(filePath: String)

        override fun onResult(filePath: String) = onImageSaved(filePath)
    }

    interface ResultCallback {
        /**
         * bit is the QR bitmap on success; on a failed render it is null and filePath is empty.
         */
        fun onResult(filePath: String, bit: Bitmap?)
    }

}
