/*
 * SubmitView overrides two EvidenceContract.View callbacks, forwarding onAlbumSelected to
 * addAlbumPaths and onFirstPhotoSubmitted to onIdSelected, so a submit page implements only those
 * two.
 */
package contract

import com.solsavio.common.imageloader.album.MediaBean

/**
 * 提交取证页面: 由 EvidenceContract.Presenter 驱动
 */
interface EvidenceSubmitContract {

    interface SubmitView : EvidenceContract.View {
        /** 选择截图完成 */
        fun addAlbumPaths(albumPaths: MutableList<MediaBean>)

        /** 首张照片的存证 id */
        fun onIdSelected(id: String)

        override fun onAlbumSelected(list: MutableList<MediaBean>) = addAlbumPaths(list)

        override fun onFirstPhotoSubmitted(id: String) = onIdSelected(id)
    }
}
