/*
 * Shows a captured evidence file's details before upload, and lets the user attach screenshots,
 * relabel the file, preview it and submit it through EvidenceSubmitPresenter. The data arrives as
 * a FileInfoModel in the intent. Screenshots picked elsewhere come back through addAlbumPaths or
 * onActivityResult and collect in mediaList. On submit, an empty mediaList sends the model
 * straight to loadEvidence; otherwise a worker thread zips the screenshots and the source video
 * into an archive beside the source, stores its path in model.zipPath and then calls loadEvidence.
 * The submit flag ties this flow to onDestroy, which deletes the source file when the page closes
 * without submitting.
 */
package com.solsavio.evidence.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import callback.DialogCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.FileSizeUtil
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.model.isPhoto
import com.solsavio.common.model.isScreenRecord
import com.solsavio.common.model.isVideo
import com.solsavio.common.utils.NetWorkUtil
import com.solsavio.common.utils.applyStatusBarPadding
import com.solsavio.common.utils.applyTextStyle
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.evidence.databinding.ActivityEvidenceSubmitBinding
import com.solsavio.evidence.presenter.EvidenceSubmitPresenter
import com.solsavio.media.utils.MediaFileUtil
import contract.EvidenceSubmitContract
import dialog.ConfirmDialog
import dialog.MessageDialog
import label.LabelDialog
import listener.LabelCallback
import app.imageloader.ImagePicker
import point.PointUtils
import com.solsavio.evidence.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@SuppressLint("SetTextI18n")
@Route(path = "/evidence/EvidenceSubmitActivity")
class EvidenceSubmitActivity : BaseActivity<ActivityEvidenceSubmitBinding>(),
    View.OnClickListener, EvidenceSubmitContract.SubmitView {

    /**
     * Set as soon as submission starts, whether or not zipping is needed. onDestroy deletes the
     * source file only while this stays false.
     */
    private var submit = false

    var mTvPoint: TextView? = null

    /**
     * Mirrors the "no more reminders" checkbox in the cellular-data dialog. It is read only when
     * that dialog is confirmed.
     */
    private var isCheck = false

    /**
     * The launching intent must carry a FileInfoModel under "bundleBean", or the cast fails on
     * first access. The label editor changes this same instance, and zipScreenshots sets its
     * zipPath before it is submitted.
     */
    private val model: FileInfoModel by lazy {
        intent.getSerializableExtra("bundleBean") as FileInfoModel
    }

    private val presenter: EvidenceSubmitPresenter by lazy {
        createPresenter(EvidenceSubmitPresenter::class.java)
    }

    /**
     * Name of the launching page. Only the quick screenshot page value changes the layout in
     * initData.
     */
    private val pageType by lazy {
        intent.getStringExtra("pageType")
    }

    // 添加截图路径
    private var mediaList = mutableListOf<MediaBean>()

    /**
     * Shown as non-cancelable while zipping, and hidden on every outcome of zipScreenshots.
     */
    private val hashDialog: MessageDialog by lazy {
        MessageDialog(this).setMessage("正在打包视频和截图，请勿将App退至后台！")
    }

    /**
     * Runs on the worker thread started by startSubmit. The zip name comes from the model's file
     * name, so "clip.mp4" becomes "clip.zip" in the source file's folder. On success, the zipPath
     * update and loadEvidence are handed to a MainThreadHandler built on the main Looper. An
     * exception hides the dialog and closes the page instead of submitting.
     */
    private fun zipScreenshots() {
        val name = model.fileName
        // name.mp4 -> name.zip
        val zipName = name.replace(".mp4", ".zip")
        val zipFolderName = "image"
        val dirName = File(model.sourcePath ?: "").parent
        // 创建目标ZIP文件的路径和文件名
        val zipFilePath = "$dirName/$zipName"
        val zipFile = File(zipFilePath)

        try {
            // 压缩截图文件
            if (zipFiles(zipFile.absolutePath, zipFolderName)) {
                MainThreadHandler(Looper.getMainLooper()).execute {
                    // 更新zip文件路径
                    model.zipPath = zipFile.absolutePath
                    hashDialog.hide()
                    presenter.loadEvidence(model)
                }
            } else {
                showToast("打包生成压缩文件异常,请重新取证")
                hashDialog.hide()
            }

        } catch (e: Exception) {
            MainThreadHandler(Looper.getMainLooper()).execute {
                hashDialog.hide()
                showToast("打包生成压缩文件异常,请重新取证")
                finish()
            }
        }

    }

    /**
     * 离开弹出确认弹窗
     */
    private fun showExitConfirm() {
        // Confirming closes the page, which lets onDestroy delete the unsubmitted source file.
        // Cancelling leaves everything as it is.
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {

                }

            })
            .showWithTip(
                "提示",
                "证据文件尚未提交保全，放弃提交将导致证据文件灭失不可恢复。是否放弃本次取证？",
                "放弃取证",
                "再想想"
            )
            .show()
    }

    // 选择截图完成回调
    override fun addAlbumPaths(albumPaths: MutableList<MediaBean>) {
        // Adds beans in order until the picker's maxSize cap is reached, then warns once and drops
        // the rest. Beans already in the list are skipped. For example, with a cap of 9, 7 kept
        // and 4 new incoming, 2 are added and the toast appears.
        for (bean in albumPaths) {
            if (mediaList.size >= ImagePicker.maxSize) {
                showToast("达到最大截图数量上限${ImagePicker.maxSize}张")
                break
            }
            if (!mediaList.contains(bean)) {
                mediaList.add(bean)
            }
        }

        // The preview shows only the first screenshot plus the total count, for example "+3" for
        // three screenshots.
        if (mediaList.isNotEmpty()) {
            binding.flPreview.visibility = View.VISIBLE
            ImageLoader.getInstance().loadDefault(binding.ivFirstSrc, mediaList[0].uri)
            binding.tvCount.text = "+${mediaList.size}"
        } else {
            binding.flPreview.visibility = View.GONE
        }
    }

    /**
     * Having screenshots forces the zip path, so loadEvidence then sees model.zipPath set. With
     * none, the model goes out without a zip.
     */
    private fun startSubmit() {
        submit = true
        // 判断有没有需要压缩的截图文件
        if (mediaList.size > 0) {
            // The dialog is shown on the main thread before the worker starts, so it stays visible
            // for the whole zip.
            hashDialog.setCancelableAndShow(false)
            Thread {
                zipScreenshots()
            }.start()
        } else {
            presenter.loadEvidence(model)
        }
    }

    // 添加到压缩文件里。注：imageIndex为-1即不是截图文件
    private fun addFileToZip(
        folderPath: String,
        fileName: String,
        zipOutputStream: ZipOutputStream?,
        zipFolderName: String,
        bean: MediaBean?,
        imageIndex: Int
    ) {
        // Does nothing without a stream. On API 29 and above with a bean, the existence check and
        // the content both come from the bean's content Uri, through DocumentFile and the
        // ContentResolver; otherwise the plain file path is used. Anything that is not a regular
        // file is skipped without an entry.
        log(" \n压缩路径:$folderPath\n压缩文件名:$fileName")
        // 添加文件到zip压缩包
        zipOutputStream ?: return
        val fileToZip = File("$folderPath/$fileName")
        val isFile = if (Build.VERSION.SDK_INT >= 29 && bean != null) {
            DocumentFile.fromSingleUri(this, bean.uri!!)?.isFile
        } else {
            fileToZip.isFile
        }

        if (isFile == true) {
            val zipEntry: ZipEntry =
                if (zipFolderName == "image") {
                    // 截图文件需要用序号_0x...的方式命名，匹配视频文件名
                    val dotIndex = fileName.lastIndexOf(".")
                    // Screenshots get the video's base name plus a two-digit index. For example,
                    // imageIndex 3 with fileName "a.jpg" and model "rec.mp4" gives
                    // "image/rec_03.jpg", while index 12 gives "rec_12.jpg". Names without a dot,
                    // or with index -1, keep their own name.
                    if (dotIndex != -1 && imageIndex != -1) {
                        val length = if (imageIndex < 10) "0${imageIndex}" else "$imageIndex"
                        val start = model.fileName.replace(".mp4", "")
                        val end = fileName.substring(dotIndex)
                        val newName = "${start}_${length}${end}"
                        ZipEntry("$zipFolderName/$newName")
                    } else {
                        ZipEntry("$zipFolderName/$fileName")
                    }
                } else {
                    ZipEntry("$zipFolderName/$fileName")
                }

            val inputStream =
                if (Build.VERSION.SDK_INT >= 29 && bean != null) {
                    contentResolver.openInputStream(bean.uri!!)
                } else {
                    FileInputStream(fileToZip)
                }
            // use closes the input stream after the entry is copied. A null stream from the
            // resolver skips the file without adding an entry.
            inputStream?.use { fileInputStream ->
                zipOutputStream.putNextEntry(zipEntry)

                // Copies in 4096-byte chunks until read returns -1. Writing only bytesRead keeps
                // the last partial chunk from carrying stale buffer bytes.
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                    zipOutputStream.write(buffer, 0, bytesRead)
                }

                zipOutputStream.closeEntry()
            }
        }

    }

    /**
     * 截图压缩
     * @param zipFilePath 生成的压缩文件路径
     * @param zipFolderName 压缩文件夹名
     * @return 压缩完成
     */
    fun zipFiles(zipFilePath: String, zipFolderName: String): Boolean {
        // Opening the stream creates or overwrites the file at zipFilePath. Screenshots go under
        // zipFolderName and then the source video under "video/". Finishing and closing here
        // completes the archive before zipScreenshots publishes its path, and any exception
        // escapes to the caller's catch.
        val zipOutputStream = ZipOutputStream(FileOutputStream(zipFilePath))
        mediaList.forEach { media ->
            val imageIndex = mediaList.indexOf(media)
            val file = File(media.path)
            val isExists =
                if (Build.VERSION.SDK_INT >= 29) {
                    // A bean without a Uri yields null here and is skipped like a missing file.
                    media.uri?.let {
                        DocumentFile.fromSingleUri(this, it)?.exists()
                    }
                } else {
                    file.exists()
                }
            if (isExists == true) {
                log(" \n图片文件名：${file.name}满足要求，开始压缩")
                val path = file.parent ?: ""
                addFileToZip(path, file.name, zipOutputStream, zipFolderName, media, imageIndex)
            }
        }

        // 压缩mp4文件
        val dirName = File(model.sourcePath ?: "").parent ?: ""
        val name = File(model.sourcePath ?: "").name
        // A null bean and index -1 make addFileToZip read the video straight from its path and
        // keep its name, for example "video/clip.mp4".
        addFileToZip("$dirName/", name, zipOutputStream, "video", null, -1)

        zipOutputStream.finish()
        zipOutputStream.close()
        return true
    }

    /**
     * Fills the detail card from the model. Photos show a single capture time, while other types
     * show start and end on two lines. The size label reads the source file's length, which File
     * reports as 0 when the file is missing. The picker's max duration is set by type: 30 for
     * video, 80 for screen recording and 0 otherwise.
     */
    override fun initData() {
        super.initData()
        // 设置文件名
        val path = model.sourcePath ?: ""
        binding.tvName.text = model.fileName
        if (model.isPhoto) {
            // 拍照
            binding.tvGetTime.text = "${
                DateUtils.format(
                    "yyyy-MM-dd HH:mm:ss",
                    model.startTime
                )
            }"
        } else {
            binding.tvGetTime.text = "${
                DateUtils.format(
                    "yyyy-MM-dd HH:mm:ss",
                    model.startTime
                )
            }\n~${DateUtils.format("yyyy-MM-dd HH:mm:ss", model.endTime)}"
        }
        binding.tvGetTime.applyTextStyle()
        binding.tvLabel.text = model.label
        binding.tvSize.text = FileSizeUtil.formatSize(File(path).length())
        binding.tvAddress.text = model.address
        binding.tvAddress.applyTextStyle()
        // 判断是否是快速截屏
        if (pageType == "/home/ShotScreenActivity") {
            // Quick screenshot captures swap the play row for a preview built from the first frame
            // of the source.
            binding.llPlay.visibility = View.GONE
            binding.llShow.visibility = View.VISIBLE
            val bitmap = MediaFileUtil.getFirstFrame(path)
            ImageLoader.getInstance().loadDefault(binding.ivFirstFrame, bitmap)
        }
        if (model.isVideo) {
            ImagePicker.setMaxDuration(30)
        } else if (model.isScreenRecord) {
            ImagePicker.setMaxDuration(80)
        } else {
            ImagePicker.setMaxDuration(0)
        }
    }

    /**
     * Saves the model through ConfigHelper first. It then shows points derived from the capture's
     * timerCount and file type, passing a null type as an empty string.
     */
    override fun initView() {
        super.initView()
        ConfigHelper.saveFileInfo(model)
        titleBar.hide()
        binding.rlTop.applyStatusBarPadding()
        mTvPoint = findViewById(R.id.tv_point)
        val pointNum = PointUtils.getTimerPoint(model.timerCount)
        val fileType = model.fileType ?: ""
        val result =
            PointUtils.getPoint(fileType, pointNum)
        mTvPoint?.text = result.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 10007 is the request code that fl_preview hands to the preview page. A successful
            // result replaces mediaList with the returned list, so the cap and de-duplication in
            // addAlbumPaths apply again.
            10007 -> {
                if (resultCode == RESULT_OK) {
                    val list =
                        data?.getSerializableExtra("bundleBean") as ArrayList<MediaBean>
                    mediaList.clear()
                    addAlbumPaths(list.toMutableList())
                }
            }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_hide_tips -> {
                toggleVisibility(binding.llTips)
            }

            R.id.ll_cancel -> showExitConfirm()

            R.id.iv_edit -> {
                // An edit changes both the model, which is submitted later, and the visible label.
                LabelDialog.create(this).setCallback(object : LabelCallback {
                    override fun onLabelChanged(label: String) {
                        model.label = label
                        binding.tvLabel.text = label
                    }
                }).show()
            }

            R.id.ll_play -> //查看证据
                navigate(
                    "/evidence/EvidenceShowActivity",
                    PageParams().append("pageType", model.fileType)
                        .append("filePath", model.sourcePath)
                )
            R.id.fl_play -> //查看证据
                navigate(
                    "/evidence/EvidenceShowActivity",
                    PageParams().append("pageType", model.fileType)
                        .append("filePath", model.sourcePath)
                )
            R.id.rl_add_pic -> {
                presenter.checkPermissions(this, model.startTime, model.endTime)
            }

            // Passes the current mediaList and the capture window, so the preview page's result
            // returns to onActivityResult under 10007.
            R.id.fl_preview -> {
                // 到预览页
                navigate(
                    "/evidence/AddPicPreviewActivity",
                    PageParams().append("filePath", mediaList)
                        .append("startTime", model.startTime)
                        .append("endTime", model.endTime)
                        .append("requestCode", 10007)
                )
            }
            // 提交
            R.id.btn_submit -> {
                // 获取用户设置的「不再提醒」的状态
                val useNoRemind = ConfigHelper.getBoolean("keyNoRemindUseWifi")
                // 不再提醒，走共同操作逻辑
                if (useNoRemind) {
                    // A stored no-remind flag skips both the network check and the dialog.
                    startSubmit()
                    return
                }
                val isNoWifi = NetWorkUtil.isCellularConnected()
                // Only videos and screen recordings on a cellular connection get the traffic
                // warning. Photos, and any capture on another network, submit straight away.
                if (isNoWifi && (model.isVideo || model.isScreenRecord)) {
                    ConfirmDialog.create(this)
                        .setCallback(object : DialogCallback {
                            override fun onConfirm() {
                                // 选择不再提醒，保存到本地
                                if (isCheck) {
                                    // The flag is saved only when the user confirms with the box
                                    // ticked. Ticking the box and then cancelling stores nothing.
                                    ConfigHelper.putBoolean(
                                        "keyNoRemindUseWifi",
                                        true
                                    )
                                }
                                startSubmit()
                            }

                            override fun onCancel() {
                            }
                        })
                        .bindContent(
                            "温馨提示",
                            "注意：上传证据会消耗移动流量，建议切换WIFI上传。",
                            "我知道了", "",
                            false,
                            true,
                            CompoundButton.OnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean
                                ->
                                isCheck = isChecked
                                // The checkbox records its state in isCheck and swaps its
                                // background drawable to match.
                                if (isCheck) {
                                    button?.setBackgroundResource(R.drawable.ic_wifi_notice_check)
                                } else {
                                    button?.setBackgroundResource(R.drawable.ic_wifi_notice_uncheck)
                                }
                            }
                        )
                        .show()
                } else {
                    startSubmit()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before startSubmit deletes the captured source file, which is what the exit
        // dialog warns about.
        if (!submit) {
            FileUtil.deleteFile(model.sourcePath ?: "")
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Registers this activity as the click handler for each view that onClick handles.
        setOnClickListeners(
            this,
            binding.ivHideTips,
            binding.ivEdit,
            binding.llPlay,
            binding.btnSubmit,
            binding.llCancel,
            binding.flPlay,
            binding.rlAddPic,
            binding.flPreview
        )
    }

    /**
     * Back is consumed and routed to the exit confirmation, so the page does not close without it.
     * Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showExitConfirm()
                true
            }

            else -> false
        }
    }

    override fun onIdSelected(id: String) {

    }

}
