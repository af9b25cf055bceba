/*
 * Application subclass that sets up process-wide libraries at startup and exposes itself and a DAO
 * session to other code. onCreate stores the instance before initComponents runs. initComponents
 * configures screen units, the album picker, routing, MMKV and ConfigHelper, chooses a file upload
 * strategy from AppConfig, opens the database session, and finally calls initX5. initX5 is public,
 * so it can be called again after startup.
 */
package com.solsavio.common

import android.annotation.SuppressLint
import android.app.Application
import android.database.sqlite.SQLiteOpenHelper
import callback.AppActivityLifecycleCallbacks
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssFileUploadFactory
import com.solsavio.common.utils.file.oss.OssStrategyLocal
import com.solsavio.common.utils.helper.ConfigHelper
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import constant.Constants
import com.solsavio.common.dao.DaoMaster
import com.solsavio.common.dao.DaoSession
import com.solsavio.common.dao.DbOpenHelper
import app.imageloader.GlideAlbumLoader
import java.util.Locale
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import startup.Router

@SuppressLint("MissingPermission")
open class BaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
        set
    }

    /**
     * Null until initComponents opens the database; which file it uses depends on AppConfig.isOes.
     */
    var daoSession: DaoSession? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        initComponents()
    }

    private fun initComponents() {
        // 关闭dp和sp，副单位使用mm
        AutoSizeConfig.getInstance()
            .unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM)

        // AlbumConfig
        val albumConfig = AlbumConfig.newBuilder(this)
            .setAlbumLoader(GlideAlbumLoader())
            .setLocale(Locale.CHINA)
            .build()
        Album.initialize(albumConfig)

        // Router
        Router.initialize(this)

        // MMKV
        MMKV.initialize(this)

        // 初始化全局常量配置
        ConfigHelper.initialize(this)

        // Intranet or private deployments take precedence and use local storage even when isOes is
        // also true; otherwise OES builds use OssFileUploadFactory and all others use
        // HuaweiOssFactory.
        if (AppConfig.isIntranet() || AppConfig.isPrivateDeploy()) {
            // 使用本地存储oss
            OssFactory.getInstance().setFileUploadFactory(OssStrategyLocal())
        } else {
            if (AppConfig.isOes()) {
                OssFactory.getInstance().setFileUploadFactory(OssFileUploadFactory())
            } else {
                OssFactory.getInstance().setFileUploadFactory(HuaweiOssFactory())
            }
        }

        // 默认取消oss通道
        OssFactory.getInstance().cancel()

        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())

        if (AppConfig.isOes()) {
            // OES builds open oes.db for writing through DbOpenHelper; other builds open
            // baoquan.db through DaoMaster.DevOpenHelper.
            val helper: SQLiteOpenHelper = DbOpenHelper(this, "oes.db", null)
            daoSession = DaoMaster(helper.writableDatabase).newSession()
        } else {
            val db = DaoMaster.DevOpenHelper(this, "baoquan.db", null).readableDb
            daoSession = DaoMaster(db).newSession()
        }

        initX5()
    }

    /**
     * 配置x5
     */
    fun initX5() {
        // Does nothing until ConfigHelper reports keyInitial as true, so X5,
        // Constants.initialValue and analytics all stay uninitialized until then.
        if (ConfigHelper.getBoolean("keyInitial")) {
            QbSdk.initX5Environment(applicationContext, null)
            Constants.initialValue = ConfigHelper.getInitialValue()
            initUmeng()
        }
    }

    /**
     * 初始化友盟
     */
    private fun initUmeng() {
        if (AppConfig.isBaoquan()) {
            // Only the channel argument differs between the two branches.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "baoquan", UMConfigure.DEVICE_TYPE_PHONE, "")
        } else {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "standard", UMConfigure.DEVICE_TYPE_PHONE, "")
        }
        // 页面采用自动统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Reports consent as granted; this runs only after the keyInitial check in initX5 has
        // passed.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true)
    }

}
