/*
 * Launch screen that opens StartActivity, first refreshing dictionary configuration where needed.
 * A repeated launcher intent into a running task only closes this screen. Tablets show one layout
 * and move on after 3 s without any network work. Other devices wait 1 s and then check for a
 * stored application name. If a name exists, the app moves on at once while the configuration
 * requests still run and only save their results; if not, navigation waits until the name lookup
 * and the dictionary request end, whether they succeed or fail.
 */
package com.solsavio.baoquan.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.solsavio.baoquan.R
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.DictModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.ConfigHelper
import app.http.callback.ApiSubscriber

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher tap while the task is already running must not start a second splash
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }

        // The tablet path never calls loadAppName, so no dictionary data is fetched here.
        if (AppConfig.isTablet()) {
            setContentView(R.layout.activity_splash)
            CountdownTimer.schedule(object : CountdownTimer.TimerCallback {
                override fun run() {
                    startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                    finish()
                }
            }, 3000)
        } else {
            setContentView(R.layout.activity_splash_standart)
            CountdownTimer.schedule(object : CountdownTimer.TimerCallback {
                override fun run() {
                    // isEmpty comes from getApplicationName, while loadAppName reads the
                    // keyApplicationName entry separately.
                    val isEmpty = TextUtils.isEmpty(ConfigHelper.getApplicationName())
                    loadAppName(isEmpty)
                }
            }, 1000)
        }
    }

    /**
     * When isEmpty is true, each success, null or error outcome below ends by opening
     * StartActivity. When it is false, navigation has already happened at the top and later
     * callbacks only store data.
     */
    private fun loadAppName(isEmpty: Boolean) {
        // Because there is no return here, the configuration refresh below keeps running after
        // this activity finishes.
        if (!isEmpty) {
            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
            finish()
        }

        val applicationName = ConfigHelper.getString("keyApplicationName")
        if (!TextUtils.isEmpty(applicationName)) {
            fetchDictConfig(applicationName, isEmpty)
        } else {
            // Offline builds skip the name lookup and store a fixed name before fetching.
            if (AppConfig.isOffline()) {
                ConfigHelper.putString(
                    "keyApplicationName",
                    "shimakaze"
                )
                fetchDictConfig("shimakaze", isEmpty)
            } else {
                // The name is looked up as a dictionary value by two types and a key, and
                // callbacks are delivered on the main thread.
                CommonSubscribe.getDictValue(
                    HttpParams()
                        .append("type1", "shimakaze")
                        .append("type2", "system")
                        .append("key", "applicationName")
                        .map
                ).observeOn(BusSchedulers.mainThread())
                    .subscribe(object : ApiSubscriber<String>() {
                        override fun onSuccess(model: String?) {
                            super.onSuccess(model)
                            // A returned name is saved for later launches and used to fetch the
                            // dictionary. A null name skips the fetch.
                            model?.also {
                                ConfigHelper.putString("keyApplicationName", it)
                                fetchDictConfig(it, isEmpty)
                            } ?: run {
                                if (isEmpty) {
                                    startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                                    finish()
                                }
                            }
                        }

                        // On failure, the error message is passed to doResponse, and if no name
                        // was known the app still moves on.
                        override fun onMessageError(e: Throwable?, errorMsg: String?) {
                            super.onMessageError(e, errorMsg)
                            doResponse(errorMsg)
                            if (isEmpty) {
                                startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                                finish()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Requests dictionary entries for three types under the given name, delivered on the main
     * thread. A non-null result is saved through saveDictModel, and each outcome moves on when
     * isEmpty is true.
     */
    private fun fetchDictConfig(applicationName: String, isEmpty: Boolean) {
        CommonSubscribe.getDictList(
            HttpParams()
                .appendAny("type1", applicationName)
                .appendAny(
                    "type2List",
                    arrayOf(
                        "frontPlatformInfo",
                        "pay",
                        "notary"
                    )
                )
                .paramsAny()
        ).observeOn(BusSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<DictModel>() {
                override fun onSuccess(dictModel: DictModel?) {
                    super.onSuccess(dictModel)
                    dictModel?.also {
                        ConfigHelper.saveDictModel(it)
                        if (isEmpty) {
                            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                            finish()
                        }
                    } ?: also {
                        ToastUtils.show("网络配置获取失败", this@SplashActivity)
                        if (isEmpty) {
                            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                            finish()
                        }
                    }
                }

                // Errors also go through doResponse before the same conditional navigation.
                override fun onMessageError(e: Throwable?, errorMsg: String?) {
                    super.onMessageError(e, errorMsg)
                    doResponse(errorMsg)
                    if (isEmpty) {
                        startActivity(Intent(this@SplashActivity, StartActivity::class.java))
                        finish()
                    }
                }
            })
    }
}
