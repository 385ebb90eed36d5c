/*
 * Shows a bottom sheet asking the user to accept the service agreement and privacy policy.
 * applyStyle fills the text with two tappable links to PrivacyWebActivity. It then starts an
 * endless pulse on the agree button or the check row, depending on the style, and shows the
 * dialog, which runs onCreate and wires the taps. The agree button reports onAgree only once
 * agreed is true, while cancel and the agree hint report onCancel. Tapping the check row sets
 * agreed and swaps to the guide layout, and dismiss always stops the pulse.
 */
package com.ralberex.calendar.widget.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import anim.PulseInterpolator
import util.ClickUtils
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.activity.PrivacyWebActivity
import com.ralberex.calendar.utils.ThemeUtils
import com.ralberex.calendar.widget.dialog.base.BottomDialog
import com.ralberex.luckcalendar.R
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import movement.ClickMovementMethod
import span.ClickSpan
import text.SpanUtils
import toast.ToastUtil

class PrivacyDialog(context: BaseActivity, @StyleRes themeResId: Int) : BottomDialog(context, themeResId) {

    private val container: View? by lazy {
        findViewById(R.id.guide_agree_policy_layout)
    }
    private val cancelButton by lazy { findViewById<ShapeTextView>(R.id.tv_cancel) }
    private val agreeButton by lazy { findViewById<ShapeTextView>(R.id.tv_agree) }
    private val guideLayout by lazy { findViewById<LinearLayout>(R.id.ll_guide_layout) }
    private val contentText by lazy { findViewById<TextView>(R.id.tv_content) }
    val hintIcon by lazy { findViewById<ImageView>(R.id.icon_hint) }
    private val agreeHint by lazy { findViewById<TextView>(R.id.tv_agree_hint) }
    private val checkLayout by lazy { findViewById<ShapeLinearLayout>(R.id.ll_policy_layout) }
    private val checkIcon by lazy { findViewById<ImageView>(R.id.icon_check) }
    /**
     * Colour given to both link spans in the content text.
     */
    private val accentColor by lazy { ThemeUtils.getAccentColor(context) }

    /**
     * Set by a tap on checkLayout and toggled by taps on hintIcon; the agree button will not
     * continue while it is false.
     */
    var agreed: Boolean = false

    /**
     * When null, the buttons still dismiss the dialog, but no choice is reported.
     */
    var listener: PrivacyListener? = null

    /** The pulse that applyStyle starts; it repeats without end until it is cancelled. */
    private var pulseAnim: AnimatorSet? = null

    /**
     * A style equal to DisplayStyle.STYLE_GUIDE (2) uses the guide wording and pulses the agree
     * button; any other value, such as 0, uses the default wording and pulses the check row. The
     * method ends by calling show, so callers don't call it themselves.
     */
    fun applyStyle(style: Int) {
        when(style) {
            DisplayStyle.STYLE_GUIDE -> {
                // The nested appendSpan calls build the sentence from the inside out: the prefix
                // plus the agreement link, then a plain joining word with no span, then the policy
                // link.
                contentText?.setText(
                    SpanUtils.appendSpan(
                        SpanUtils.appendSpan(
                            SpanUtils.appendSpan(
                                "勾选并同意",
                                "《用户服务协议》",
                                SpanUtils.spansOf(ClickSpan(accentColor) {
                                    val intent = Intent(context, PrivacyWebActivity::class.java)
                                    // The two links differ only in this extra: the agreement link
                                    // passes privacyType 1, and the policy link passes none.
                                    intent.putExtra("privacyType", 1)
                                    context.startActivity(intent)
                                })
                            ),
                            "和",
                            null
                        ),
                        "《隐私政策》",
                        SpanUtils.spansOf(ClickSpan(accentColor) {
                            context.startActivity(Intent(context, PrivacyWebActivity::class.java))
                        })
                    )
                )
            }

            else -> {
                // Same sentence as the guide branch except for the leading words.
                contentText?.setText(
                    SpanUtils.appendSpan(
                        SpanUtils.appendSpan(
                            SpanUtils.appendSpan(
                                "查看完整版",
                                "《用户服务协议》",
                                SpanUtils.spansOf(ClickSpan(accentColor) {
                                    val intent = Intent(context, PrivacyWebActivity::class.java)
                                    intent.putExtra("privacyType", 1)
                                    context.startActivity(intent)
                                })
                            ),
                            "和",
                            null
                        ),
                        "《隐私政策》",
                        SpanUtils.spansOf(ClickSpan(accentColor) {
                            context.startActivity(Intent(context, PrivacyWebActivity::class.java))
                        })
                    )
                )
            }
        }
        // Without a movement method the TextView does not pass taps on to the clickable spans set
        // above.
        contentText?.movementMethod = ClickMovementMethod()

        if (style == DisplayStyle.STYLE_GUIDE) {
            // 引导页风格
            val agreeX = ObjectAnimator.ofFloat(agreeButton!!, "scaleX", 1.0f, 1.4f)
            val agreeY = ObjectAnimator.ofFloat(agreeButton!!, "scaleY", 1.0f, 1.2f)
            agreeX.repeatCount = ValueAnimator.INFINITE
            agreeY.repeatCount = ValueAnimator.INFINITE
            val agreeAnimSet = AnimatorSet()
            agreeAnimSet.duration = 1000
            agreeAnimSet.interpolator = PulseInterpolator()
            agreeAnimSet.playTogether(agreeX, agreeY)
            agreeAnimSet.start()
            // Kept so that dismiss and the check-row tap can cancel it, since it never ends on its
            // own.
            pulseAnim = agreeAnimSet

            guideLayout?.visibility = View.VISIBLE
        } else {
            // 默认风格
            val agreeX = ObjectAnimator.ofFloat(checkLayout!!, "scaleX", 1.0f, 1.2f)
            val agreeY = ObjectAnimator.ofFloat(checkLayout!!, "scaleY", 1.0f, 1.2f)
            agreeX.repeatCount = ValueAnimator.INFINITE
            agreeY.repeatCount = ValueAnimator.INFINITE
            val agreeAnimSet = AnimatorSet()
            agreeAnimSet.duration = 1000
            agreeAnimSet.interpolator = PulseInterpolator()
            agreeAnimSet.playTogether(agreeX, agreeY)
            agreeAnimSet.start()
            pulseAnim = agreeAnimSet

            agreeHint?.visibility = View.VISIBLE
            checkLayout?.visibility = View.VISIBLE
            // The tappable hint icon stays hidden until the check row is tapped and swaps the
            // layout.
            hintIcon?.visibility = View.GONE
        }
        show()
    }

    /**
     * The layout must be set here, before any lazy view property is read. setCancelable(false)
     * stops the back key and outside taps from closing it, so only the buttons can close it.
     */
    init {
        setContentView(R.layout.dialog_privacy)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        window?.setGravity(Gravity.BOTTOM)
        setCancelable(false)
    }

    constructor(activity: BaseActivity) : this(activity, R.style.BaseDialogTheme)

    /**
     * Runs on the first show, so the click handlers exist only after applyStyle or show has been
     * called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cancelButton?.let {
            ClickUtils.setOnClick(it) { v ->
                dismiss()
                listener?.onCancel()
            }
        }

        agreeButton?.let {
            ClickUtils.setOnClick(it) { v ->
                if (agreed) {
                    dismiss()
                    listener?.onAgree()
                } else {
                    ToastUtil.show("请同意隐私协议")
                }
            }
        }

        hintIcon?.let {
            ClickUtils.setOnClick(it) { v ->
                agreed = !agreed
                hintIcon?.setImageResource(if (agreed) R.drawable.icon_guide_policy_checked else R.drawable.icon_guide_policy_unchecked)
            }
        }

        agreeHint?.let {
            // The agree hint acts as a second cancel button.
            ClickUtils.setOnClick(it) { v ->
                dismiss()
                listener?.onCancel()
            }
        }

        checkLayout?.let {
            // The pressed check image shows for 100 ms before the swap. The swap is posted on
            // checkIcon's handler, so if checkIcon has no handler, agreed is not set and nothing
            // changes.
            ClickUtils.setOnClick(it) { v ->
                checkIcon?.setImageResource(R.drawable.icon_privacy_inner_checked)
                checkIcon?.handler?.postDelayed({
                    hintIcon?.setImageResource(R.drawable.icon_guide_policy_checked)
                    agreed = true
                    hintIcon?.visibility = View.VISIBLE
                    guideLayout?.visibility = View.VISIBLE
                    agreeHint?.visibility = View.GONE
                    checkLayout?.visibility = View.GONE
                    // The pulse stops here because its row is now hidden; the guide layout shown
                    // above is left without a pulse.
                    pulseAnim?.cancel()
                    agreeHint?.clearAnimation()
                    checkIcon?.setImageResource(R.drawable.icon_privacy_inner_normal)
                }, 100L)
            }
        }
    }

    /**
     * Cancelling first keeps the endless pulse from running after the dialog is gone, whichever
     * path closes it.
     */
    override fun dismiss() {
        pulseAnim?.cancel()
        super.dismiss()
    }

    interface PrivacyListener {
        fun onCancel()
        fun onAgree()
    }

    /**
     * STYLE_GUIDE is its only constant; every other int passed to applyStyle means the default
     * style.
     */
    internal class DisplayStyle {
        companion object {
            const val STYLE_GUIDE = 2
        }
    }
}
