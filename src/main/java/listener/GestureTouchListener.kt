/*
 * Gesture listener for a detector on the recording's black mask; a double tap calls onRecordReset,
 * and the listener consumes that event.
 */
package listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 录制时黑屏遮罩的手势: 双击恢复屏幕
 */
class GestureTouchListener(context: Context, private val listener: RecordListener) :
    GestureDetector.SimpleOnGestureListener() {

    interface RecordListener {
        fun onRecordReset()
    }

    // 接收按下, 才能识别双击
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onDoubleTap(e: MotionEvent): Boolean {
        listener.onRecordReset()
        return true
    }
}
