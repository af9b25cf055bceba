/*
 * Hosts the main screen: a pager tied to a three-item bottom menu, plus a badge view on tablets. A
 * mobile-status flag on modelBuilder is set false at setup, set true when a tab other than the
 * first is picked, and set from bus events. RxBus actions can also switch pages from elsewhere.
 * onStart resets the OSS client once more than five whole minutes have passed since the stored
 * time.
 */
package com.solsavio.baoquan.activity

import adapter.PagerAdapter
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.ServiceSettings
import com.solsavio.baoquan.R
import com.solsavio.baoquan.databinding.ActivityMainBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.bus.RxBus
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.common.utils.helper.NavigationHelper
import me.jessyan.autosize.AutoSizeCompat
import router.extension.navigation

@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private var isExit = false

    /**
     * Density is re-adapted on every call, so every resource lookup through this activity sees the
     * adjusted values.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initView() {
        super.initView()

        // Leftover OSS work is cancelled before the pages are built, and the mobile-status flag
        // starts false.
        OssFactory.getInstance().cancel()
        modelBuilder.setMobileStatus(false)
        binding.pfContent.adapter = PagerAdapter(this)
        // The order of the id list sets the page index: home is 0, evidence 1 and account 2, which
        // are the indexes selectPage uses below.
        NavigationHelper.bind(
            binding.pfContent,
            binding.bnvMenu,
            arrayListOf(
                R.id.navigation_home,
                R.id.navigation_evidence,
                R.id.navigation_account
            )
        )
        if (AppConfig.isTablet()) {
            NavigationHelper.addItemView(R.layout.view_menu_badge)
        }

        // The map SDK's privacy notice is marked shown and agreed before its services are used.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        OssFactory.getInstance().pause()
    }

    // Back has to be pressed twice within two seconds to leave
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed, and other keys return false. The 2000 ms timer clears
        // isExit, so a press after that counts as a first press again.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true
                showToast(getString(R.string.toast_exit))
                CountdownTimer.schedule(object : CountdownTimer.TimerCallback {
                    override fun run() {
                        this@MainActivity.isExit = false
                    }
                }, 2000)
            } else {
                this@MainActivity.finish()
            }
            true
        } else {
            false
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After the system restores this screen, control is sent to the /app/StartActivity route.
        navigation("/app/StartActivity").finish()
    }

    override fun onStart() {
        super.onStart()

        val lastTime = ConfigHelper.getLong("keyAppRefreshOssKey")
        val currentTime = System.currentTimeMillis()
        // -1 is treated as no stored time, so the first start only records the current time.
        if (lastTime == -1L) {
            ConfigHelper.putLong("keyAppRefreshOssKey", currentTime)
        } else {
            // Integer division truncates: 5 min 59 s gives 5 minutes and changes nothing. 6 min
            // gives 360 s, which is 6 minutes, so the time is reset and the OSS client is
            // cancelled.
            val seconds = (currentTime - lastTime) / 1000
            val minutes = seconds / 60
            if (minutes > 5) {
                ConfigHelper.putLong("keyAppRefreshOssKey", currentTime)
                OssFactory.getInstance().cancel()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // The subscription is registered through addDisposable, and unknown actions are ignored.
        addDisposable(RxBus.getInstance().subscribe { event ->
            when (event.action) {
                "com.sqkj.sxevidence.APP_EVIDENCE_CURRENT" -> {
                    NavigationHelper.selectPage(1)
                }
                "com.sqkj.sxevidence.APP_USER_SWITCH" -> {
                    NavigationHelper.selectPage(0)
                }
                "com.sqkj.sxevidence.APP_MOBILE_STATUS" -> {
                    this@MainActivity.modelBuilder.setMobileStatus(event.getBoolean(defValue = false))
                }
            }
        })

        NavigationHelper.setItemSelectedListener(object : NavigationHelper.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // Selecting the first tab leaves the flag as it is.
                if (position != 0) {
                    this@MainActivity.modelBuilder.setMobileStatus(true)
                }
            }
        })
    }
}
