/*
 * Shows a three-column grid of images whose paths come from the fragment's "filePaths" argument,
 * and opens a picture page for the image that is tapped. initView sets up the grid on xrvOnline
 * and hides its empty view. initData fills the adapter from the arguments. bindListeners turns a
 * tap into an EvidenceDetailModel, and openEvidencePic navigates with it only once the storage
 * permission request reports success.
 */
package com.solsavio.evidence.fragment

import android.view.View
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageParams
import com.solsavio.evidence.adapter.PicAdapter
import com.solsavio.evidence.databinding.FragmentShowPicBinding
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.common.permission.PermissionGroups
import me.jessyan.autosize.utils.AutoSizeUtils
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest

class ShowPicFragment : BaseFragment<FragmentShowPicBinding>() {

    /**
     * This is null when there are no arguments or no "filePaths" entry. In that case initData
     * refreshes the grid with an empty list.
     */
    private val imageUrls: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("filePaths")
    }

    private val adapter: PicAdapter by lazy {
        PicAdapter(arrayListOf<String>())
    }

    private fun openEvidencePic(model: EvidenceDetailModel, isShare: Boolean) {
        PermissionRequest.with(context).setCallback(
            object : PermissionCallback {
                override fun onResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        // isShare is false for every tap from this grid, because bindListeners
                        // always passes false.
                        navigation("/evidence/EvidencePicActivity", PageParams().append("isShare", isShare).append("bundleBean", model))
                    }
                }

            }
        ).request(PermissionGroups.STORAGE)
    }

    override fun initView() {
        // Sets three columns, with both spacings at 3.5 converted to pixels by
        // AutoSizeUtils.mm2px.
        binding.xrvOnline.setAdapter(
            adapter,
            3,
            AutoSizeUtils.mm2px(requireContext(), 3.5f),
            AutoSizeUtils.mm2px(requireContext(), 3.5f)
        )
        binding.xrvOnline.emptyView.visibility = View.GONE
    }

    override fun initData() {
        adapter.refresh(ArrayList((imageUrls ?: listOf<String>())))
    }

    override fun bindListeners() {
        adapter.setOnItemClickListener(object : PicAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val fileUrl = adapter.items()[position]
                val bean = EvidenceDetailModel()
                bean.fileUrl = fileUrl
                // Keeps the last "/" at the start of the name
                val fileName = fileUrl.substring(fileUrl.lastIndexOf("/"))
                // For example, "dir/img.jpg" gives "/img.jpg".
                bean.fileName = fileName

                openEvidencePic(bean, false)
            }

        })
    }

}
