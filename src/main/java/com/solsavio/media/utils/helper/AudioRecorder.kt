/*
 * Records 16-bit mono PCM from the microphone at 16000 Hz into a wav file. start creates the file
 * and a writer thread that reserves 44 bytes, appends samples while recording is true and then
 * writes the header. stop clears the flag, waits for the thread and releases the AudioRecord, so
 * the file is complete only after stop.
 */
package com.solsavio.media.utils.helper

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.solsavio.media.utils.MediaFileUtil
import java.io.File
import java.io.RandomAccessFile

/**
 * 录音: 麦克风的 16 位单声道 PCM 写入 wav 文件
 */
class AudioRecorder {

    private var record: AudioRecord? = null
    private var thread: Thread? = null

    /**
     * Volatile so the writer thread sees stop clearing it.
     */
    @Volatile
    private var recording = false

    /** 正在录制的文件 */
    var file: File? = null
        private set

    /** 开始录音 */
    @SuppressLint("MissingPermission")
    fun start() {
        // Buffer size in bytes, at least 2048 even when the reported minimum is smaller.
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(2048)
        val audio = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        val output = MediaFileUtil.createFile("3", "REC", "wav")
        record = audio
        file = output
        recording = true
        audio.startRecording()
        thread = Thread {
            // The 44 zero bytes reserve room for the header, which can be written only once the
            // data length is known.
            RandomAccessFile(output, "rw").use { raf ->
                raf.write(ByteArray(44))
                val buffer = ByteArray(size)
                while (recording) {
                    val count = audio.read(buffer, 0, buffer.size)
                    if (count > 0) raf.write(buffer, 0, count)
                }
                // The file length minus 44 is the sample byte count; one second of audio gives
                // 32000.
                writeHeader(raf, raf.length() - 44)
            }
        }.apply { start() }
    }

    /** 结束录音, 返回 wav 文件 */
    fun stop(): File? {
        recording = false
        // Joining before stop and release means the last read and the header write finish before
        // the recorder goes away.
        thread?.join()
        thread = null
        record?.run {
            stop()
            release()
        }
        record = null
        return file
    }

    private fun writeHeader(raf: RandomAccessFile, dataSize: Long) {
        // 16000 samples per second times 2 bytes per mono sample gives 32000 bytes per second.
        val byteRate = SAMPLE_RATE * 2
        raf.seek(0)
        raf.writeBytes("RIFF")
        // RandomAccessFile writes big-endian, so each number is byte-reversed into the
        // little-endian order wav uses. For 32000 data bytes, the RIFF size written here is 32036.
        raf.writeInt(Integer.reverseBytes((36 + dataSize).toInt()))
        raf.writeBytes("WAVEfmt ")
        raf.writeInt(Integer.reverseBytes(16))
        raf.writeShort(java.lang.Short.reverseBytes(1).toInt())
        raf.writeShort(java.lang.Short.reverseBytes(1).toInt())
        raf.writeInt(Integer.reverseBytes(SAMPLE_RATE))
        raf.writeInt(Integer.reverseBytes(byteRate))
        raf.writeShort(java.lang.Short.reverseBytes(2).toInt())
        raf.writeShort(java.lang.Short.reverseBytes(16).toInt())
        raf.writeBytes("data")
        raf.writeInt(Integer.reverseBytes(dataSize.toInt()))
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
