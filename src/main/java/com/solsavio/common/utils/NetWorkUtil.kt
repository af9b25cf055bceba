/*
 * Answers connectivity questions through a singleton that lazily resolves the application context
 * and ConnectivityManager on first use. The four check methods each read the active network's
 * capabilities. getWifiEncryption builds on isWifiConnected and matches the connected access
 * point's BSSID against Wi-Fi scan results to read its security flags. isProxyEnabled reads only
 * JVM system properties.
 */
package com.solsavio.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.solsavio.base.utils.LogUtil
import com.solsavio.common.BaseApplication

@SuppressLint("MissingPermission")
object NetWorkUtil {
    private val context: Context by lazy {
        // The !! throws NullPointerException if this is first read before BaseApplication.instance
        // is set. After the first read, the lazy value stays cached.
        BaseApplication.instance?.applicationContext!!
    }

    private val manager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // 检查是否连接了 Wi-Fi
    @JvmStatic
    fun isWifiConnected(): Boolean {
        // If there is no active network, or its capabilities come back null, the check falls
        // through to false. The three checks below follow the same path.
        manager.activeNetwork?.let {
            val networkCapabilities = manager.getNetworkCapabilities(it)
            networkCapabilities?.let { status ->
                return status.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
        }
        return false
    }

    // 检查是否连接了移动数据
    @JvmStatic
    fun isCellularConnected(): Boolean {
        manager.activeNetwork?.let {
            val networkCapabilities = manager.getNetworkCapabilities(it)
            networkCapabilities?.let { status ->
                return status.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        }
        return false
    }

    // 检查是否连接了 VPN
    @JvmStatic
    fun isVpnConnected(): Boolean {
        manager.activeNetwork?.let {
            val networkCapabilities = manager.getNetworkCapabilities(it)
            networkCapabilities?.let { status ->
                return status.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        }
        return false
    }

    // 监测是否有可用的网络
    @JvmStatic
    fun isNetworkValidated(): Boolean {
        // VALIDATED means the system has confirmed internet access on the network. The transport
        // checks above only report the network's type.
        manager.activeNetwork?.let {
            val networkCapabilities = manager.getNetworkCapabilities(it)
            networkCapabilities?.let { status ->
                return status.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }
        return false
    }


    /**
     * 当前设备的wifi加密模式
     */
    @JvmStatic
    fun getWifiEncryption(): String {
        //没有wifi肯定没有加密
        if (!isWifiConnected()) return "NONE"
        //获取wifi管理器以及连接的这个wifi的信息
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = wifiManager.connectionInfo
        // If no scan result matches the connected BSSID, the loop ends and the method returns
        // NONE.
        val scanResults = wifiManager.scanResults
        //查找与当前连接的wifi的bssid相同的扫描结果

        scanResults.forEach { scanResult ->
            LogUtil.e(" \nconnectionInfo的ssid:" + connectionInfo.bssid + "\nscanResult的ssid:" + scanResult.BSSID + "\ncapabilities:" + scanResult.capabilities
            )

            if (scanResult.BSSID.contains(connectionInfo.bssid)) {

                val capabilities = scanResult.capabilities
                // The branches are substring matches, so their order decides the answer. WPA2 must
                // come before WPA, or every WPA2 network would be reported as WPA.
                return when {
                    capabilities.contains("WPA2-PSK") -> {
                        "WPA2-PSK"
                    }
                    capabilities.contains("WPA2") -> {
                        "WPA2"
                    }
                    capabilities.contains("WEP") -> {
                        "WEP"
                    }
                    capabilities.contains("WPA") -> {
                        "WPA"
                    }
                    else -> {
                        "NONE"
                    }
                }
            }
        }
        return "NONE"
    }

    /**
     * 检查是否设置了系统代理
     */
    @JvmStatic
    fun isProxyEnabled(): Boolean {
        val proxyHost = System.getProperty("http.proxyHost")
        // A proxy counts as enabled only with a non-empty host and a port other than -1. A missing
        // port becomes -1, and a non-numeric port makes toInt throw NumberFormatException.
        return !proxyHost.isNullOrEmpty() && (System.getProperty("http.proxyPort")?.toInt() ?: -1) != -1
    }
}
