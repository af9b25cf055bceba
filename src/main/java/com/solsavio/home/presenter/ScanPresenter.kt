/*
 * Lets the user pick an album image, decodes a QR code from it off the main thread, and acts on
 * the decoded text. startScan asks for camera and storage permission before opening the album.
 * ScanAlbumCallback decodes on a new thread and posts the result back to the main looper. onResult
 * opens web URLs directly; otherwise it parses the text as a ScanResult and posts its id through
 * fetchById. The activity finishes once either path succeeds.
 */
package com.solsavio.home.presenter

import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.openUrl
import com.solsavio.home.model.ScanResult
import com.solsavio.home.subscribe.HomeSubscribe
import com.google.gson.Gson
import com.solsavio.common.permission.PermissionGroups
import contract.ScanContract
import app.http.callback.ApiSubscriber
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import qrcode.QrDecoder

class ScanPresenter : ScanContract.Presenter() {
    override fun startScan() {
        val request = PermissionRequest.of(attachedActivity()).setCallback(
            object : PermissionCallback {
                override fun onPermissionResult(granted: Boolean) {
                    // If permission is denied nothing happens; the album opens only when granted
                    // is true.
                    if (granted) {
                        ImagePicker.with(attachedActivity())
                            .setAlbumListener(ScanAlbumCallback(this@ScanPresenter))
                            .openAlbum()
                    }
                }
            })
        request.request(arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE))
    }

    override fun onResult(result: String) {
        getView()?.log(" \n扫码结果:$result")

        val matcher = Patterns.WEB_URL.matcher(result)
        // matches() needs the whole text to be a URL, so a URL embedded among other words falls
        // through to the JSON branch.
        if (matcher.matches()) {
            attachedContext()?.let {
                openUrl(it, result)
            }
            attachedActivity()?.finish()
        } else {
            // Any parse failure, such as text that is not JSON, lands in the catch and shows the
            // error view instead of crashing.
            try {
                fetchById(Gson().fromJson(result, ScanResult::class.java).id)
            } catch (e: Exception) {
                getView()?.showError()
            }
        }
    }

    private fun fetchById(id: String?) {
        // isEmpty is true for null as well, so a ScanResult without an id never reaches the
        // network.
        if (TextUtils.isEmpty(id)) {
            getView()?.showError()
            return
        }

        addDisposable(HomeSubscribe.postScanResult(HttpParams().append("id", id).params())
            .compose(BusSchedulers.ioMain())
            .subscribeWith(object : ApiSubscriber<Any?>() {
                override fun onStart() {
                    super.onStart()
                    getView()?.showLoading()
                }

                override fun onMessageError(error: Throwable?, message: String?) {
                    super.onMessageError(error, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }

                // Only a successful post closes the screen; failures leave it open and route the
                // message through doResponse.
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    attachedActivity()?.finish()
                }
            })
        )
    }

    private class ScanAlbumCallback(private val presenter: ScanPresenter) : AlbumPickListener {

        override fun onAlbumPicked(albumPath: String?) {
            if (albumPath != null) {
                presenter.getView()?.showLoading()
                Thread { decodeAndPost(albumPath, presenter) }.start()
            } else {
                presenter.getView()?.showError()
            }
        }

        companion object {
            private fun decodeAndPost(albumPath: String, presenter: ScanPresenter?) {
                val result = QrDecoder.decode(albumPath)
                // View calls must run on the main thread, so the decoded text is posted to the
                // main looper instead of being delivered from the worker thread.
                MainThreadHandler(Looper.getMainLooper()).post {
                    deliverResult(presenter, result)
                }
            }

            private fun deliverResult(presenter: ScanPresenter?, result: String?) {
                presenter?.getView()?.hideLoading()
                // A null or empty decode shows the error; only non-empty text reaches onResult,
                // which is why the !! below holds.
                if (!TextUtils.isEmpty(result)) {
                    presenter?.onResult(result!!)
                } else {
                    presenter?.getView()?.showError()
                }
            }
        }
    }
}
