package subscriber

import app.http.callback.ApiSubscriber

/**
 * 接口结果的回调, 同 ApiSubscriber
 */
abstract class SubscriberResult<T> : ApiSubscriber<T>()
