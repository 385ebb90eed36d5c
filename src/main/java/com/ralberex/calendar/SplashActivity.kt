package com.ralberex.calendar

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.splash.AdSuccessCoroutine
import app.splash.ProgressLoadingCoroutine
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.bean.AppInitInfo
import com.ralberex.calendar.bean.InitParams
import com.ralberex.calendar.databinding.ActivitySplashBinding
import com.ralberex.calendar.http.viewmodel.ReportViewModel
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import com.umeng.commonsdk.UMConfigure
import com.ralberex.calendar.utils.ChannelUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.SettingsHolder
import state.ResponseState

/**
 * 冷启动页：首次启动先征得隐私同意；之后取启动配置（是否展示广告）、启动上报、初始化广告 SDK、
 * 展示开屏广告，最后进入首页并关闭本页。
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    companion object {
        /** The privacy dialog's style here: any value but 2 is the default style with the check row. */
        const val PRIVACY_DIALOG_STYLE = 0
    }

    /** Loads a splash ad: onMain when there is none to show, onAd when there is. */
    fun interface SplashAdLoader {
        fun load(onMain: () -> Unit, onAd: () -> Unit)
    }

    /** A splash ad loader made before consent; this screen makes none, so consent goes on to the app-init config. */
    var splashAdLoader: SplashAdLoader? = null

    /** When set, consent goes straight to the splash ad without the launch report; this screen leaves it off. */
    var skipPrivacyAd = false

    /** Set when a splash ad was dismissed before consent, so consent only starts the ad flow; none shows before it here. */
    var adDismissed = false

    private val viewModel: ReportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.eatBeansView.setViewColor(ContextCompat.getColor(this, R.color.color_2C81E6))
        binding.eatBeansView.startAnim()
        // The bar cycles until this screen is destroyed.
        lifecycleScope.launch { ProgressLoadingCoroutine(this@SplashActivity).run() }
        // Consent is asked once; a later launch finds it stored and goes straight on.
        if (SettingsHolder.instance.prefs.getBoolean("agreePrivacy", false)) {
            fetchAppInitConfig()
        } else {
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = InitThirdSdkContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showPrivacyDialog() {
        PrivacyDialog(this).apply { listener = PrivacyAgreeListener(this@SplashActivity) }.applyStyle(PRIVACY_DIALOG_STYLE)
    }

    /** Asks the backend whether ads show (adFlag 1); with ads the ad flow starts, else (or on an error) the main screen. */
    fun fetchAppInitConfig() {
        viewModel.appInitLiveData.observe(this) { state ->
            val info = (state as? ResponseState.Success)?.response?.data as? AppInitInfo
            if (info != null) {
                AdManager.instance.enabled = info.isShowAd == 1
            }
            if (info != null && AdManager.instance.enabled) launchAdFlow(skipPrivacyAd) else initUmengAndShowMain()
        }
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        viewModel.getAppInitInfo(
            InitParams(ChannelUtils.getChannel(), packageName, versionName, Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, AdManager.instance.adConfig.oaid)
        )
    }

    /**
     * Sends the launch report; the server's monitor flag "1" starts the ad SDK and then the splash
     * ad (SplashLoadAction, or SplashMainAction if the SDK fails), any other answer the main screen.
     */
    fun launchAdFlow(skip: Boolean) {
        if (skip) {
            initUmengAndLoadAd()
            return
        }
        AdManager.instance.loadConfig(AdManager.instance.adConfig.oaid, application, SplashLoadAction(this),
            SplashMainAction(this), { initUmengAndShowMain() }, true)
    }

    /** Starts analytics, then the ad SDK if it is not up yet, then the cold splash ad. */
    fun initUmengAndLoadAd() {
        initUmeng()
        val showSplash = { AdSuccessCoroutine(this).run() }
        if (AdManager.instance.sdkReady) {
            showSplash()
        } else {
            AdManager.instance.initSdk(showSplash, AdSuccessCoroutine.NavigateToMainAction(this))
        }
    }

    fun initUmengAndShowMain() {
        initUmeng()
        AdSuccessCoroutine.NavigateToMainAction(this)()
    }

    /** The full analytics start, allowed once the user has agreed. */
    private fun initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.eatBeansView.stopAnim()
        binding.splashContainer.removeAllViews()
    }
}
