/*
 * Loads the evidence list, and on the load where launch is still true it also reconciles local
 * upload state. Listed entries not marked as existing get an error message posted to the server.
 * Entries marked as existing are resubmitted for upload. Local storage handled by OssHelper is
 * pruned down to the listed source paths, and a dialog tells the user the uploads were resumed.
 * Every outcome of loadEvidenceList clears launch, so a later call skips the reconciliation.
 * Errors refresh the recycler's adapter and set the list state from the message.
 */
package com.solsavio.evidence.presenter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import com.solsavio.evidence.adapter.ExtrasEvidenceAdapter
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import contract.EvidenceListContract
import dialog.ConfirmDialog
import app.http.callback.ApiSubscriber

@SuppressLint("NotifyDataSetChanged")
class EvidenceListPresenter : EvidenceListContract.Presenter() {
    /**
     * Delegates to the firstLoad property, so reading or writing launch reads or writes firstLoad.
     */
    var launch: Boolean by this::firstLoad // 首次加载
    
    /**
     * checkSelfPermission returns 0 when granted, so any other result for either permission shows
     * the error layout. launch is cleared here too, so loading again after the permission is
     * granted skips reconciliation.
     */
    override fun loadEvidenceList() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(getContext()!!, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || 
            ContextCompat.checkSelfPermission(getContext()!!, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            if (launch) {
                launch = false
            }
            getEmptyLayout().showError(-1, "请授予读写权限后再操作")
            return
        }
        
        // Asks for page 1 with a very large limit, so the whole list comes back in one response.
        val params = HttpParams()
            .append("current", "1")
            .append("type", "2")
            .append("limit", "10000000")
            .params()
        
        addDisposable(
            EvidenceSubscribe
                .getEvidenceList(params)
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<PageModel<EvidenceModel>>() {
                    override fun onSuccess(data: PageModel<EvidenceModel>?) {
                        super.onSuccess(data)
                        // Loading finishes before the data is checked, so it also stops on the
                        // empty path.
                        finishLoading()
                        
                        if (data != null) {
                            val entities = data.list
                            // A null isExists counts as false here, but unsyncLists uses == false.
                            // An entry with null isExists therefore falls into neither list, so it
                            // is neither re-uploaded nor flagged.
                            val syncLists = entities.filter { it.isExists ?: false }
                            if (launch) {
                                launch = false
                                
                                // Collects source paths from all entries, whatever their isExists
                                // value. Any file they name is kept by deleteExcept.
                                val localFiles = data.list.mapIndexed { _, item: EvidenceModel ->
                                    item.getSourcePath()
                                }
                                OssHelper.deleteExcept(localFiles.toMutableList())
                                val unsyncLists = entities.filter { it.isExists == false }
                                
                                // Each missing entry gets the error message posted once. These
                                // requests are not added with addDisposable and use an empty
                                // subscriber, so their results are not acted on.
                                unsyncLists.forEachIndexed { _, entity ->
                                    CommonSubscribe.updateAttestationSite(
                                        entity.getAttestationId() ?: "",
                                        HttpParams()
                                            .append("errorMessage", "传输状态：上传失败\n本地异常：\n源文件丢失")
                                            .params()
                                    )
                                        .compose(BusSchedulers.ioMain())
                                        .subscribeWith(object : ApiSubscriber<Any>() {
                                        })
                                }
                                
                                // Resubmits each existing entry using its stored source path, id,
                                // type and isZip flag. Null ids and types become empty strings.
                                syncLists.forEachIndexed { _, item: EvidenceModel ->
                                    OssFactory.getInstanceLazy().uploadFile(
                                        item.getSourcePath(), 
                                        item.getAttestationId() ?: "",
                                        item.getEvidenceType() ?: "", 
                                        false, 
                                        item.isZip
                                    )
                                }
                                
                                // The resume notice appears only if at least one upload was
                                // resubmitted.
                                if (syncLists.isNotEmpty()) {
                                    ConfirmDialog
                                        .create(getContext())
                                        .showWithTip(
                                            "恢复上传",
                                            "由于安卓系统内存清理机制等原因，导致部分证据上传中止。系统已为您恢复了该部分证据的上传。",
                                            "好的", ""
                                        ).show()
                                }
                            }
                            // The list is shown on every non-null response, not only on first
                            // load.
                            getView()?.setList(data.list)
                        } else {
                            if (launch) {
                                launch = false
                            }
                            // A null response shows the empty layout instead of a list.
                            getEmptyLayout().showEmpty()
                        }
                    }

                    override fun onMessageError(e: Throwable?, msg: String?) {
                        super.onMessageError(e, msg)
                        if (launch) {
                            launch = false
                        }
                        // The cast requires the recycler's adapter to be an ExtrasEvidenceAdapter.
                        // The adapter is refreshed, and its current item count is passed with the
                        // message to setState.
                        val adapter = getRecycler().adapter as ExtrasEvidenceAdapter
                        // 触发刷新
                        adapter.notifyDataSetChanged()
                        
                        getRecycler().setState(msg, adapter.getData().size)

                    }
                })
        )
    }
}
