/*
 * Retrofit declaration of the account, message, certification and KOL endpoints that
 * AccountSubscribe forwards to. Every method returns a Flowable of ApiResponse wrapping the
 * payload; calls whose payload is not read use Any or Any?. Paths are relative and resolve against
 * the base URL of the Retrofit instance that builds the service. Bodies arrive as prebuilt
 * RequestBody values, so the caller decides their content. List endpoints take their parameters
 * either in a body or as a query map.
 */
package com.solsavio.account.subscribe

import com.solsavio.account.model.CertModel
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
import io.reactivex.rxjava3.core.Flowable

interface AccountApi {

    /**
     * 登录: 手机号与密码, 或手机号与短信验证码
     */
    @POST("swallow-user/login")
    fun login(@Body requestBody: RequestBody): Flowable<ApiResponse<UserModel>>

    /**
     * 注册
     */
    @POST("swallow-user/register")
    fun register(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 发送短信验证码, sendType: 0 登录, 1 注册, 2 重置密码
     */
    @POST("swallow-user/sms/send")
    fun sendCode(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 校验图形验证码
     */
    @POST("swallow-user/captcha/check")
    fun verifyCode(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 获取图形验证码
     */
    @GET("swallow-user/captcha")
    fun getMsgCode(): Flowable<ApiResponse<UserMsgCodeModel>>

    /**
     * 重置密码
     */
    @POST("swallow-user/password/reset")
    fun resetPassword(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 当前账号的身份列表
     */
    @GET("swallow-user/roles")
    fun getUserRoles(): Flowable<ApiResponse<List<UserRoleModel>>>

    /**
     * 以所选身份登录, 返回该身份的用户
     */
    @GET("swallow-user/role/{userId}")
    fun getUserInfo(@Path("userId") userId: String): Flowable<ApiResponse<UserModel>>

    /**
     * 当前登录用户的信息
     */
    @GET("swallow-user/user/info")
    fun getUserInfo(): Flowable<ApiResponse<UserInfoModel>>

    /**
     * 实名认证状态
     */
    @GET("swallow-user/auth/info")
    fun getAuthInfo(): Flowable<ApiResponse<AuthModel>>

    /**
     * 保全币余额
     */
    @GET("swallow/coin/balance")
    fun getBalance(): Flowable<ApiResponse<Long>>

    /**
     * 子账号所属主账号的信息
     */
    @GET("swallow-user/main/info")
    fun getMainInfo(): Flowable<ApiResponse<MainInfoModel>>

    /**
     * 未读消息数
     */
    @GET("swallow/news/unread")
    fun getMessageCount(): Flowable<ApiResponse<Int>>

    /**
     * 放弃企业认证
     */
    @PUT("swallow-user/auth/company/abandon")
    fun giveUpCompanyAuth(): Flowable<ApiResponse<Any>>

    /**
     * 消息分页列表
     */
    @POST("swallow/news/page")
    fun getMessageList(@Body requestBody: RequestBody): Flowable<ApiResponse<PageModel<MessageModel?>?>>

    /**
     * 标记消息已读
     */
    @GET("swallow/news/read")
    fun readMessage(@QueryMap map: Map<String, String>): Flowable<ApiResponse<Any?>>

    /**
     * 删除所选或全部消息
     */
    @POST("swallow/news/delete")
    fun deleteMessages(@Body requestBody: RequestBody): Flowable<ApiResponse<Any?>>

    /**
     * 意见反馈
     */
    @POST("swallow/feedback")
    fun submitFeedback(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 实名认证: 个人 (type 0) 或企业法人 (type 1) 信息与身份证照片
     */
    @POST("swallow-user/certification")
    fun certify(@Body requestBody: RequestBody): Flowable<ApiResponse<CertModel>>

    /**
     * 企业认证: 企业信息与证明文件
     */
    @POST("swallow-user/certification/corporate")
    fun certifyCorporate(@Body requestBody: RequestBody): Flowable<ApiResponse<Any?>>

    /**
     * 申请成为 KOL
     */
    @POST("swallow-user/kol/apply")
    fun submitCertification(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 我的邀请码
     */
    @GET("swallow-user/kol/invite-code")
    fun getInviteCode(): Flowable<ApiResponse<String>>

    /**
     * 邀请记录
     */
    @GET("swallow-user/kol/invitations")
    fun invitationList(@retrofit2.http.QueryMap map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.InvitationModel>>>

    /**
     * 佣金记录
     */
    @GET("swallow-user/kol/commissions")
    fun getCommissionList(@retrofit2.http.QueryMap map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.CommissionModel>>>

    /**
     * 佣金汇总
     */
    @GET("swallow-user/kol/commission/detail")
    fun getCommissionDetail(): Flowable<ApiResponse<com.solsavio.account.model.CommissionDetailModel>>

    /**
     * 可提现信息
     */
    @GET("swallow-user/kol/withdrawal/info")
    fun getWithdrawalInfo(): Flowable<ApiResponse<com.solsavio.account.model.WithdrawalInfoModel>>

    /**
     * 申请提现
     */
    @POST("swallow-user/kol/withdrawal")
    fun submitWithdrawal(@Body requestBody: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 提现记录
     */
    @GET("swallow-user/kol/withdrawals")
    fun getWithdrawalList(@retrofit2.http.QueryMap map: Map<String, String>): Flowable<ApiResponse<com.solsavio.common.model.PageModel<com.solsavio.account.model.WithdrawalModel?>>>
}
