/*
 * Splits the combined onResult into onSuccess for a non-null value and onFailure otherwise,
 * passing the throwable, which may be null.
 */
package app.http.callback

/**
 * 返回单值得处理
 * RxJava Subscriber
 */
abstract class ValueSubscriber<T> : BaseSubscriber<T>() {

    /**
     * 返回存在时回调
     */
    abstract fun onSuccess(data: T?)

    /**
     * 返回问题构成的异常回调
     */
    abstract fun onFailure(throwable: Throwable?)

    override fun onResult(data: T?, throwable: Throwable?) {
        if (data != null) {
            onSuccess(data)
        } else {
            onFailure(throwable)
        }
    }
}
