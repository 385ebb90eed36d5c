package callbacks

import com.ralberex.calendar.ui.main.MainActivity

/**
 * Runs when the main screen's startup interstitial closes; the main screen is already showing, so
 * there is nothing left to do.
 */
class DefaultInterstitialCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
    }
}
