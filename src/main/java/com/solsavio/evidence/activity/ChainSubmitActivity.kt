/*
 * Collects and submits one blockchain evidence entry, paid from the balance. In file mode ("0")
 * the user adds files, which the presenter returns one at a time through onFileAdded. In any other
 * mode the user types a file name and a SHA-256 value instead. The submit button passes every
 * field and the confirmation flag to the presenter in one call, and the presenter decides from
 * pageType which fields apply.
 */
package com.solsavio.evidence.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.evidence.R
import com.solsavio.evidence.adapter.ChainFileAdapter
import com.solsavio.evidence.databinding.ActivityChainSubmitBinding
import com.solsavio.evidence.model.ChainFile
import com.solsavio.evidence.presenter.ChainSubmitPresenter
import contract.ChainContract

/**
 * 提交区块链存证 (requestId: 0 上传文件并计算哈希, 1 填写文件名称与 SHA-256), 从余额支付
 */
@Route(path = "/evidence/ChainSubmitActivity")
class ChainSubmitActivity : BaseActivity<ActivityChainSubmitBinding>(), ChainContract.View {
    /**
     * Any value other than "0" puts the screen in hash mode.
     */
    private val pageType by lazy { intent.getStringExtra("requestId") ?: "0" }
    private val presenter by lazy { createPresenter(ChainSubmitPresenter::class.java) }
    private val adapter by lazy { ChainFileAdapter(ArrayList()) }
    /**
     * Checkbox state sent with the submission. It starts false to match the unchecked icon set in
     * initView.
     */
    private var select = false

    override fun initView() {
        super.initView()
        // The file container and the hash container are shown one at a time, so only one input set
        // is visible.
        val file = pageType == "0"
        binding.tvTitle.text = if (file) "文件存证" else "hash存证"
        binding.llFileContainer.visibility = if (file) View.VISIBLE else View.GONE
        binding.llHashContainer.visibility = if (file) View.GONE else View.VISIBLE
        binding.recFile.layoutManager = LinearLayoutManager(this)
        binding.recFile.adapter = adapter
        binding.ivSelect.setImageResource(R.mipmap.ic_wifi_notice_uncheck)
    }

    override fun initListener() {
        super.initListener()
        binding.llCancel.setOnClickListener { finish() }
        binding.llAdd.setOnClickListener { presenter.showSelectDialog() }
        binding.llSelect.setOnClickListener {
            // The flag and its icon are toggled together, so the icon always shows the value that
            // will be submitted.
            select = !select
            binding.ivSelect.setImageResource(if (select) R.mipmap.ic_wifi_notice_check else R.mipmap.ic_wifi_notice_uncheck)
        }
        binding.btnSubmit.setOnClickListener {
            // Both file-mode and hash-mode inputs are sent whatever the mode; fields that do not
            // apply are simply empty or unused.
            presenter.submitEvidence(
                pageType, binding.btnSubmit, binding.etLabel.text.toString().trim(), adapter.getData(),
                binding.etFile.text.toString().trim(), binding.etSha256.text.toString().trim(), select
            )
        }
    }

    override fun onFileAdded(file: ChainFile) {
        adapter.getData().add(file)
        // The new file is always appended, so the inserted position is the last index after
        // adding.
        adapter.notifyItemInserted(adapter.getData().size - 1)
    }
}
