/*
 * A callback that only writes a debug log line on success.
 */
package app.splash

import android.util.Log

object ReportSuccessAction : (() -> Unit) {
    override fun invoke() {
        Log.d("=====ad", "上报成功")
    }
}
