/*
 * Formats a byte count with 1024-based units and two decimals, using Locale.US so the separator is
 * a dot. For example, 1536 gives 1.50KB and 500 gives 500B.
 */
package com.solsavio.base.utils

import java.util.Locale

/**
 * 文件大小的显示文本
 */
object FileSizeUtil {

    @JvmStatic
    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024)
        else -> String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024)
    }
}
