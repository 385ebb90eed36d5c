/*
 * Shows the about screen: it styles the status bar, fills in the version line, closes when the
 * logo is tapped and opens an in-app web page when the title is tapped.
 */
package com.ralberex.calendar.ui.mine

import android.os.Bundle
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityAboutBinding
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ImmersionBar
import common.AppConfig
import util.click

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
        super.onCreate(savedInstanceState)
        binding.logoImage.click { finish() }
        // Built from the installed package's versionName and the channel name; for example,
        // versionName 1.2.0 gives "V1.2.0 " followed by the channel.
        binding.versionText.text = "V" + packageManager.getPackageInfo(packageName,0).versionName + " " + AppConfig.channelName()
        binding.titleText.click {
            WebViewActivity.Launcher.start(this,"备案","https://beian.miit.gov.cn/")
        }
    }

}
