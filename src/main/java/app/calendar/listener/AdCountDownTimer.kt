/*
 * Drives the ad-free countdown shown on IndexFragment. The CountDownTimer base calls onTick about
 * once per second, which writes the remaining whole seconds to the button text and to the stored
 * prefs. onFinish clears the ad-free flag, re-enables AdManager, sets AdState.showVipDialog and
 * restores the button's label and icon. Both callbacks reach the view through the fragment's
 * binding.
 */
package app.calendar.listener

import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import com.melsavan.adwrapper.AdManager
import com.ralberex.calendar.ui.tab.IndexFragment
import com.ralberex.luckcalendar.R
import event.AvoidAdEvent
import settings.SettingsHolder
import state.AdState
import com.drake.channel.sendEvent

/*
 * 免广告倒计时器。
 * 每秒更新剩余时间，倒计时结束时恢复广告。
 */
class AdCountDownTimer(millisInFuture: Long, val fragment: IndexFragment) : CountDownTimer(millisInFuture, 1000L) {

	override fun onFinish() {
		// Broadcasts the end of ad-free mode before the persisted "isAvoidAd" flag is cleared and
		// ads are turned back on.
		sendEvent(AvoidAdEvent(false))
		val settings = SettingsHolder.instance.prefs
		settings.putBoolean("isAvoidAd", false)
		AdManager.instance.enabled = true
		AdState.showVipDialog = true
		val binding = IndexFragment.requireBinding(fragment)
		binding.shapeTextView.setText("\u514d\u5e7f\u544a")
		// Puts the ad-avoid icon back as the right-hand compound drawable; the other three
		// positions are set to null.
		val drawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_ad_avoid_white, null)
		val checkedBinding = fragment.binding!!
		checkedBinding.shapeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
	}

	override fun onTick(millisUntilFinished: Long) {
		// Integer division truncates, so 4999 ms left is shown and stored as 4 seconds.
		val seconds = millisUntilFinished / 1000
		val binding = IndexFragment.requireBinding(fragment)
		binding.shapeTextView.setText("\u5269\u4f59: " + seconds + " \u79d2")
		SettingsHolder.instance.prefs.setAdFreeSeconds(seconds)
	}
}
