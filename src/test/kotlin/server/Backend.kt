package server

import android.os.Looper
import app.http.callback.ApiSubscriber
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.ApiResponse
import io.reactivex.rxjava3.core.Flowable
import org.robolectric.Shadows.shadowOf

/** The stand-in the tests share (the app's services keep the address they were made with): AppConfig points at it. */
object Backend {
    /**
     * Lazy, so the server starts once, on first use, and AppConfig points at it before any service
     * is made.
     */
    val standIn: StandIn by lazy {
        StandIn().also {
            it.start()
            AppConfig.baseUrl = it.baseUrl
            // Both addresses lead to the same server.
            AppConfig.secondaryUrl = it.baseUrl
        }
    }

    val state: State get() = standIn.state
}

/** What an ApiSubscriber was handed: onSuccess's data, or onMessageError's message. */
class Answer<T>(val data: T?, val error: String?)

/** Subscribes to an app call as the presenters do (answer on the main thread, an ApiSubscriber) and waits for it. */
fun <T> answerOf(call: Flowable<ApiResponse<T>>): Answer<T> {
    var answer: Answer<T>? = null
    /**
     * Answers are delivered on the main thread, so the loop below must idle the main looper for
     * them to arrive.
     */
    call.observeOn(BusSchedulers.mainThread()).subscribeWith(object : ApiSubscriber<T>() {
        override fun onSuccess(data: T?) {
            answer = Answer(data, null)
        }

        override fun onMessageError(throwable: Throwable?, message: String?) {
            // A null message becomes an empty one, so error is non-null whenever onMessageError
            // ran.
            answer = Answer(null, message ?: "")
        }
    })
    /**
     * Waits at most 10 s; no answer by then throws AssertionError.
     */
    val deadline = System.currentTimeMillis() + 10_000
    while (answer == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return answer ?: throw AssertionError("no answer")
}
