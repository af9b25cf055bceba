/*
 * Keeps the Uri as a string, so the bean stays serializable, and parses it again on every read of
 * uri.
 */
package com.solsavio.common.imageloader.album

import android.net.Uri
import java.io.Serializable

/**
 * 相册选中的媒体文件：路径与内容 Uri（Uri 以字符串保存，可随页面参数序列化）
 */
data class MediaBean(val path: String, private val uriString: String? = null) : Serializable {
    /**
     * A null Uri leaves uriString null, so uri then reads null.
     */
    constructor(path: String, uri: Uri?) : this(path, uri?.toString())

    val uri: Uri?
        get() = uriString?.let { Uri.parse(it) }
}
