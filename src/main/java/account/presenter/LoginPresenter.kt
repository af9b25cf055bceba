/*
 * Drives the login screen: it checks phone, password or SMS-code input, builds HttpParams and runs
 * each account request as an RxJava subscription registered through addDisposable, with callbacks
 * on the main thread reporting back to the view. A login runs login() → loadDictAndLogin when
 * AppConfig.isSaas() is on → loginWithParams → handleUserSaved. handleUserSaved stores the user,
 * fetches the roles and then either routes to the main activity or opens the identity page.
 * Captcha loading, SMS sending, code checking and the notary list are separate requests that only
 * report to the view. Settings are read from ConfigHelper and AppConfig, and the presenter keeps
 * no fields of its own.
 */
package account.presenter

import android.text.TextUtils
import account.contract.LoginContract
import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.EncryptUtils
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.DictModel
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.model.UserRoleModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.common.widget.textview.TimeTextView

class LoginPresenter : LoginContract.Presenter() {

    /**
     * Stores the user before asking for roles, so AccountHelper already holds the user when the
     * role list arrives. This request has no onStart, so it shows no loading of its own, and its
     * onComplete only hides it.
     */
    private fun handleUserSaved(model: UserModel?) {
        AccountHelper.setUser(model)
        addDisposable(
            AccountSubscribe.getUserRoles().observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<List<UserRoleModel>?>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        // A failed role fetch clears the stored keyUserModel entry to an empty
                        // string, even though setUser already ran above.
                        ConfigHelper.storeBehavior("keyUserModel", "")
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    // Zero roles, a null list or two or more roles all take the else branch. For
                    // example, 3 roles open the identity page with requestCode 10000.
                    override fun onSuccess(models: List<UserRoleModel>?) {
                        super.onSuccess(models)
                        // The whole list is kept in AccountHelper before the branch. toList()
                        // stores a new list rather than the one passed in.
                        AccountHelper.setRoleList(models?.toList())
                        // A single role is taken directly, otherwise the user picks one
                        if (models != null && models.size == 1) {
                            val userRoleModel: UserRoleModel = models.get(0)
                            userRoleModel.role = "0"
                            AccountHelper.setUserRole(userRoleModel)
                            // Result code 10000 matches the requestCode given to the identity page
                            // below, so both paths use the same code.
                            activity()?.setResult(10000)
                            view()?.route("/app/MainActivity")?.finish()
                        } else
                            view()?.openPage(
                                "/account/UserIdentityActivity",
                                PageParams().append("requestCode", 10000)
                            )
                    }
                })
        )
    }

    /**
     * Sends the prepared params map. showLoading in onStart pairs with hideLoading in onComplete,
     * and server errors go to doResponse with their message.
     */
    private fun loginWithParams(params: HttpParams) {
        addDisposable(
            AccountSubscribe.login(params.params())
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<UserModel>() {
                    override fun onStart() {
                        super.onStart()
                        view()?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    override fun onSuccess(model: UserModel?) {
                        super.onSuccess(model)
                        view()?.showToast("登录成功")
                        // With needCaptcha on, the user is saved and the main activity is opened
                        // at once, with no role fetch. Otherwise handleUserSaved chooses the route
                        // from the roles.
                        if (AppConfig.needCaptcha()) {
                            AccountHelper.setUser(model)
                            activity()?.setResult(10000)
                            view()?.route("/app/MainActivity")
                                ?.finish()
                        } else handleUserSaved(model)
                    }
                })
        )
    }

    /**
     * Used only in SaaS mode. It fetches the dictionary for this app name with three type2 keys,
     * saves it through ConfigHelper and only then starts the login request.
     */
    private fun loadDictAndLogin(appName: String, params: HttpParams) {
        val httpParams = HttpParams()
            .appendAny("type1", appName)
            .appendAny(
                "type2List",
                arrayOf("frontPlatformInfo", "pay", "notary")
            )
        addDisposable(CommonSubscribe.getDictList(httpParams.paramsAny())
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<DictModel?>() {
                override fun onMessageError(e: Throwable?, message: String?) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                override fun onSuccess(model: DictModel?) {
                    super.onSuccess(model)
                    // A null dictionary ends the chain: a toast is shown when a context exists,
                    // and no login request is made.
                    if (null != model) {
                        ConfigHelper.saveDict(model)
                        loginWithParams(params)
                    } else context()?.let { ToastUtils.showShort("网络配置获取失败", it) }
                }
            }))
    }

    /**
     * Checks input before any request. The phone needs at least 11 characters, with no upper
     * bound, so 10 fails while 11 or 12 pass. switch selects password login, which needs 6 to 18
     * characters (5 and 19 fail), or SMS-code login, which needs at least 6. The phone and the
     * value for the chosen mode must be non-null, because !! throws otherwise.
     */
    override fun login(phone: String?, password: String?, vcode: String?, switch: Boolean) {
        if (phone!!.length < 11) {
            view()?.showToast("请输入11位手机号")
            return
        }
        var params: HttpParams
        if (switch) {
            if (password!!.length < 6 || password.length > 18) {
                view()?.showToast("请输入6-18位密码")
                return
            }
            // The password goes out encrypted by EncryptUtils, and the raw text is not added to
            // params.
            params = HttpParams().append("phone", phone)
                .append(
                    "password", EncryptUtils.encrypt(password)
                )
        } else {
            if (vcode!!.length < 6) {
                view()?.showToast("请输入6位验证码")
                return
            }
            params = HttpParams().append("phone", phone).append("vcode", vcode)
        }
        // In SaaS mode a notary id must be stored under keySaasId. A stored -1 ends the attempt
        // with a toast. Any other id is appended as a string, and the dictionary is loaded before
        // the login.
        if (AppConfig.isSaas()) {
            val saasId: Int = ConfigHelper.obtainIntBehavior("keySaasId")
            if (saasId == -1) {
                view()?.showToast("请选择公证处")
                return;
            }
            params.append("notaryId", saasId.toString())
            val appName = ConfigHelper.obtainBehavior("keyApplicationName")
            loadDictAndLogin(appName, params)
        } else loginWithParams(params)
    }

    /**
     * Posts the code together with the phone number, sent under the key phoneNumber, and shows
     * loading while the request runs.
     */
    override fun verifyCode(code: String, phoneNumber: String, view: TimeTextView) {
        addDisposable(
            AccountSubscribe.verifyCode(
                HttpParams().append("code", code)
                    .append("phoneNumber", phoneNumber).params()
            )
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        view()?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                    }
                })
        )
    }

    /**
     * Fetches a captcha model, and the view is told only when the response body is non-null.
     */
    public override fun loadCaptcha() {
        addDisposable(
            AccountSubscribe.getMsgCode().observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<UserMsgCodeModel?>() {
                    override fun onStart() {
                        super.onStart()
                        view()?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    override fun onSuccess(model: UserMsgCodeModel?) {
                        super.onSuccess(model)
                        if (model != null) view()?.showCaptcha(model)
                    }
                })
        )
    }

    /**
     * Checks run in order: an empty phone, then a length under 11 (so a 10-digit number gets the
     * length toast), then the notary id in SaaS mode, then the picture code when needCaptcha is
     * on. The first failure shows its toast, and no request is sent.
     */
    override fun sendVerifyCode(picCode: String?, phone: String?, view: TimeTextView) {
        if (TextUtils.isEmpty(phone)) {
            view()?.showToast("请输入手机号")
            return
        }
        if (phone!!.length < 11) {
            view()?.showToast("请输入11位手机号")
            return
        }
        var params: HttpParams
        if (AppConfig.isSaas()) {
            val saasId: Int = ConfigHelper.obtainIntBehavior("keySaasId")
            if (saasId == -1) {
                view()?.showToast("请选择公证处")
                return
            }
            // sendType is fixed at "0" in both branches, and SaaS mode only adds notaryId.
            params = HttpParams().append("phone", phone).append("sendType", "0")
                .append("notaryId", saasId.toString())
        } else params = HttpParams().append("phone", phone).append("sendType", "0")
        if (AppConfig.needCaptcha()) {
            if (picCode.isNullOrEmpty()) {
                view()?.showToast("请输入图形中的计算结果")
                return
            }
            // The answer to the picture code is sent under the key code.
            params.append("code", picCode)
        }
        addDisposable(
            AccountSubscribe.sendCode(params.params())
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        view()?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                        view()?.showToast("验证码发送成功")
                        // Inside this object, view is the TimeTextView parameter and view() is the
                        // presenter's view. The countdown therefore starts only after the server
                        // accepts the send.
                        view.startCountdown()
                    }
                })
        )
    }

    /**
     * Loads the notary list and passes it to the view as received, including null entries or a
     * null list. Failures only go to doResponse.
     */
    fun loadServiceList() {
        addDisposable(
            CommonSubscribe.getNotaryList().observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<List<ServiceModel?>?>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onSuccess(models: List<ServiceModel?>?) {
                        super.onSuccess(models)
                        view()?.showServices(models)
                    }
                })
        )
    }
}
