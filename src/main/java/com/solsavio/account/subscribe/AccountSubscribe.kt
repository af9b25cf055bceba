package com.solsavio.account.subscribe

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
import io.reactivex.rxjava3.core.Flowable as m_2

object AccountSubscribe : AccountApi {
    private val accountApi: AccountApi by lazy { RetrofitFactory.instance.createCommonService(AccountApi::class.java) }

    override fun login(requestBody: RequestBody): m_2<ApiResponse<UserModel>> {
        return accountApi.login(requestBody)
    }

    override fun register(requestBody: RequestBody): m_2<ApiResponse<Any>> {
        return accountApi.register(requestBody)
    }

    override fun sendCode(requestBody: RequestBody): m_2<ApiResponse<Any>> {
        return accountApi.sendCode(requestBody)
    }

    /** 注册页发送验证码 */
    fun sendVerifyCode(requestBody: RequestBody): m_2<ApiResponse<Any>> = sendCode(requestBody)

    /** 重置密码页发送验证码 */
    fun sendSmsCode(requestBody: RequestBody): m_2<ApiResponse<Any>> = sendCode(requestBody)

    override fun verifyCode(requestBody: RequestBody): m_2<ApiResponse<Any>> {
        return accountApi.verifyCode(requestBody)
    }

    fun checkPicCode(requestBody: RequestBody): m_2<ApiResponse<Any>> = verifyCode(requestBody)

    fun checkCode(requestBody: RequestBody): m_2<ApiResponse<Any>> = verifyCode(requestBody)

    override fun getMsgCode(): m_2<ApiResponse<UserMsgCodeModel>> {
        return accountApi.getMsgCode()
    }

    fun fetchUserMsgCode(): m_2<ApiResponse<UserMsgCodeModel>> = getMsgCode()

    fun getUserMsgCode(): m_2<ApiResponse<UserMsgCodeModel>> = getMsgCode()

    override fun resetPassword(requestBody: RequestBody): m_2<ApiResponse<Any>> {
        return accountApi.resetPassword(requestBody)
    }

    override fun getUserRoles(): m_2<ApiResponse<List<UserRoleModel>>> {
        return accountApi.getUserRoles()
    }

    override fun getUserInfo(userId: String): m_2<ApiResponse<UserModel>> {
        return accountApi.getUserInfo(userId)
    }

    override fun getUserInfo(): m_2<ApiResponse<UserInfoModel>> {
        return accountApi.getUserInfo()
    }

    override fun getAuthInfo(): m_2<ApiResponse<AuthModel>> {
        return accountApi.getAuthInfo()
    }

    override fun getBalance(): m_2<ApiResponse<Long>> {
        return accountApi.getBalance()
    }

    override fun getMainInfo(): m_2<ApiResponse<MainInfoModel>> {
        return accountApi.getMainInfo()
    }

    override fun getMessageCount(): m_2<ApiResponse<Int>> {
        return accountApi.getMessageCount()
    }

    override fun giveUpCompanyAuth(): m_2<ApiResponse<Any>> {
        return accountApi.giveUpCompanyAuth()
    }

    override fun getMessageList(requestBody: RequestBody): m_2<ApiResponse<PageModel<MessageModel?>?>> {
        return accountApi.getMessageList(requestBody)
    }

    override fun readMessage(map: Map<String, String>): m_2<ApiResponse<Any?>> {
        return accountApi.readMessage(map)
    }

    override fun deleteMessages(requestBody: RequestBody): m_2<ApiResponse<Any?>> {
        return accountApi.deleteMessages(requestBody)
    }

    override fun submitFeedback(requestBody: RequestBody): m_2<ApiResponse<Any>> {
        return accountApi.submitFeedback(requestBody)
    }

    override fun submitCertification(requestBody: RequestBody): m_2<ApiResponse<Any>> = accountApi.submitCertification(requestBody)

    override fun getInviteCode(): m_2<ApiResponse<String>> = accountApi.getInviteCode()

    override fun invitationList(map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.InvitationModel>>> = accountApi.invitationList(map)

    override fun getCommissionList(map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.CommissionModel>>> = accountApi.getCommissionList(map)

    override fun getCommissionDetail(): m_2<ApiResponse<com.solsavio.account.model.CommissionDetailModel>> = accountApi.getCommissionDetail()

    override fun getWithdrawalInfo(): m_2<ApiResponse<com.solsavio.account.model.WithdrawalInfoModel>> = accountApi.getWithdrawalInfo()

    override fun submitWithdrawal(requestBody: RequestBody): m_2<ApiResponse<Any>> = accountApi.submitWithdrawal(requestBody)

    override fun getWithdrawalList(map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.WithdrawalModel?>>> = accountApi.getWithdrawalList(map)
}
