/*
 * Runs the registration screen's network work: it checks the input, builds HttpParams requests and
 * passes the results back to mView. Each request goes through AccountSubscribe or CommonSubscribe,
 * is composed with BusSchedulers.transformer() and is tracked through addSubscription. In Saas
 * mode every account request also carries the notaryId saved under "keySaasId", and -1 there stops
 * the request. A successful register leads straight into a login. In Saas mode the dictionary is
 * fetched and saved before that login. A successful login saves the user, sets the activity result
 * and opens the main screen.
 */
package account.presenter

import android.text.TextUtils
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.EncryptUtils
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.DictModel
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.common.widget.textview.TimeTextView
import contract.AccountContract
import subscriber.SubscriberResult

class RegisterPresenter : AccountContract.Presenter() {

    /**
     * Logs in with the params it is given, which are phone and encrypted password plus notaryId in
     * Saas mode. On success it saves the user and finishes this screen after opening the main one.
     * On an error it reports the message and goes to the login screen instead. Only onComplete
     * hides the loading indicator, so the one left showing by register's success path stays up
     * until this call completes.
     */
    private fun login(httpParams: HttpParams) {
        val subscriber = object : SubscriberResult<UserModel>() {
            override fun onSuccess(data: UserModel?) {
                super.onSuccess(data)
                mView?.showMessage("登录成功")
                AccountHelper.saveUser(data)
                // setResult runs only when an activity is attached, and it runs before
                // navigate()?.finish() so the result is set before the screen closes.
                mActivity?.run {
                    setResult(10000)
                }
                mView?.navigate("/app/MainActivity")?.finish()
            }

            override fun onComplete() {
                super.onComplete()
                mView?.hideLoading()
            }

            override fun onMessageError(e: Throwable?, message: String?) {
                super.onMessageError(e, message)
                doResponse(message)
                mView?.navigate("/account/LoginActivity")?.finish()
            }
        }
        // subscribeWith returns the subscriber itself, and it is handed to addSubscription so the
        // presenter keeps track of the request.
        AccountSubscribe.login(httpParams.params())
                .compose(BusSchedulers.transformer())
                .subscribeWith(subscriber).run { addSubscription(this) }
    }


    /**
     * Called only after a Saas register succeeds. It asks for dictionary entries of the
     * application name under three type2 keys and saves them, then starts login. Login therefore
     * never runs before the dictionary is stored. paramsAny is used because one value is an array,
     * not a string.
     */
    private fun fetchDictThenLogin(applicationName: String, httpParams: HttpParams) {
        CommonSubscribe.getDictList(HttpParams()
                .appendAny("type1", applicationName)
                .appendAny("type2List", arrayOf("frontPlatformInfo", "pay", "notary"))
                .paramsAny())
                .compose(BusSchedulers.transformer())
                .subscribeWith(object : SubscriberResult<DictModel?>() {
                    override fun onSuccess(data: DictModel?) {
                        super.onSuccess(data)
                        data?.run {
                            ConfigHelper.saveDict(this)
                            login(httpParams)
                        } ?: mContext?.run { mView?.hideLoading(); ToastUtils.showShort("网络配置获取失败", this) }
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        mView?.hideLoading()
                    }
                })
                .apply { addSubscription(this) }
    }

    /**
     * Submits the picture code with the phone number. The shared subscriber pattern shows loading
     * on start and hides it on complete. Success adds nothing beyond the base handler.
     */
    override fun checkPicCode(code: String, phoneNumber: String, view: TimeTextView) {
        val subscriberImageCode = object : SubscriberResult<Any>() {
            override fun onStart() {
                super.onStart()
                mView?.showLoading()
            }

            override fun onMessageError(e: Throwable?, message: String?) {
                super.onMessageError(e, message)
                doResponse(message)
            }

            override fun onComplete() {
                super.onComplete()
                mView?.hideLoading()
            }

            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
            }
        }
        AccountSubscribe.checkPicCode(HttpParams()
                .append("code", code)
                .append("phoneNumber", phoneNumber)
                .params())
                .compose(BusSchedulers.transformer())
                .subscribeWith(subscriberImageCode)
                .run { addSubscription(this) }
    }

    /**
     * Takes no parameters and hands a non-null result to the view to display.
     */
    override fun fetchUserMsgCode() {
        val subscriberMsgCode = object : SubscriberResult<UserMsgCodeModel>() {
            override fun onStart() {
                super.onStart()
                mView?.showLoading()
            }

            override fun onMessageError(e: Throwable?, message: String?) {
                super.onMessageError(e, message)
                doResponse(message)
            }

            override fun onComplete() {
                super.onComplete()
                mView?.hideLoading()
            }

            override fun onSuccess(data: UserMsgCodeModel?) {
                super.onSuccess(data)
                data?.apply { mView?.showUserMsgCode(this) }
            }
        }
        AccountSubscribe.fetchUserMsgCode()
                .compose(BusSchedulers.transformer())
                .subscribeWith(subscriberMsgCode)
                .apply { addSubscription(this) }
    }

    /**
     * Requires phone, vcode and password to be non-null, because the !! operators throw otherwise.
     * The lengths are checked only as minimums: a 10-digit phone is rejected, but a 12-digit one
     * passes. A 5-character code or password is also rejected. Validation stops at the first
     * failure, and nothing is sent.
     */
    override fun register(select: Boolean, phone: String?, vcode: String?, password: String?) {
        if (phone!!.length < 11) {
            mView?.showMessage("请输入11位手机号")
            return
        }
        if (vcode!!.length < 6) {
            mView?.showMessage("请输入6位验证码")
            return
        }
        if (password!!.length < 6) {
            mView?.showMessage("请输入6-18位密码")
            return
        }

        // Read once here and captured by the success callback, so the login after a Saas register
        // sends the same notaryId as the register request.
        val notaryId = ConfigHelper.getInt("keySaasId")

        val httpParams = if (!AppConfig.isSaas()) {
            HttpParams().append("phone", phone).append("vcode", vcode).append("password", EncryptUtils.encrypt(password))
        } else {
            if (notaryId == -1) {
                mView?.showMessage("请选择公证处")
                return
            }
            HttpParams().append("phone", phone).append("vcode", vcode)
                    .append("password", EncryptUtils.encrypt(password))
                    .append("notaryId", notaryId.toString())
        }

        // The agreement is checked last, after the params are built, and a false value still sends
        // nothing.
        if (!select) {
            mView?.showMessage("请先同意平台协议和隐私政策")
            return
        }
        // Loading is shown on start and hidden only on error. On success it stays up through the
        // follow-up dictionary fetch and login, which hide it themselves.
        AccountSubscribe.register(httpParams.params())
                .compose(BusSchedulers.transformer())
                .subscribeWith(object : SubscriberResult<Any>() {
                    override fun onStart() {
                        super.onStart()
                        mView?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        mView?.hideLoading()
                    }

                    // The verification code is not passed on to login; only the phone and a
                    // freshly encrypted password are, plus notaryId in Saas mode.
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        if (AppConfig.isSaas()) {
                            // The application name saved in config selects which dictionary
                            // entries fetchDictThenLogin asks for.
                            val applicationName = ConfigHelper.getString("keyApplicationName")
                            fetchDictThenLogin(applicationName, HttpParams()
                                    .append("phone", phone).append("password", EncryptUtils.encrypt(password))
                                    .append("notaryId", notaryId.toString()))
                        } else {
                            login(HttpParams().append("phone", phone).append("password", EncryptUtils.encrypt(password)))
                        }

                    }

                })
                .apply { addSubscription(this) }
    }

    /**
     * Sends a verification code request with sendType "1", adding notaryId in Saas mode. The order
     * of checks is: empty phone, then short phone, then notary selection, then picture code when
     * AppConfig.needImageCode() is true. Each failed check only shows a message.
     */
    override fun sendVerifyCode(picCode: String?, phone: String?, view: TimeTextView) {
        if (TextUtils.isEmpty(phone)) {
            mView?.showMessage("请输入手机号")
            return
        }
        if (phone!!.length < 11) {
            mView?.showMessage("请输入11位手机号")
            return
        }
        val httpParams = if (!AppConfig.isSaas()) {
            HttpParams().append("phone", phone).append("sendType", "1")
        } else {
            val notaryId = ConfigHelper.getInt("keySaasId")
            if (notaryId == -1) {
                mView?.showMessage("请选择公证处")
                return
            }
            HttpParams().append("phone", phone).append("sendType", "1").append("notaryId", notaryId.toString())
        }
        // The picture code is sent under the key "code", and only when image codes are enabled.
        if (AppConfig.needImageCode()) {
            if (picCode.isNullOrEmpty()) {
                mView?.showMessage("请输入图形中的计算结果")
                return
            }
            httpParams.append("code", picCode)
        }

        AccountSubscribe.sendVerifyCode(httpParams.params())
                .compose(BusSchedulers.transformer())
                .subscribeWith(object : SubscriberResult<Any>() {
                    override fun onStart() {
                        super.onStart()
                        mView?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    // The countdown on the passed TimeTextView starts only after the server
                    // accepts the request, so a failed send leaves it unchanged.
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        mView?.showMessage("验证码发送成功")
                        // 开始验证倒计时
                        view.startCountdown()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoading()
                    }

                })
                .apply { addSubscription(this) }
    }


    /**
     * Not part of the contract overrides. It fetches the notary list and passes it, possibly null,
     * to the view without showing any loading indicator.
     */
    fun loadServiceList() {
        CommonSubscribe.getNotaryList()
                .compose(BusSchedulers.transformer())
                .subscribeWith(object : SubscriberResult<List<ServiceModel>>() {
                    override fun onSuccess(data: List<ServiceModel>?) {
                        super.onSuccess(data)
                        mView?.showServiceList(data)
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }
                })
                .apply {
                    addSubscription(this)
                }
    }
}
