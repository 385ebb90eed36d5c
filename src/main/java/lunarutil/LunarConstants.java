package lunarutil;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

import java.util.List;
import java.util.Map;

/**
 * Almanac tables, taken from lunar-java's {@link LunarUtil}. Arrays indexed by stem or branch
 * have an empty entry 0 and are read at index + 1, except CHONG and CHONG_GAN (0-based).
 */
public final class LunarConstants {

    static {
        // lunar-java fills its tables with the Chinese texts on first use.
        I18n.init();
    }

    /** 鼠 .. 猪. */
    public static final String[] ZODIAC = LunarUtil.SHENGXIAO;
    /** 子 .. 亥. */
    public static final String[] BRANCH = LunarUtil.ZHI;
    /** 纳音 by ganzhi, e.g. 甲子 → 海中金. */
    public static final Map<String, String> NAYIN = LunarUtil.NAYIN;
    /** Lunar festivals by "month-day". */
    public static final Map<String, String> FESTIVAL = LunarUtil.FESTIVAL;
    public static final Map<String, List<String>> OTHER_FESTIVAL = LunarUtil.OTHER_FESTIVAL;
    /** Mansion → palace (东/南/西/北), palace → beast, mansion → element, animal and luck. */
    public static final Map<String, String> XIU_PALACE = LunarUtil.GONG;
    public static final Map<String, String> PALACE_BEAST = LunarUtil.SHOU;
    public static final Map<String, String> XIU_ELEMENT = LunarUtil.ZHENG;
    public static final Map<String, String> XIU_ANIMAL = LunarUtil.ANIMAL;
    public static final Map<String, String> XIU_LUCK = LunarUtil.XIU_LUCK;
    /** 彭祖百忌 by day stem and by day branch. */
    public static final String[] PENGZU_GAN = LunarUtil.PENGZU_GAN;
    public static final String[] PENGZU_ZHI = LunarUtil.PENGZU_ZHI;
    /** The gods' trigrams by day stem (福神 as in lunar-java's default, sect 2). */
    public static final String[] POSITION_XI = LunarUtil.POSITION_XI;
    public static final String[] POSITION_YANG_GUI = LunarUtil.POSITION_YANG_GUI;
    public static final String[] POSITION_YIN_GUI = LunarUtil.POSITION_YIN_GUI;
    public static final String[] POSITION_FU = LunarUtil.POSITION_FU_2;
    public static final String[] POSITION_CAI = LunarUtil.POSITION_CAI;
    /** 冲: the clashing branch by day branch index, the clashing stem by day stem index. */
    public static final String[] CHONG = LunarUtil.CHONG;
    public static final String[] CHONG_GAN = LunarUtil.CHONG_GAN;
    /** 煞 direction by branch. */
    public static final Map<String, String> SHA = LunarUtil.SHA;
    /** 胎神 by the day's jiazi index. */
    public static final String[] TAI_SHEN = LunarUtil.POSITION_TAI_DAY;
    /** 建除十二神, read at (day branch - month branch) mod 12 + 1. */
    public static final String[] SHIER_SHEN = LunarUtil.ZHI_XING;

    private LunarConstants() {
    }

    /** Index 0..59 of a ganzhi in the sixty-day cycle. */
    public static int indexOfGanZhi(String ganZhi) {
        return LunarUtil.getJiaZiIndex(ganZhi);
    }
}
