/*
 * Forwards the system ACTION_CLOSE_SYSTEM_DIALOGS broadcast to RxBus as an RxEvent with a fixed
 * action string; any other intent, or a null one, is ignored.
 */
package com.solsavio.media.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent

/**
 * 按下 home 键 (关闭系统对话框) 时通知录制页面停止录制
 */
class KeyEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_ACTION_CLOSE_SYSTEM_DIALOGS"))
        }
    }
}
