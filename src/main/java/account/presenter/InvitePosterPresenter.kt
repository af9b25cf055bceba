/*
 * Fetches the invite code, builds a sign-up link from it and renders the link as a QR code poster.
 * The code request runs on the IO scheduler and its callbacks run on the main thread. QR encoding
 * runs on a new plain thread and posts its result back through a main-looper handler, so the view
 * is only touched on the main thread. The copy and share actions start a fresh fetch when they
 * have no code or bitmap yet.
 */
package account.presenter

import com.solsavio.base.utils.AppConfig
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import app.http.callback.ApiSubscriber
import com.solsavio.account.R
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.utils.qrcode.QrCodeEncoder
import com.solsavio.media.utils.helper.PictureHelper
import account.contract.InvitePosterContract
import java.net.URLEncoder

class InvitePosterPresenter : InvitePosterContract.Presenter() {

    override fun generatePoster() {
        addSubscription(
            AccountSubscribe.getInviteCode()
                .subscribeOn(BusSchedulers.io()).observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<String>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)

                        // The QR code is encoded off the main thread and then shown on the main looper
                        fun generateQrCode() {
                            // The code is URL-encoded as UTF-8 so characters such as & or spaces
                            // cannot break the inviteCode query value; copyInviteLink builds the
                            // same URL.
                            val inviteLink = "${AppConfig.host("invite")}app/sign-up?inviteCode=${URLEncoder.encode(data, "UTF-8")}"
                            // Encodes the link at size 400, black on white, and passes the decoded
                            // ic_qr_tips drawable as the final argument.
                            val bitmap = QrCodeEncoder.encode(
                                inviteLink,
                                400,
                                Color.BLACK,
                                Color.WHITE,
                                BitmapFactory.decodeResource(context?.resources, R.drawable.ic_qr_tips)
                            )

                            // hideLoading waits for this posted block, so the loading indicator
                            // stays up until the bitmap exists.
                            MainThreadHandler(Looper.getMainLooper()).post {
                                view?.hideLoading()
                                view?.showPoster(data, bitmap)
                            }
                        }

                        // Encoding is moved off the main thread, which keeps the UI responsive
                        // while the bitmap is built.
                        Thread { generateQrCode() }.start()
                    }
                })
        )
    }

    override fun copyInviteLink(inviteCode: String?) {
        // With no code yet, the poster fetch is started instead, and nothing is copied on this
        // call.
        if (inviteCode != null) {
            context?.copyToClipboard(
                "inviteCode",
                "示例app，专业的区块链电子取证软件，完成注册可获赠50示例币，打开链接和我一起固定证据吧：${AppConfig.host("invite")}app/sign-up?inviteCode=${URLEncoder.encode(inviteCode, "UTF-8")}"
            )

        } else {
            generatePoster()
        }
    }

    override fun shareKolPicture(kolName: String, poster: Bitmap?) {
        // A missing bitmap triggers regeneration instead of a share, so the share only happens on
        // a later call once showPoster has delivered a poster.
        if (poster != null) {
            PictureHelper.shareKol(poster, kolName, false)
        } else {
            generatePoster()
        }
    }

    override fun shareKolAttestation(kolName: String, attestation: Bitmap?) {
        // Works like shareKolPicture, except that it passes true as the third argument to
        // PictureHelper.shareKol.
        if (attestation != null) {
            PictureHelper.shareKol(attestation, kolName, true)
        } else {
            generatePoster()
        }
    }

}
