package com.solsavio.account.subscribe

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable as m_2

interface AccountApi {

    /**
     * 登录: 手机号与密码, 或手机号与短信验证码
     */
    @POST("swallow-user/login")
    fun login(@Body requestBody: RequestBody): m_2<ApiResponse<UserModel>>

    /**
     * 注册
     */
    @POST("swallow-user/register")
    fun register(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 发送短信验证码, sendType: 0 登录, 1 注册, 2 重置密码
     */
    @POST("swallow-user/sms/send")
    fun sendCode(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 校验图形验证码
     */
    @POST("swallow-user/captcha/check")
    fun verifyCode(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 获取图形验证码
     */
    @GET("swallow-user/captcha")
    fun getMsgCode(): m_2<ApiResponse<UserMsgCodeModel>>

    /**
     * 重置密码
     */
    @POST("swallow-user/password/reset")
    fun resetPassword(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 当前账号的身份列表
     */
    @GET("swallow-user/roles")
    fun getUserRoles(): m_2<ApiResponse<List<UserRoleModel>>>

    /**
     * 以所选身份登录, 返回该身份的用户
     */
    @GET("swallow-user/role/{userId}")
    fun getUserInfo(@Path("userId") userId: String): m_2<ApiResponse<UserModel>>

    /**
     * 当前登录用户的信息
     */
    @GET("swallow-user/user/info")
    fun getUserInfo(): m_2<ApiResponse<UserInfoModel>>

    /**
     * 实名认证状态
     */
    @GET("swallow-user/auth/info")
    fun getAuthInfo(): m_2<ApiResponse<AuthModel>>

    /**
     * 保全币余额
     */
    @GET("swallow/coin/balance")
    fun getBalance(): m_2<ApiResponse<Long>>

    /**
     * 子账号所属主账号的信息
     */
    @GET("swallow-user/main/info")
    fun getMainInfo(): m_2<ApiResponse<MainInfoModel>>

    /**
     * 未读消息数
     */
    @GET("swallow/news/unread")
    fun getMessageCount(): m_2<ApiResponse<Int>>

    /**
     * 放弃企业认证
     */
    @PUT("swallow-user/auth/company/abandon")
    fun giveUpCompanyAuth(): m_2<ApiResponse<Any>>

    /**
     * 消息分页列表
     */
    @POST("swallow/news/page")
    fun getMessageList(@Body requestBody: RequestBody): m_2<ApiResponse<PageModel<MessageModel?>?>>

    /**
     * 标记消息已读
     */
    @GET("swallow/news/read")
    fun readMessage(@QueryMap map: Map<String, String>): m_2<ApiResponse<Any?>>

    /**
     * 删除所选或全部消息
     */
    @POST("swallow/news/delete")
    fun deleteMessages(@Body requestBody: RequestBody): m_2<ApiResponse<Any?>>

    /**
     * 意见反馈
     */
    @POST("swallow/feedback")
    fun submitFeedback(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 申请成为 KOL
     */
    @POST("swallow-user/kol/apply")
    fun submitCertification(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 我的邀请码
     */
    @GET("swallow-user/kol/invite-code")
    fun getInviteCode(): m_2<ApiResponse<String>>

    /**
     * 邀请记录
     */
    @GET("swallow-user/kol/invitations")
    fun invitationList(@retrofit2.http.QueryMap map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.InvitationModel>>>

    /**
     * 佣金记录
     */
    @GET("swallow-user/kol/commissions")
    fun getCommissionList(@retrofit2.http.QueryMap map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.CommissionModel>>>

    /**
     * 佣金汇总
     */
    @GET("swallow-user/kol/commission/detail")
    fun getCommissionDetail(): m_2<ApiResponse<com.solsavio.account.model.CommissionDetailModel>>

    /**
     * 可提现信息
     */
    @GET("swallow-user/kol/withdrawal/info")
    fun getWithdrawalInfo(): m_2<ApiResponse<com.solsavio.account.model.WithdrawalInfoModel>>

    /**
     * 申请提现
     */
    @POST("swallow-user/kol/withdrawal")
    fun submitWithdrawal(@Body requestBody: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 提现记录
     */
    @GET("swallow-user/kol/withdrawals")
    fun getWithdrawalList(@retrofit2.http.QueryMap map: Map<String, String>): m_2<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.WithdrawalModel?>>>
}
