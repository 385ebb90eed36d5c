/*
 * Sets up app-wide services, but only in the app's main process. attachBaseContext publishes the
 * instance before onCreate runs, so code reached from onCreate can read InstanceHolder.instance.
 * onCreate checks whether the current process name equals the package name and caches the answer
 * in the companion. Only when it does, onCreate sets up the ad manager and its config, Umeng
 * pre-init, AutoSize, Toaster, MMKV, XLog and the crash handler. readProcessName covers Android
 * versions that lack Application.getProcessName.
 */
package com.ralberex.calendar.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.multidex.MultiDexApplication
import app.elnoto.AdConfig
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.HotSplashActivity
import com.ralberex.calendar.SplashActivity
import com.ralberex.luckcalendar.R
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.ralberex.calendar.utils.ChannelUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig

class AppApplication : MultiDexApplication() {
    companion object InstanceHolder {
        /**
         * Delegates.notNull throws if this is read before attachBaseContext assigns it.
         */
        var instance: AppApplication by Delegates.notNull()
            private set

        /**
         * -1 means not yet checked, 1 means main process and 0 means another process. It lives in
         * the companion, so the check runs once per process.
         */
        private var mainProcessFlag: Byte = -1
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        if (mainProcessFlag == (-1).toByte()) {
            // 在Application的onCreate()中区分当前进程。
            val isMainProcess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Application.getProcessName needs API 28; older versions read /proc instead.
                packageName == Application.getProcessName()
            } else {
                packageName == readProcessName()
            }
            mainProcessFlag = if (isMainProcess) 1 else 0
        }
        if (mainProcessFlag == 1.toByte()) {
            AdManager.instance.init(this)
            // 广告配置在任何广告调用之前设置：广告位 id 沿用 AdConfig 的占位默认值，暂无 oaid
            AdManager.instance.adConfig = AdConfig(
                appName = getString(R.string.app_name), channel = ChannelUtils.getChannel(), oaid = "",
                appPackageName = packageName, hotSplashClassName = HotSplashActivity::class.java.name,
                coldSplashClassName = SplashActivity::class.java.name
            )
            // 友盟初始化
            UMConfigure.preInit(instance, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel())
            // 让项目里的单位dp 和 sp等比固定
            AutoSizeConfig.getInstance().setExcludeFontScale(true)
            // 保存 Application 并注册 Activity 生命周期回调，使用默认样式
            Toaster.init(instance)
            MMKV.initialize(instance)
            // 日志初始化
            XLog.init(LogConfiguration.Builder().logLevel(LogLevel.INFO).build())
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        AdManager.instance.unInit()
    }

    // 获取当前运行的进程名
    private fun readProcessName(): String {
        var reader: BufferedReader? = null
        // Trimming every char at or below space also strips the NUL characters that end a /proc
        // cmdline entry.
        try {
            // /proc/pid/cmdline存放的就是进程的名字
            reader = BufferedReader(
                FileReader(
                    File(
                        "/proc/" + Process.myPid() + "/" + "cmdline"
                    )
                )
            )
            // 获取进程名
            return reader.readLine().trim { it <= ' ' }// 去除空白符、空格
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // reader stays null if opening the file threw, so only an opened reader is closed.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Any read failure falls back to the package name, so the caller then treats this process
        // as the main one.
        return packageName
    }
}
