/*
 * Funnels an RxJava ResourceSubscriber's items and errors into one onResult(data, throwable)
 * callback. onNext passes the item with no throwable. onError tries to parse a Retrofit
 * HttpException's error body as ApiResponse and passes it with the throwable. Completion disposes
 * the subscription.
 */
package app.http.callback

import com.solsavio.common.utils.analysis.GsonUtil
import com.solsavio.common.http.repository.ApiResponse
import retrofit2.HttpException

abstract class BaseSubscriber<T> : io.reactivex.rxjava3.subscribers.ResourceSubscriber<T>() {
    /**
     * 返回结果回调
     */
    open fun onResult(data: T? = null, throwable: Throwable? = null) {}

    override fun onComplete() {
        if (!isDisposed) {
            dispose()
        }
    }

    final override fun onError(throwable: Throwable?) {
        try {
            //Retrofit中请求异常时，可以直接将异常返回值进行转成String后的到结果
            val httpException = if (throwable is HttpException) throwable else null
            val responseBody = httpException?.response()?.errorBody()
            if (responseBody != null) {
                val data = GsonUtil.fromJson(responseBody.string(), ApiResponse::class.java) as? T
                onResult(data, throwable)
            } else {
                onResult(null, throwable)
            }
        } catch (e: Exception) {
            // If reading or parsing fails, the caught exception is reported instead of the
            // original throwable.
            onResult(null, e)
        }
        // Calling onComplete here disposes the subscription after errors too.
        onComplete()
    }

    final override fun onNext(data: T) {
        onResult(data)
    }
}
