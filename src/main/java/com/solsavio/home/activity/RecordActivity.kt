/*
 * Audio variant of the shared recording flow. Locating and the pre-record check go through
 * RecordPresenter, and the AudioRecorder created with the page produces the file of type "3".
 */
package com.solsavio.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.home.presenter.RecordPresenter
import com.solsavio.media.utils.helper.AudioRecorder
import contract.RecordContract
import java.io.File

/**
 * 录音取证
 */
@Route(path = "/home/RecordActivity")
class RecordActivity : BaseRecordActivity(), RecordContract.View {

    private val presenter by lazy { createPresenter(RecordPresenter::class.java) }
    private val recorder = AudioRecorder()

    override val recordName = "录音"
    override val fileType = "3"

    override fun locate(auto: Boolean) = presenter.startLocating(auto)

    override fun startCheck(location: Boolean) = presenter.startRecording(location)

    /**
     * Recording is marked as started as soon as start() returns, with no permission round trip
     * like the screen variant has.
     */
    override fun startRecorder() {
        recorder.start()
        onRecordStarted()
    }

    override fun stopRecorder(): File? = recorder.stop()
}
