package toast

import com.hjq.toast.Toaster

/**
 * 吐司工具，交给 Application 中初始化的 Toaster 显示。
 */
object ToastUtil {
    @JvmStatic
    fun show(text: CharSequence?) {
        Toaster.show(text ?: "")
    }
}
