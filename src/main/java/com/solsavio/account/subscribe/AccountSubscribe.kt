/*
 * Singleton facade over the account endpoints. It implements the same interface and forwards each
 * call unchanged to a Retrofit service created on first use. It also adds alias methods that
 * forward to sendCode, verifyCode, getMsgCode and certify, so several names reach the same
 * request. Nothing here transforms, caches or schedules results; threading and error handling are
 * left to whoever subscribes.
 */
package com.solsavio.account.subscribe

import com.solsavio.account.model.CertModel
import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.account.model.MessageModel
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AuthModel
import com.solsavio.common.model.MainInfoModel
import com.solsavio.common.model.PageModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.model.UserRoleModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable

/**
 * As a Kotlin object this is one shared instance, so all callers use the single lazily built
 * service.
 */
object AccountSubscribe : AccountApi {
    /**
     * Built by RetrofitFactory.instance.createCommonService on the first call to any method. The
     * default synchronized mode of by lazy means concurrent first calls still build it only once.
     */
    private val accountApi: AccountApi by lazy { RetrofitFactory.instance.createCommonService(AccountApi::class.java) }

    override fun login(requestBody: RequestBody): Flowable<ApiResponse<UserModel>> {
        return accountApi.login(requestBody)
    }

    override fun register(requestBody: RequestBody): Flowable<ApiResponse<Any>> {
        return accountApi.register(requestBody)
    }

    /**
     * sendVerifyCode and sendSmsCode below both end here, so the caller's body alone decides the
     * sendType.
     */
    override fun sendCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> {
        return accountApi.sendCode(requestBody)
    }

    /** 注册页发送验证码 */
    fun sendVerifyCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> = sendCode(requestBody)

    /** 重置密码页发送验证码 */
    fun sendSmsCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> = sendCode(requestBody)

    /**
     * checkPicCode and checkCode below both forward here, so every name sends the same check
     * request.
     */
    override fun verifyCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> {
        return accountApi.verifyCode(requestBody)
    }

    fun checkPicCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> = verifyCode(requestBody)

    fun checkCode(requestBody: RequestBody): Flowable<ApiResponse<Any>> = verifyCode(requestBody)

    override fun getMsgCode(): Flowable<ApiResponse<UserMsgCodeModel>> {
        return accountApi.getMsgCode()
    }

    /**
     * Alias of getMsgCode, like getUserMsgCode below. Each subscription issues its own request.
     */
    fun fetchUserMsgCode(): Flowable<ApiResponse<UserMsgCodeModel>> = getMsgCode()

    fun getUserMsgCode(): Flowable<ApiResponse<UserMsgCodeModel>> = getMsgCode()

    override fun resetPassword(requestBody: RequestBody): Flowable<ApiResponse<Any>> {
        return accountApi.resetPassword(requestBody)
    }

    override fun getUserRoles(): Flowable<ApiResponse<List<UserRoleModel>>> {
        return accountApi.getUserRoles()
    }

    override fun getUserInfo(userId: String): Flowable<ApiResponse<UserModel>> {
        return accountApi.getUserInfo(userId)
    }

    /**
     * This no-argument overload returns UserInfoModel, not UserModel, so callers choose the
     * overload by whether they pass an id.
     */
    override fun getUserInfo(): Flowable<ApiResponse<UserInfoModel>> {
        return accountApi.getUserInfo()
    }

    override fun getAuthInfo(): Flowable<ApiResponse<AuthModel>> {
        return accountApi.getAuthInfo()
    }

    override fun getBalance(): Flowable<ApiResponse<Long>> {
        return accountApi.getBalance()
    }

    override fun getMainInfo(): Flowable<ApiResponse<MainInfoModel>> {
        return accountApi.getMainInfo()
    }

    override fun getMessageCount(): Flowable<ApiResponse<Int>> {
        return accountApi.getMessageCount()
    }

    override fun giveUpCompanyAuth(): Flowable<ApiResponse<Any>> {
        return accountApi.giveUpCompanyAuth()
    }

    /**
     * Both the page and its items may be null in the declared type, so callers must handle a null
     * page and null entries.
     */
    override fun getMessageList(requestBody: RequestBody): Flowable<ApiResponse<PageModel<MessageModel?>?>> {
        return accountApi.getMessageList(requestBody)
    }

    /**
     * Marking a message as read is a GET request whose map entries become query parameters.
     */
    override fun readMessage(map: Map<String, String>): Flowable<ApiResponse<Any?>> {
        return accountApi.readMessage(map)
    }

    override fun deleteMessages(requestBody: RequestBody): Flowable<ApiResponse<Any?>> {
        return accountApi.deleteMessages(requestBody)
    }

    override fun submitFeedback(requestBody: RequestBody): Flowable<ApiResponse<Any>> {
        return accountApi.submitFeedback(requestBody)
    }

    override fun certify(requestBody: RequestBody): Flowable<ApiResponse<CertModel>> {
        return accountApi.certify(requestBody)
    }

    /** 个人实名认证 */
    fun getCertification(requestBody: RequestBody): Flowable<ApiResponse<CertModel>> = certify(requestBody)

    override fun certifyCorporate(requestBody: RequestBody): Flowable<ApiResponse<Any?>> {
        return accountApi.certifyCorporate(requestBody)
    }

    /**
     * From here on, each override is an expression body that forwards directly, with the same
     * behaviour as the block-bodied overrides above.
     */
    override fun submitCertification(requestBody: RequestBody): Flowable<ApiResponse<Any>> = accountApi.submitCertification(requestBody)

    override fun getInviteCode(): Flowable<ApiResponse<String>> = accountApi.getInviteCode()

    /**
     * Query map entries are passed unchanged, so the paging keys are whatever the caller puts in.
     */
    override fun invitationList(map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.InvitationModel>>> = accountApi.invitationList(map)

    override fun getCommissionList(map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.CommissionModel>>> = accountApi.getCommissionList(map)

    override fun getCommissionDetail(): Flowable<ApiResponse<com.solsavio.account.model.CommissionDetailModel>> = accountApi.getCommissionDetail()

    override fun getWithdrawalInfo(): Flowable<ApiResponse<com.solsavio.account.model.WithdrawalInfoModel>> = accountApi.getWithdrawalInfo()

    override fun submitWithdrawal(requestBody: RequestBody): Flowable<ApiResponse<Any>> = accountApi.submitWithdrawal(requestBody)

    /**
     * Withdrawal records may include null entries, because the page's item type is nullable.
     */
    override fun getWithdrawalList(map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.WithdrawalModel?>>> = accountApi.getWithdrawalList(map)
}
