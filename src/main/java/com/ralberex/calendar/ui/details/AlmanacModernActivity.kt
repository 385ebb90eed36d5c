/*
 * Builds a LunarCalendar for the current moment once in onCreate and turns it into a list of
 * ModernInfo rows that ModernAdapter shows in a vertical RecyclerView. Each row holds an
 * AlmanacCategory with either text content or coloured ModernBean lists, drawn from LunarCalendar
 * fields and LunarConstants tables. start() is the entry point for other screens.
 */
package com.ralberex.calendar.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import almanac.CalendarTextUtils
import app.listeners.ModernCloseHandler
import app.model.AlmanacCategory
import app.model.ModernBean
import app.model.ModernInfo
import com.gyf.immersionbar.ImmersionBar
import com.ralberex.calendar.base.BaseBindingActivity
import com.ralberex.calendar.databinding.ActivityAlmanacModernBinding
import com.ralberex.calendar.ui.details.adapter.ModernAdapter
import com.ralberex.luckcalendar.R
import lunar.LunarCalendar
import lunarutil.LunarConstants
import util.ClickUtils
import java.util.Date

/**
 * 现代文黄历：today's almanac as a list, 宜 and 忌 side by side, then one row per section.
 */
class AlmanacModernActivity :
    BaseBindingActivity<ActivityAlmanacModernBinding>(ActivityAlmanacModernBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_CE2C1F)
            .statusBarDarkFont(false).init()
        ClickUtils.setOnClick(binding.imageView, ModernCloseHandler(this))
        binding.listView.layoutManager = LinearLayoutManager(this)
        // Date() fixes the day at creation; the list is not rebuilt while the screen stays open,
        // though a recreated activity computes it again.
        binding.listView.adapter = ModernAdapter(this, modernList(LunarCalendar(Date())))
    }

    /** The sections of a day: type 2 is the 宜/忌 double row, type 1 the single rows. */
    private fun modernList(lunar: LunarCalendar): ArrayList<ModernInfo> {
        // Each string becomes a ModernBean with an empty second field and the given colour, so 宜
        // entries carry SUITABLE and 忌 entries carry AVOID.
        val beans = { items: List<String>, color: String -> items.map { ModernBean(it, "", color) } }
        val single = { title: String, content: String -> ModernInfo(1, AlmanacCategory(title, content)) }
        // Read once because the 星宿 row uses it three times.
        val xiu = lunar.xiu
        // The first row carries two bean lists; the others carry one bean list or a text content
        // string.
        return arrayListOf(
            ModernInfo(2, AlmanacCategory("宜忌", "", beans(lunar.suitableList, SUITABLE), beans(lunar.avoidList, AVOID))),
            single("冲煞", "冲${LunarConstants.CHONG[lunar.dayZhiIndex]} 煞${LunarConstants.SHA[LunarConstants.BRANCH[lunar.dayZhiIndex + 1]]}"),
            single("值神", lunar.dayZhiShen),
            single("五行", LunarConstants.NAYIN[lunar.dayInGanZhi].orEmpty()),
            single("星宿", xiu + CalendarTextUtils.xiuText(xiu) + LunarConstants.XIU_LUCK[xiu]),
            single("胎神", LunarConstants.TAI_SHEN[LunarConstants.indexOfGanZhi(lunar.dayInGanZhi)]),
            single("彭祖百忌", "${LunarConstants.PENGZU_GAN[lunar.dayGanIndex + 1]} ${LunarConstants.PENGZU_ZHI[lunar.dayZhiIndex + 1]}"),
            ModernInfo(1, AlmanacCategory("吉神宜趋", "", beans(lunar.dayYiQu, SUITABLE))),
            ModernInfo(1, AlmanacCategory("凶神宜忌", "", beans(lunar.dayXiongShen, AVOID)))
        )
    }

    companion object Launcher {
        /**
         * Colour strings in #RRGGBB form, passed as they are into each ModernBean.
         */
        private const val SUITABLE = "#2E7D32"
        private const val AVOID = "#CE2C1F"

        /** 启动页面 */
        fun start(context: Context) {
            context.startActivity(Intent(context, AlmanacModernActivity::class.java))
        }
    }
}
