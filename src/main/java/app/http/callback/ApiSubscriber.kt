/*
 * Unwraps the ApiResponse that BaseSubscriber hands to onResult and routes it by statusCode.
 * "000000" passes the inner data to onSuccess. Any other code goes to onCodeError, which by
 * default forwards to onMessageError. onStart also fires onRequestStart.
 */
package app.http.callback

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.utils.helper.AccountHelper

/**
 * describe:转化Subscriber 返回Data 数据
 */
abstract class ApiSubscriber<T> : BaseSubscriber<ApiResponse<T>>() {

    /**
     *data 数据时回调
     */
    open fun onSuccess(data : T?) {}

    /**
     * 请求开始时回调
     */
    open fun onRequestStart() {}

    override fun onStart() {
        super.onStart()
        onRequestStart()
    }

    /**
     * 返回错误信息回调
     */
    open fun onMessageError(throwable : Throwable? , message : String?) {}

    /**
     * 状态码错误或无返回时回调
     */
    open fun onCodeError(throwable : Throwable? , message : String? , code : String?) {
        onMessageError(throwable , message)
    }

    /**
     * 返回数据的回调方法
     */
    final override fun onResult(data : ApiResponse<T>? , throwable : Throwable?) {
        // A null response means onError found no error body to parse, so onCodeError gets empty
        // message and code.
        data?.let {
            val msg = it.errorMessage
            when (val code = it.statusCode) {
                "000000" -> {
                    //成功
                    onSuccess(it.data)
                }

                else -> {
                    //失败
                    if (code == "500002") {
                        // Code 500002 signs the account out before onCodeError runs.
                        AccountHelper.signOut()
                    }
                    onCodeError(throwable , msg , code)
                }
            }
        } ?: onCodeError(throwable , "" , "")
    }
}
