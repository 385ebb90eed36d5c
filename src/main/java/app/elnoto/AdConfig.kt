package app.elnoto

// 广告 SDK 配置，oaid 等信息由外部传入
data class AdConfig(
    val elnotoId: String = "YOUR_ELNOTO_APP_ID",
    val appName: String,
    val channel: String,
    val isDebug: Boolean = false,
    val oaid: String,
    val appPackageName : String="",

    val splashAdId: String = "YOUR_SPLASH_AD_ID",
    val interstitialAdId: String = "YOUR_INTERSTITIAL_AD_ID",
    val rewardAdId: String = "YOUR_REWARD_AD_ID",
    val feedAdId: String = "YOUR_FEED_AD_ID",

    val hotSplashName: String = "HotSplashActivity",
    val hotSplashClassName : String,
    val coldSplashClassName : String,
    val coldSplashShowMax : Int = 1,
    val splashRequestMax : Int = 40,
    val rewardRequestMax : Int = 33,
    val interstitialRequestMax : Int = 40,
    val feedRequestMax : Int = 40,

    val isNeedPreloadReward : Boolean = true
)
