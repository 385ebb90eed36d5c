/*
 * Shows the direction of five deities for one day on a compass screen, and turns a compass image
 * as the device turns. onCreate connects the Compass listener, the five tab click handlers and an
 * observer on the view model's LiveData, then reads the "id" and "Index" extras and asks the view
 * model to load data for that id. Each loaded result and each tab click calls showDirection with
 * the shared index field. showDirection restyles all five tab pairs and fills the position text
 * from the loaded LunarCalendar, or from today's date if nothing has loaded yet. Sensor listeners
 * are registered in onStart and onResume and removed in onPause and onStop.
 */
package com.ralberex.calendar.ui.details

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityCompassBinding
import com.ralberex.calendar.http.viewmodel.ReportViewModel
import com.ralberex.calendar.widget.view.Compass
import com.ralberex.luckcalendar.R
import com.gyf.immersionbar.ktx.immersionBar
import lunar.LunarCalendar
import app.functions.NoOpFunction
import java.util.Date

/**
 * 吉神方位罗盘界面
 */
class CompassActivity : BaseBindingActivity<ActivityCompassBinding>(ActivityCompassBinding::inflate) {

    /**
     * 罗盘
     */
    private lateinit var compass: Compass

    /**
     * 当前选中方位下标
     */
    var index = DEFAULT_INDEX

    /**
     * 当前罗盘所在的方位
     */
    var azimuth = 0f

    /**
     * Api数据
     */
    val reportViewModel by viewModels<ReportViewModel>()

    /**
     * Sets up the compass, click handlers and data observer before reading the intent. The
     * observer can be registered before index is read from the intent because LiveData only
     * delivers values once the owner is at least STARTED. By that point, index already holds the
     * value from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化状态栏
        immersionBar {
            // Keeps content out from under the status bar and uses light status bar icons, to suit
            // the red bar color set next.
            fitsSystemWindows(true)
            statusBarColor(R.color.color_CE2C1F)
            statusBarDarkFont(false)
        }

        //初始化指南针
        compass = Compass(this)
        // Compass calls this with a heading in degrees. The value is kept in azimuth, and the
        // image is turned the opposite way. For example, a heading of 90 sets the rotation to -90,
        // a quarter turn counterclockwise.
        compass.listener = Compass.OrientationListener { degree ->
            azimuth = degree
            binding.ivCompass.rotation = -degree
        }

        // Handlers are attached before any data arrives. A tap made before the load finishes
        // therefore shows values from the fallback calendar for the current date.
        onViewClick()
        // The emitted value is ignored here. showDirection reads resultLiveData.value itself and
        // redraws whichever tab index currently points to, so a late result does not undo a tab
        // the user already picked.
        reportViewModel.resultLiveData.observe(this) {
            showDirection(index)
        }
        showInterstitialAd(NoOpFunction)

        //接收黄历数据
        val id = intent.extras?.getInt("id") ?: -1
        // The DEFAULT_INDEX fallback only applies when the intent carries no extras. If extras
        // exist without the key, Bundle.getInt returns 0, and the same is true for "id" above,
        // which then becomes 0 rather than -1. Launching through start() adds no extras, so it
        // gives id -1 and index 0.
        index = intent.extras?.getInt("Index") ?: DEFAULT_INDEX
        // The result of this request reaches the screen only through resultLiveData, which is
        // observed above.
        reportViewModel.launchApi(id)
    }

    /**
     * Each tab stores a fixed index from 0 to 4 before redrawing. Keeping it in the field lets a
     * later data result redraw the same tab. The back button just finishes the activity.
     */
    private fun onViewClick() {
        binding.ivBack.setOnClickListener { finish() }
        //财神方位
        binding.tvCai.setOnClickListener {
            index = 0
            showDirection(index)
        }
        //喜神方位
        binding.tvXi.setOnClickListener {
            index = 1
            showDirection(index)
        }
        //福神方位
        binding.tvFu.setOnClickListener {
            index = 2
            showDirection(index)
        }
        //阳贵神方位
        binding.tvYang.setOnClickListener {
            index = 3
            showDirection(index)
        }
        //阴贵神方位
        binding.tvYin.setOnClickListener {
            index = 4
            showDirection(index)
        }
    }

    /**
     * 显示方位信息
     */
    fun showDirection(index: Int) {
        // Before the view model has a value, this falls back to a LunarCalendar for the current
        // moment, so the text is never left without a source.
        val lunarCalendar = reportViewModel.resultLiveData.value ?: LunarCalendar(Date())
        // Each branch sets all ten tab views, not just the chosen one. The selected main and Mini
        // pair gets icon_compass_god_select with white text, and every other pair gets
        // icon_compass_god with color_A56B22, so no earlier highlight survives. An index outside 0
        // to 4 matches no branch and leaves the views unchanged.
        when (index) {
            //财神方位
            0 -> {
                binding.tvCai.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvCai.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvCaiMini.setTextColor(ContextCompat.getColor(this, R.color.white))

                binding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXi.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvXiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFu.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvFuMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYang.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYangMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYin.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYinMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                // Only the position line depends on the day's data. The description line below is
                // fixed text for this deity.
                binding.tvPosition.text = "财神方位：${lunarCalendar.dayPositionCaiDesc}"
                binding.tvDesc.text = "财神主管财源的神，打牌、游戏增强财运"
            }
            //喜神方位
            1 -> {
                binding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCai.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvCaiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvXi.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvXi.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvXiMini.setTextColor(ContextCompat.getColor(this, R.color.white))

                binding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFu.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvFuMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYang.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYangMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYin.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYinMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                // With index 1, this builds the 喜神 prefix plus dayPositionXiDesc from the chosen
                // calendar.
                binding.tvPosition.text = "喜神方位：${lunarCalendar.dayPositionXiDesc}"
                binding.tvDesc.text = "喜神趋吉避凶，追求喜乐，恋爱结婚必看"
            }
            //福神方位
            2 -> {
                binding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCai.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvCaiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXi.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvXiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvFu.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvFu.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvFuMini.setTextColor(ContextCompat.getColor(this, R.color.white))

                binding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYang.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYangMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYin.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYinMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvPosition.text = "福神方位：${lunarCalendar.dayPositionFuDesc}"
                binding.tvDesc.text = "福神能让幸福降临，福运绵长，吉星高照"
            }
            //阳贵神方位
            3 -> {
                binding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCai.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvCaiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXi.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvXiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFu.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvFuMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYang.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvYang.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvYangMini.setTextColor(ContextCompat.getColor(this, R.color.white))

                binding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYin.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYinMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                // With index 3, the tvYang and tvYangMini pair is highlighted above, and the text
                // comes from dayPositionYangGuiDesc.
                binding.tvPosition.text = "阳贵神方位：${lunarCalendar.dayPositionYangGuiDesc}"
                binding.tvDesc.text = "阳贵在白天，在此方位容易求得贵人相助"
            }
            //阴贵神方位
            4 -> {
                binding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvCai.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvCaiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvXi.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvXiMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvFu.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvFuMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                binding.tvYang.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))
                binding.tvYangMini.setTextColor(ContextCompat.getColor(this, R.color.color_A56B22))

                binding.tvYin.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                binding.tvYin.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvYinMini.setTextColor(ContextCompat.getColor(this, R.color.white))

                // The last branch, index 4, reads dayPositionYinGuiDesc. Its description differs
                // from index 3 only in naming night instead of day.
                binding.tvPosition.text = "阴贵神方位：${lunarCalendar.dayPositionYinGuiDesc}"
                binding.tvDesc.text = "阴贵在晚上，在此方位容易求得贵人相助"
            }
        }
    }

    /**
     * compass is created in onCreate, which the lifecycle runs before onStart, so the lateinit
     * field is set here. Both the accelerometer and the magnetometer are registered on the same
     * Compass listener at SENSOR_DELAY_GAME rate.
     */
    override fun onStart() {
        super.onStart()
        val sensorManager = compass.sensorManager
        // 开始监听指南针感应器
        sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * Registers the same listener and sensors again. This is what brings the compass back after
     * onPause has removed them, when the activity resumes without passing through onStart.
     */
    override fun onResume() {
        super.onResume()
        val sensorManager = compass.sensorManager
        // 开始监听指南针感应器
        sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * unregisterListener with only the listener removes it from every sensor, so the image stops
     * turning whenever the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        compass.sensorManager.unregisterListener(compass)
    }


    /**
     * Repeats the removal already done in onPause, which comes before onStop in the lifecycle.
     */
    override fun onStop() {
        super.onStop()
        // 停止监听指南针感应器
        compass.sensorManager.unregisterListener(compass)
    }


    /**
     * Holds the default tab index and the entry point used to open this screen.
     */
    companion object Launcher {

        /**
         * Index 0 is the 财神 tab, the first branch in showDirection.
         */
        private const val DEFAULT_INDEX = 0

        /**
         *  启动页面
         */
        fun start(context: Context) {
            // No extras are added, so the screen opens with id -1 and the 财神 tab selected. No
            // FLAG_ACTIVITY_NEW_TASK is set, so context is expected to be an Activity, as Android
            // requires that flag when starting from other contexts.
            Intent(context, CompassActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
