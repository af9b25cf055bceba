/*
 * The presenter builds the poster, copies the invite link, and shares a KOL picture or attestation
 * bitmap. The view gets back the invite code and the poster bitmap, and either may be null.
 */
package account.contract

import android.graphics.Bitmap
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 邀请海报: 邀请码二维码, 复制邀请链接, 保存或分享海报
 */
interface InvitePosterContract {

    interface View : BaseView {
        fun showPoster(inviteCode: String?, poster: Bitmap?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun generatePoster()

        abstract fun copyInviteLink(inviteCode: String?)

        abstract fun shareKolPicture(kolName: String, poster: Bitmap?)

        abstract fun shareKolAttestation(kolName: String, attestation: Bitmap?)
    }
}
