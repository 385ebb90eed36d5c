/*
 * A lazy singleton that copies the application's package name into AdManager before the launch
 * report.
 */
package launch

import com.melsavan.adwrapper.AdManager

/**
 * 启动上报前的准备：确保 AdManager 已记录包名，上报需要用它读取版本号。
 */
class LaunchHelper private constructor() {

    fun prepare() {
        val manager = AdManager.instance
        val app = manager.application ?: return
        // Only an empty name is replaced, so a name set earlier is kept.
        if (manager.packageName.isEmpty()) {
            manager.packageName = app.packageName
        }
    }

    companion object {
        val instance: LaunchHelper by lazy { LaunchHelper() }
    }
}
