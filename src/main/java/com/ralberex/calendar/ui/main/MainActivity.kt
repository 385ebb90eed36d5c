/*
 * Hosts the four main tabs: MainBottomAdapter fills a ViewPager2, and a bottom bar of
 * NormalItemView items drives it through click listeners, because swiping is off. A page-change
 * callback records which tabs have been opened and shows an interstitial ad the first time a later
 * tab is opened. onCreate also styles the system bars, and depending on ad and app configuration
 * it preloads a reward ad and shows an opening interstitial. Back must be pressed twice to quit.
 */
package com.ralberex.calendar.ui.main

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityMainBinding
import com.ralberex.calendar.widget.NormalItemView
import com.ralberex.calendar.widget.dialog.PrivacyDialog
import com.ralberex.luckcalendar.R
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ImmersionBar
import me.majiajie.pagerbottomtabstrip.NavigationController
import toast.ToastUtil
import callbacks.DefaultInterstitialCallback
import callbacks.TabClickListener
import common.AppConfig
import app.functions.NoOpFunction
import app.log.AdLog
import kotlin.system.exitProcess

class MainActivity : BaseBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    companion object {
        const val defaultTabIndex = 0
    }

    private lateinit var tabAdapter: MainBottomAdapter
    lateinit var navigationController: NavigationController
    /**
     * One flag per pager position, so the size must match MainBottomAdapter's item count; position
     * 0 starts true because it is shown at launch and never triggers an ad.
     */
    private val tabLoaded = arrayListOf(true, false, false, false)
    /**
     * Skips the ad check on the first onPageSelected call, which reports the initial page; it is
     * cleared after every callback, so only that first call is affected.
     */
    private var ignorePageSelect = true
    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(this).apply { listener = MainPrivacyListener(this@MainActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColorInt(Color.TRANSPARENT)
            navigationBarColorInt(Color.TRANSPARENT)
            fullScreen(true)
            statusBarDarkFont(true)
            navigationBarDarkIcon(false)
            statusBarColor(R.color.color_CE2C1F)
            navigationBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.color_CE2C1F))
            init()
        }
        tabAdapter = MainBottomAdapter(this)
        binding.vpMainTab.adapter = tabAdapter
        // A limit of 4 with 4 pages keeps every tab fragment alive instead of recreating it when
        // the tab changes.
        binding.vpMainTab.offscreenPageLimit = 4
        // Page changes therefore come only from code, such as the tab click listeners.
        binding.vpMainTab.isUserInputEnabled = false
        val builder = binding.bottomTab.custom()
        builder.addItem(createTabItem(R.drawable.icon_tab_index_default, R.drawable.icon_tab_index_active, 0, "首页"))
        builder.addItem(createTabItem(R.drawable.icon_tab_category_default, R.drawable.icon_tab_category_active, 1, "黄历"))
        builder.addItem(createTabItem(R.drawable.icon_tab_channel_default, R.drawable.icon_tab_channel_active, 2, "工具"))
        builder.addItem(createTabItem(R.drawable.icon_tab_mine_default, R.drawable.icon_tab_mine_active, 3, "我的"))
        navigationController = builder.enableAnimateLayoutChanges().build()
        binding.vpMainTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                // Example: opening tab 2 for the first time sets tabLoaded[2] to true and shows an
                // ad; later visits to tab 2 show none.
                if (!tabLoaded[index] && !ignorePageSelect) {
                    tabLoaded[index] = true
                    showInterstitialAd(NoOpFunction)
                }
                ignorePageSelect = false
            }
        })
        receiveEvent<Any> {
            AdLog.log("activity receive :${hashCode()}")
        }
        // Preload a reward video while the shown count is within the configured limit
        val adController = this.adController
        if (AdManager.instance.enabled && AdManager.instance.adConfig.isNeedPreloadReward) {
            if (adController.rewardCount <= AdManager.instance.adConfig.rewardRequestMax) {
                adController.rewardAd.value.loadAd(this@MainActivity)
            }
        }
        if (AppConfig.showDefaultInterstitial) {
            showInterstitialAd(DefaultInterstitialCallback(this))
        }
    }

    /**
     * The index given to the click listener must equal the pager position of the matching fragment
     * in MainBottomAdapter.
     */
    fun createTabItem(defaultDrawableId: Int, selectedDrawableId: Int, index: Int, title: String): NormalItemView {
        return NormalItemView(this).apply {
            setTitle(title)
            setTextCheckedColor(ContextCompat.getColor(this@MainActivity, R.color.color_CE2C1F))
            setTextDefaultColor(ContextCompat.getColor(this@MainActivity, R.color.color_AAAAAA))
            setDefaultDrawable(ContextCompat.getDrawable(this@MainActivity, defaultDrawableId))
            setSelectedDrawable(ContextCompat.getDrawable(this@MainActivity, selectedDrawableId))
            itemLayout.setOnClickListener(TabClickListener(index, this@MainActivity))
        }
    }

    private var lastBackPressTime = 0L

    // A second back press within two seconds exits the app
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // On the first press lastBackPressTime is 0, so the gap is huge and only the toast shows;
        // a second press 1500 ms later falls under 2000 and ends the process. super is never
        // called, so back never finishes the activity the normal way.
        if (now - lastBackPressTime <= 2000) {
            exitProcess(0)
        }
        ToastUtil.show("再按一次退出")
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

}
