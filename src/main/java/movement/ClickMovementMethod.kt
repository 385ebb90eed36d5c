package movement

import android.text.method.LinkMovementMethod

/**
 * Delivers taps on a TextView's text to its ClickableSpans.
 */
class ClickMovementMethod : LinkMovementMethod()
