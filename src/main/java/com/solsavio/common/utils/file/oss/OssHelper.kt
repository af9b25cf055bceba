/*
 * Keeps per-user resumable upload records in a local database and works out where evidence files
 * sit on disk. The query methods filter by the current user id and return null when no user id is
 * set or the query throws. The setters change a record and write it back through the same lazily
 * created dao. deleteExcept removes records missing from a server list, along with their source
 * file and a sibling "_record" directory named the same way createRecordPath names it.
 * getEvidencePath picks among candidate storage roots by checking which file exists.
 */
package com.solsavio.common.utils.file.oss

import android.os.Environment
import android.text.TextUtils
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.BaseApplication
import com.solsavio.common.dao.ResumableDBDao
import com.solsavio.common.model.ResumableDB
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.AccountHelper
import config.AppPaths
import java.io.File

object OssHelper {

    /**
     * Created on first access; the !! throws there if the application instance's daoSession is
     * null.
     */
    private val dao: ResumableDBDao by lazy {
        BaseApplication.instance?.daoSession!!.resumableDBDao
    }

    @JvmStatic
    fun queryBySourcePath(sourcePath: String): ResumableDB? {
        // greenDAO's unique() throws when more than one row matches, and the catch turns that, or
        // any other failure, into null, the same result as an empty user id.
        return try {
            if (TextUtils.isEmpty(AccountHelper.getUserId())) null
            else dao.queryBuilder()
                .where(
                    ResumableDBDao.Properties.SourcePath.eq(sourcePath),
                    ResumableDBDao.Properties.UserId.eq(AccountHelper.getUserId())
                ).unique()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun queryAll(): MutableList<ResumableDB>? {
        return try {
            if (TextUtils.isEmpty(AccountHelper.getUserId())) null
            else dao.queryBuilder()
                .where(ResumableDBDao.Properties.UserId.eq(AccountHelper.getUserId()))
                .list()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 只保留 serverList 中的数据库记录，其余记录连同录制目录和源文件一并删除
     */
    @JvmStatic
    fun deleteExcept(serverList: MutableList<String>) {
        // A null result (no user id or a failed query) means nothing is deleted.
        val queryAll = queryAll() ?: return

        val toDel = mutableListOf<ResumableDB>()
        queryAll.forEach {
            if (!serverList.contains(it.sourcePath)) {
                toDel.add(it)
            }
        }
        toDel.forEach {
            deleteRecord(it)
            val saveFile = File(it.sourcePath)
            // Takes the text before the first dot, so "a.b.mp4" gives "a" and the directory
            // removed is "<parent>/a_record".
            val name = saveFile.name.split(".")[0]
            FileUtil.deleteFileByPath("${saveFile.parent}/${name}_record")
            FileUtil.deleteFile(it.sourcePath)
        }
    }


    @JvmStatic
    fun isCompleted(model: ResumableDB?): Boolean {
        // A missing record counts as completed, while isSubmitted treats a missing record as not
        // submitted.
        return model?.isComplete ?: true
    }

    @JvmStatic
    fun setComplete(model: ResumableDB, isComplete: Boolean = false) {
        model.isComplete = isComplete
        dao.update(model)
    }

    @JvmStatic
    fun setSubmit(model: ResumableDB, isSubmit: Boolean = true) {
        model.isSubmit = isSubmit
        dao.update(model)
    }

    // 查询是否已上传
    @JvmStatic
    fun isSubmitted(model: ResumableDB?): Boolean {
        return model?.isSubmit ?: false
    }
    
    @JvmStatic
    fun setAllSubmitted(isUpload: Boolean = false) {
        // loadAll is not filtered by user, so every stored row is updated, each with its own
        // update call.
        dao.loadAll().forEach {
            setSubmit(it, isUpload)
        }
    }

    /**
     * 设置附加信息 extras
     */
    @JvmStatic
    fun setExtras(model: ResumableDB, extras: String) {
        model.extras = extras
        dao.update(model)
    }

    @JvmStatic
    fun saveRecord(model: ResumableDB?) {
        if (model != null)
            // insertOrReplace overwrites any row with the same key, and a null model is ignored.
            dao.insertOrReplace(model)
    }

    @JvmStatic
    fun deleteRecord(model: ResumableDB) {
        dao.delete(model)
    }

    @JvmStatic
    fun deleteById(id: String) {
        dao.deleteByKey(id)
    }

    // 获取文件的oss上传结果的url
    @JvmStatic
    fun getOssUrl(model: ResumableDB?): String {
        return model?.ossUrl ?: ""
    }

    @JvmStatic
    fun getEvidencePath(type: String, title: String): String{
        // Type "2" on public storage checks Pictures/尚存/Video/title first, then falls back to
        // APP_PATH/证据文件/<uid>/录像取证/title. Any type other than "1" to "3" maps to 录屏 or Screen.
        return if(AppConfig.isPublicStorage()){
            val newEvidencePath = getPathByAppType(type, title)
            if (File(newEvidencePath).exists()) {
                newEvidencePath
            } else {
                "${AppPaths.APP_PATH}/证据文件/${AccountHelper.getUserId()}/${
                    when (type) {
                        "1" -> "拍照"
                        "2" -> "录像"
                        "3" -> "录音"
                        else -> "录屏"
                    }
                }取证/$title"
            }
        }else{
            // The three candidates below differ only in their root. The fallback is appPath even
            // when it does not exist either.
            val appPath = "${AppPaths.APP_PATH}/证据文件/${AccountHelper.getUserId()}/${
                when (type) {
                    "1" -> "拍照"
                    "2" -> "录像"
                    "3" -> "录音"
                    else -> "录屏"
                }
            }取证/$title"
            val mobilePath =
                "${AppPaths.MOBILE_PATH}/证据文件/${AccountHelper.getUserId()}/${
                    when (type) {
                        "1" -> "拍照"
                        "2" -> "录像"
                        "3" -> "录音"
                        else -> "录屏"
                    }
                }取证/$title"

            val newPath =
                "${AppPaths.NEW_PATH}/证据文件/${AccountHelper.getUserId()}/${
                    when (type) {
                        "1" -> "拍照"
                        "2" -> "录像"
                        "3" -> "录音"
                        else -> "录屏"
                    }
                }取证/$title"

            // 判断文件是否处于 newPath 路径下，如果是则取 newPath，否则依次取 mobilePath、appPath
            if (File(newPath).exists()) {
                newPath
            } else{
                if (File(mobilePath).exists()) {
                    mobilePath
                } else {
                    appPath
                }
            }
        }

    }

    @JvmStatic
    fun getPathByAppType(appType: String, title: String): String{
        // Uses the same type codes as getEvidencePath.
        return when(appType){
            "1" -> getPublicSavePath("Photo", title)
            "2" -> getPublicSavePath("Video", title)
            "3" -> getPublicSavePath("Audio", title)
            else -> getPublicSavePath("Screen", title)
        }
    }

    /**
     * 获取公开保存路径：Pictures/尚存/type/title
     */
    @JvmStatic
    fun getPublicSavePath(type: String, title: String): String =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path}/尚存/${type}/${title}"

    @JvmStatic
    fun createRecordPath(albumPath: String): String {
        val name = File(albumPath).name.split(".")[0]
        // The parent of ".../<uid>/选择的文件" is the user folder, so albumPath "/x/clip.mp4" gives
        // APP_PATH/证据文件/<uid>/clip_record.
        val bigVideoPath = "${File("${AppPaths.APP_PATH}/证据文件/${AccountHelper.getUserId()}/选择的文件").parent}/${name}_record"
        val bigVideoPathFile = File(bigVideoPath)
        if (!bigVideoPathFile.exists()) {
            // mkdirs also creates missing parent directories.
            bigVideoPathFile.mkdirs()
        }
        return bigVideoPath
    }
}
