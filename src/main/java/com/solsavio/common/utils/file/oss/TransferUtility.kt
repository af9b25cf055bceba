/*
 * Adds a TransferUtility extension that removes the stored part records of the transfer with the
 * id mainId, reaching non-public SDK members through reflection. It gets the database helper and
 * its transferDBBase, builds the parts URI for mainId, and queries every row under it. Each _id is
 * passed to deleteTransferRecords and collected to log a count. Any exception, including a member
 * that cannot be found, is printed and swallowed, so deletion stops at that point without telling
 * the caller.
 */
package com.solsavio.common.utils.file.oss

import android.database.Cursor
import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.solsavio.base.utils.LogUtil

fun TransferUtility.deleteAllByMainId(mainId: Int) {
    try {
        // 获取 TransferUtility 内部的 transferDBBase
        val getDbUtilMethod = this.javaClass.getDeclaredMethod("getDbUtil")
        getDbUtilMethod.isAccessible = true
        val dbUtil = getDbUtilMethod.invoke(this)

        val transferDBBaseField = dbUtil.javaClass.getDeclaredField("transferDBBase")
        transferDBBaseField.isAccessible = true
        val transferDBBase = transferDBBaseField.get(dbUtil)

        // 获取PartUri方法
        val getPartUriMethod = dbUtil.javaClass.getMethod("getPartUri", Int::class.java)
        getPartUriMethod.isAccessible = true
        // getPartUri(mainId) gives the URI whose rows are the parts of that one transfer.
        val partUri = getPartUriMethod.invoke(dbUtil, mainId) as Uri

        // 步骤2: 获取要删除的 part IDs
        val queryMethod = transferDBBase.javaClass.getMethod(
            "query",
            Uri::class.java,
            Array<String>::class.java,
            String::class.java,
            Array<String>::class.java,
            String::class.java
        )
        queryMethod.isAccessible = true
        val cursor =
            queryMethod.invoke(transferDBBase, partUri, null, null, null, null) as Cursor
        val deleteMethod =
            dbUtil.javaClass.getMethod("deleteTransferRecords", Int::class.java)
        deleteMethod.isAccessible = true

        // 步骤3: 批量删除 parts
        val ids = mutableListOf<Int>()
        while (cursor.moveToNext()) {
            val idColumnIndex = cursor.getColumnIndexOrThrow("_id")
            val transferPartId = cursor.getInt(idColumnIndex)
            ids.add(transferPartId)
            // Each part is deleted as soon as it is read, so three rows lead to three delete
            // calls.
            deleteMethod.invoke(dbUtil, transferPartId)
        }
        cursor.close()

        // The log shows how many parts were deleted for this mainId.
        LogUtil.log("上传部分deleteAllByMainId ids:${ids.size}  id:$mainId")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
