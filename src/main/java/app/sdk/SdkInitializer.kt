package app.sdk

/**
 * 广告 SDK 初始化入口，结果通过两个回调之一返回。
 */
interface SdkInitializer {
    fun initSdk(onSuccess: () -> Unit, onFailure: () -> Unit)
}
