/*
 * Final review step before a captured evidence file is submitted. It shows the file's details,
 * lets the user edit the label, play the file, and add screenshots to video or screen recordings.
 * The user must tick a confirmation before submitting. When screenshots were added, the source
 * file and the screenshots are zipped on a background thread and the zip path is set on the model
 * before the presenter uploads it. The submit flag is shared by startSubmit, the zip failure path
 * and onDestroy. Unless submission has started, leaving the screen deletes the source file.
 */
package com.solsavio.evidence.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import app.imageloader.ImagePicker
import callback.DialogCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.FileSizeUtil
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.utils.NetWorkUtil
import com.solsavio.common.utils.applyStatusBarPadding
import com.solsavio.common.utils.applyTextStyle
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.evidence.R
import com.solsavio.evidence.databinding.ActivityNewEvidenceSubmitBinding
import com.solsavio.evidence.presenter.EvidenceSubmitPresenter
import com.solsavio.media.utils.MediaFileUtil
import contract.EvidenceSubmitContract
import dialog.ConfirmDialog
import dialog.MessageDialog
import label.LabelDialog
import listener.LabelCallback
import point.PointUtils
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 提交取证 (新版): 核对证据信息、标签与截图, 勾选确认后提交
 */
@SuppressLint("SetTextI18n")
@Route(path = "/evidence/NewEvidenceSubmitActivity")
class NewEvidenceSubmitActivity : BaseActivity<ActivityNewEvidenceSubmitBinding>(),
    View.OnClickListener, EvidenceSubmitContract.SubmitView {

    /**
     * Set true as soon as submission starts and reset to false if zipping fails. onDestroy deletes
     * the source file only while this is false.
     */
    private var submit = false

    /**
     * State of the "don't remind again" box in the cellular warning. It is saved only if that
     * dialog is confirmed.
     */
    private var isCheck = false

    /**
     * The same instance is changed here (label, zipPath) and then handed to the presenter.
     */
    private val model: FileInfoModel by lazy {
        intent.getSerializableExtra("bundleBean") as FileInfoModel
    }

    private val presenter: EvidenceSubmitPresenter by lazy {
        createPresenter(EvidenceSubmitPresenter::class.java)
    }

    /**
     * Route of the screen that opened this one; only "/home/ShotScreenActivity" makes the
     * first-frame preview visible.
     */
    private val pageType by lazy { intent.getStringExtra("pageType") }

    // 添加的截图
    private val mediaList = mutableListOf<MediaBean>()

    /**
     * Shown without cancel while the zip is built, and hidden on the main thread when the
     * background work ends.
     */
    private val zipDialog: MessageDialog by lazy {
        MessageDialog(this).setMessage("正在打包视频和截图，请勿将App退至后台！")
    }

    override fun initView() {
        super.initView()
        ConfigHelper.saveFileInfo(model)
        titleBar.hide()
        binding.rlTop.applyStatusBarPadding()
        binding.tvPoint.text = PointUtils.getPoint(model.fileType ?: "", PointUtils.getTimerPoint(model.timerCount)).toString()
    }

    override fun initData() {
        super.initData()
        val path = model.sourcePath ?: ""
        binding.tvName.text = model.fileName
        val start = DateUtils.format("yyyy-MM-dd HH:mm:ss", model.startTime)
        // Photos show only the start time; other types show the start and end times on two lines.
        binding.tvGetTime.text = if (model.isPhoto()) start
        else "$start\n~${DateUtils.format("yyyy-MM-dd HH:mm:ss", model.endTime)}"
        binding.tvGetTime.applyTextStyle()
        binding.tvLabel.text = model.label
        // The size is read from disk. A missing path gives length 0, so the size shown is that of
        // 0 bytes.
        binding.tvSize.text = FileSizeUtil.formatSize(File(path).length())
        binding.tvAddress.text = model.address
        binding.tvAddress.applyTextStyle()
        if (pageType == "/home/ShotScreenActivity") {
            binding.llShow.visibility = View.VISIBLE
            Glide.with(this).load(MediaFileUtil.getFirstFrame(path)).into(binding.ivFirstFrame)
        }
        // 截图只能加在录像和录屏上
        binding.ivAddPic.visibility = if (model.isVideo() || model.isScreenRecord()) View.VISIBLE else View.GONE
        // The picker's duration limit is set per evidence type before any picking starts.
        ImagePicker.setMaxDuration(if (model.isVideo()) 30 else if (model.isScreenRecord()) 80 else 0)
    }

    override fun setListeners() {
        super.setListeners()
        setOnClickListeners(
            this, binding.ivHideTips, binding.ivEdit, binding.btnSubmit, binding.llCancel,
            binding.flPlay, binding.ivAddPic, binding.flPreview, binding.llConfirm
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_hide_tips -> toggleVisibility(binding.llTips)
            R.id.ll_cancel -> showExitConfirm()
            R.id.ll_confirm -> binding.cbCheck.toggle()
            R.id.iv_edit -> LabelDialog.create(this).setCallback(object : LabelCallback {
                override fun onLabelChanged(label: String) {
                    model.label = label
                    binding.tvLabel.text = label
                }
            }).show()

            R.id.fl_play -> navigate(
                "/evidence/EvidenceShowActivity",
                PageParams().append("pageType", model.fileType).append("filePath", model.sourcePath)
            )

            R.id.iv_add_pic -> presenter.checkPermissions(this, model.startTime, model.endTime)
            // The preview screen gets the current screenshots under request code 10007. Its edited
            // list returns through onActivityResult.
            R.id.fl_preview -> navigate(
                "/evidence/AddPicPreviewActivity",
                PageParams().append("filePath", mediaList).append("startTime", model.startTime)
                    .append("endTime", model.endTime).append("requestCode", 10007)
            )

            R.id.btn_submit -> onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        // Nothing is submitted until the confirmation box is ticked.
        if (!binding.cbCheck.isChecked) {
            showToast("请先确认证据信息无误")
            return
        }
        val cellular = NetWorkUtil.isCellularConnected()
        // The cellular warning appears only when all three hold: the user has not opted out, the
        // network is cellular, and the file is a video or screen recording. For example, a photo
        // on cellular submits at once.
        if (ConfigHelper.getBoolean("keyNoRemindUseWifi") || !cellular || !(model.isVideo() || model.isScreenRecord())) {
            startSubmit()
            return
        }
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    // The opt-out is saved only when the box was ticked and the dialog confirmed.
                    if (isCheck) ConfigHelper.putBoolean("keyNoRemindUseWifi", true)
                    startSubmit()
                }

                // Cancelling leaves submit false, so the screen stays open and the source file is
                // kept for now.
                override fun onCancel() {
                }
            })
            .bindContent("温馨提示", "注意：上传证据会消耗移动流量，建议切换WIFI上传。", "我知道了", "", false, true,
                CompoundButton.OnCheckedChangeListener { button, isChecked ->
                    isCheck = isChecked
                    // Icon and flag change together so the box shows what will be saved.
                    button?.setBackgroundResource(if (isChecked) R.drawable.ic_wifi_notice_check else R.drawable.ic_wifi_notice_uncheck)
                })
            .show()
    }

    private fun startSubmit() {
        // Set before any async work so the source file is not deleted if the screen is destroyed
        // during zipping or upload.
        submit = true
        // With no screenshots the source file is uploaded directly, without a zip.
        if (mediaList.isEmpty()) {
            presenter.loadEvidence(model)
            return
        }
        zipDialog.setCancelableAndShow(false)
        Thread {
            // The zip sits next to the source and takes its name: /dir/a.mp4 gives /dir/a.zip.
            val zipFile = File(File(model.sourcePath ?: "").parent, File(model.sourcePath ?: "").nameWithoutExtension + ".zip")
            // Any exception while zipping counts as failure and is only logged; a partly written
            // zip may be left on disk.
            val zipped = try {
                zipFiles(zipFile)
                true
            } catch (e: Exception) {
                log("打包失败: $e")
                false
            }
            // The dialog, the toast and the presenter call are posted to the main looper because
            // they touch the UI.
            MainThreadHandler(Looper.getMainLooper()).post {
                zipDialog.hide()
                if (zipped) {
                    model.zipPath = zipFile.absolutePath
                    presenter.loadEvidence(model)
                } else {
                    // Failure clears submit, so leaving the screen afterwards deletes the source
                    // file.
                    submit = false
                    showToast("打包生成压缩文件异常,请重新取证")
                }
            }
        }.start()
    }

    /** 截图以 "image/<证据名>_序号.<扩展名>" 、证据文件以 "video/<文件名>" 打入压缩包 */
    private fun zipFiles(zipFile: File) {
        val source = File(model.sourcePath ?: "")
        ZipOutputStream(zipFile.outputStream()).use { zip ->
            mediaList.forEachIndexed { index, bean ->
                val input = (bean.uri?.takeIf { it.scheme == "content" }?.let { contentResolver.openInputStream(it) })
                    ?: File(bean.path).takeIf { it.isFile }?.inputStream() ?: return@forEachIndexed
                // The extension is taken from the path after the last dot, or "jpg" when there is
                // none.
                val ext = bean.path.substringAfterLast('.', "jpg")
                // For example, index 3 with source a.mp4 and path x.png gives the entry
                // image/a_03.png.
                zip.putNextEntry(ZipEntry("image/${source.nameWithoutExtension}_${"%02d".format(index)}.$ext"))
                input.use { it.copyTo(zip) }
                zip.closeEntry()
            }
            zip.putNextEntry(ZipEntry("video/${source.name}"))
            source.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }

    private fun showExitConfirm() {
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    // Finishing with submit false leads onDestroy to delete the source file.
                    finish()
                }

                override fun onCancel() {
                }
            })
            .showWithTip("提示", "证据文件尚未提交保全，放弃提交将导致证据文件灭失不可恢复。是否放弃本次取证？", "放弃取证", "再想想")
            .show()
    }

    override fun addAlbumPaths(albumPaths: MutableList<MediaBean>) {
        for (bean in albumPaths) {
            // Adding stops at the cap with a toast; the beans after that point are dropped.
            if (mediaList.size >= ImagePicker.maxSize) {
                showToast("达到最大截图数量上限${ImagePicker.maxSize}张")
                break
            }
            // Duplicates are skipped as judged by MediaBean equality. For example, 2 existing plus
            // 3 new with one duplicate gives 4 and the label "+4".
            if (!mediaList.contains(bean)) mediaList.add(bean)
        }
        if (mediaList.isNotEmpty()) {
            binding.flPreview.visibility = View.VISIBLE
            // The first screenshot is the thumbnail, loaded from its Uri when present and
            // otherwise from its path.
            Glide.with(this).load(mediaList[0].uri ?: mediaList[0].path).into(binding.ivFirstSrc)
            binding.tvCount.text = "+${mediaList.size}"
        } else {
            // An empty list hides the preview entry.
            binding.flPreview.visibility = View.GONE
        }
    }

    override fun onIdSelected(id: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the preview screen (10007) that return OK are handled.
        if (requestCode == 10007 && resultCode == RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            val list = data?.getSerializableExtra("bundleBean") as? ArrayList<MediaBean> ?: return
            // The old list is cleared before re-adding, so screenshots removed in the preview stay
            // removed; the size cap still applies.
            mediaList.clear()
            addAlbumPaths(list)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and goes through the same discard confirmation as the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unless submission has started, the captured source file is deleted when the screen goes
        // away.
        if (!submit) {
            FileUtil.deleteFile(model.sourcePath ?: "")
        }
    }
}
