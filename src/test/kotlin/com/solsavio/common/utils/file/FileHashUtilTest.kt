/*
 * Checks that FileHashUtil hashes file content. "abc" gives a fixed 64-character hex digest, hash
 * and fileHash agree, and the digest changes once a byte is appended.
 */
package com.solsavio.common.utils.file

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileHashUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun hashesTheFileContent() {
        val file = folder.newFile("a.txt").apply { writeText("abc") }
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", FileHashUtil.hash(file))
        // Larger than one read buffer, and the same digest under the name the chain upload calls
        val big = folder.newFile("b.bin").apply { writeBytes(ByteArray(20000) { (it % 251).toByte() }) }
        val before = FileHashUtil.hash(big)
        assertEquals(before, FileHashUtil.fileHash(big))
        big.appendBytes(byteArrayOf(1))
        // One more byte at the end changes the digest, so the last bytes of the file count.
        assertNotEquals(before, FileHashUtil.fileHash(big))
    }
}
