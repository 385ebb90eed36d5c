package com.ralberex.calendar.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.multidex.MultiDexApplication
import com.melsavan.adwrapper.AdManager
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import h2.ChannelUtils
import h2.CrashHandler
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.HashMap
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig

class AppApplication : MultiDexApplication() {
    companion object InstanceHolder {
        var instance: AppApplication by Delegates.notNull()
            private set

        /**
         * -1 means not yet determined, 1 means main process and 0 means another process. It is
         * cached so detection runs once per process.
         */
        private var mainProcessFlag: Byte = -1
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set in attachBaseContext so instance is already usable when onCreate runs.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        if (mainProcessFlag == (-1).toByte()) {
            // 在Application的onCreate()中区分当前进程。
            val isMainProcess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later the process name comes directly from the framework. Older
                // versions read it from /proc.
                packageName == Application.getProcessName()
            } else {
                packageName == readProcessName()
            }
            mainProcessFlag = if (isMainProcess) 1 else 0
        }
        // SDK init, logging and the crash handler run only in the main process. Other processes
        // skip all of it.
        if (mainProcessFlag == 1.toByte()) {
            AdManager.getInstance().init(this)
            // 友盟初始化
            UMConfigure.preInit(instance, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel())
            // 让项目里的单位dp 和 sp等比固定
            AutoSizeConfig.getInstance().setExcludeFontScale(true)
            // 保存 Application 并注册 Activity 生命周期回调，未设置样式时使用默认样式
            val application = instance
            // The current style is read first so one that is already set is kept. Only null falls
            // back to the default below.
            var style: b4.c_2? = a4.n_2.c
            a4.n_2.a = application
            val strategy = a4.m_2()
            a4.n_2.b = strategy
            val strategyApplication = a4.n_2.a
            strategy.a = strategyApplication
            val activityCallbacks = a4.a_2()
            strategyApplication.registerActivityLifecycleCallbacks(activityCallbacks)
            strategy.b = activityCallbacks
            if (style == null) {
                style = c4.a_2()
            }
            a4.n_2.c = style
            (a4.n_2.b as a4.m_2).d = style
            MMKV.initialize(instance)
            // 日志初始化
            val logBuilder = w2.a_2.a_3()
            logBuilder.a = 4
            if (logBuilder.b == null) {
                logBuilder.b = c0.q_2()
            }
            if (logBuilder.c == null) {
                logBuilder.c = b0.a_2()
            }
            if (logBuilder.d == null) {
                logBuilder.d = a.a_2()
            }
            if (logBuilder.e == null) {
                logBuilder.e = c0.q_2()
            }
            if (logBuilder.f == null) {
                logBuilder.f = f7.c0_2(2)
            }
            if (logBuilder.g == null) {
                logBuilder.g = f7.c0_2(1)
            }
            if (logBuilder.h == null) {
                logBuilder.h = HashMap(y2.a_2.a.a())
            }
            val logConfig = w2.a_2(logBuilder)
            val logDefaults = y2.a_2.a
            val printers = arrayOf<z2.b_2>(logDefaults.b())
            if (w2.c_2.b) {
                logDefaults.c()
            }
            w2.c_2.b = true
            w2.c_2.a = w2.b_2(logConfig, z2.c_2(printers, 0))
            // Installed last, so a crash during the setup above does not reach CrashHandler.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        AdManager.getInstance().unInit()
    }

    // 获取当前运行的进程名
    private fun readProcessName(): String {
        // A read failure, or an empty file where readLine returns null, is caught and falls back
        // to packageName, which then counts as the main process.
        var reader: BufferedReader? = null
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
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return packageName
    }
}
