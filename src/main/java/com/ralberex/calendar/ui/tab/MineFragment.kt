/*
 * Drives this tab's screen. On lazy load it asks the host activity to put a feed ad into
 * feedContainerMine. Once the view is ready, it wires six rows to screens, a contact dialog or web
 * pages, logging analytics for the first three. Each resume reapplies a transparent full-screen
 * bar style, and an AvoidAdEvent listener shows or hides the ad slot.
 */
package com.ralberex.calendar.ui.tab

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralberex.calendar.WebViewActivity
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.base.LazyV2Fragment
import com.ralberex.calendar.databinding.FragmentMineBinding
import com.ralberex.calendar.ui.mine.AboutActivity
import com.ralberex.calendar.ui.mine.FeedBackActivity
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.calendar.widget.dialog.ContactUsDialog
import com.ralberex.luckcalendar.R
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import event.AvoidAdEvent
import util.click

class MineFragment : LazyV2Fragment<FragmentMineBinding>() {

    /**
     * 联系我们
     */
    private val contactDialog by lazy { ContactUsDialog(requireContext(), R.style.BaseDialogTheme) }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * The host must be a BaseActivity; any other activity makes this cast throw.
     */
    override fun onLazyLoad() {
        (requireActivity() as BaseActivity).showFeedAd(binding.feedContainerMine)
    }

    override fun onViewReady() {

        binding.firstItemLayout.click {
            // The event is logged before the screen starts, so it counts taps even if the launch
            // fails.
            MobclickAgent.onEvent(requireContext(), "event_click_pyq")

            val context = requireContext()
            context.startActivity(Intent(context, PYQLikesActivity::class.java))
        }

        binding.secondItemLayout.click {

            MobclickAgent.onEvent(requireContext(), "enent_click_almanac")

            val context = requireContext()
            context.startActivity(Intent(context, FeedBackActivity::class.java))

        }

        binding.thirdItemLayout.click {
            MobclickAgent.onEvent(requireContext(), "enent_click_almanac")

            // The dialog is built on the first tap and the same instance is reused for later taps.
            contactDialog.show()
        }

        binding.fourthItemLayout.click {
            // Passes a page title and the policy URL for the web view to show.
            WebViewActivity.Launcher.start(
                requireContext(), "隐私政策", "http://policy.calendar.example/calendar/PrivacyAgreement.html"
            )
        }
        binding.fifthItemLayout.click {
            WebViewActivity.Launcher.start(
                requireContext(), "用户协议", "http://policy.calendar.example/calendar/ServiceAgreement.html"
            )

        }

        binding.sixthItemLayout.click {
            val context = requireContext()
            context.startActivity(Intent(context, AboutActivity::class.java))
        }

    }

    override fun onResume() {
        super.onResume()

        //设置沉浸式
        val immersionBar = ImmersionBar.with(this)
        val barParams = immersionBar.barParams
        barParams.statusBarColor = Color.TRANSPARENT
        barParams.navigationBarColor = Color.TRANSPARENT
        barParams.fullScreen = true
        // Turning off fitsSystemWindows lets content draw under the transparent bars, and light
        // status icons are kept.
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

    }

    override fun initEvent() {
        receiveEvent<AvoidAdEvent> {
            // GONE removes the ad slot from layout entirely, so no blank space is left while ads
            // are off.
            if (it.avoidAd) {
                binding.feedContainerMine.visibility = View.GONE
            } else {
                binding.feedContainerMine.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // attachToParent is false because the fragment's view is attached by the framework, not
        // here.
        return FragmentMineBinding.inflate(inflater,container,false)
    }
}
