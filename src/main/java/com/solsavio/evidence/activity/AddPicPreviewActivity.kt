/*
 * Shows picked screenshots in a three-column grid and lets the user delete them or add more from
 * the album, then returns the final list as the result. The adapter's list starts as a copy of the
 * filePath extra, and it is the one list every edit changes; addPictures and onDelete change it
 * and redraw the grid. The startTime and endTime extras limit the album to a time range. finish
 * always returns RESULT_OK with a copy of the list under bundleBean, however the screen is closed.
 */
package com.solsavio.evidence.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.imageloader.ImagePicker
import app.imageloader.MediaListCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.evidence.adapter.AddPicAdapter
import com.solsavio.evidence.databinding.ActivityAddPicPreviewBinding

/**
 * 截图预览: 查看、删除和继续添加取证期间的截图, 返回时交回截图列表 (bundleBean)
 */
@Route(path = "/evidence/AddPicPreviewActivity")
class AddPicPreviewActivity : BaseActivity<ActivityAddPicPreviewBinding>(), AddPicAdapter.Listener {

    /**
     * Falls back to 0 when the extra is absent and is passed unchanged to the picker's time
     * filter.
     */
    private val startTime by lazy { intent.getLongExtra("startTime", 0L) }

    private val endTime by lazy { intent.getLongExtra("endTime", 0L) }

    private val adapter by lazy {
        @Suppress("UNCHECKED_CAST")
        val list = (intent.getSerializableExtra("filePath") as? List<MediaBean>)?.toMutableList() ?: mutableListOf()
        AddPicAdapter(list, ImagePicker.maxSize, this)
    }

    override fun initView() {
        super.initView()
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.adapter = adapter
    }

    override fun onAddClick() {
        // The album opens only when the permission callback reports granted for camera and
        // storage; otherwise nothing happens.
        PermissionRequest.with(this)
            .setPermissionCallback(PermissionCallback { granted ->
                if (granted) {
                    ImagePicker.with(this)
                        .setTimeRange(true, startTime, endTime)
                        .openAlbum(object : MediaListCallback {
                            override fun onMediaSelected(albumPaths: MutableList<MediaBean>) {
                                addPictures(albumPaths)
                            }
                        })
                }
            })
            .request(arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE))
    }

    private fun addPictures(albumPaths: List<MediaBean>) {
        for (bean in albumPaths) {
            // Checked before each item, so a batch stops at the cap: with a cap of 9 and 7 already
            // present, the first two new items are added and the third shows the toast.
            if (adapter.list.size >= ImagePicker.maxSize) {
                showToast("达到最大截图数量上限${ImagePicker.maxSize}张")
                break
            }
            // Items already in the list are skipped, as decided by MediaBean's equals.
            if (!adapter.list.contains(bean)) {
                adapter.list.add(bean)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDelete(position: Int) {
        // An index outside the list, e.g. from a click on a row that is gone, is ignored.
        if (position !in adapter.list.indices) return
        adapter.list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        // Set in finish, so a back press and every other way of closing return the current list;
        // the ArrayList copy is what goes into the extra.
        setResult(RESULT_OK, Intent().putExtra("bundleBean", ArrayList(adapter.list)))
        super.finish()
    }
}
