package scratch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.ui.details.LuckyDayActivity
import com.ralberex.calendar.ui.tab.AlmanacFragment
import com.ralberex.calendar.ui.tab.IndexFragment
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShotTest {
    private fun shot(view: View, name: String) {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        File("/tmp/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun host(f: Fragment): BaseActivity {
        val a = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return a
    }

    @Test
    fun shots() {
        var a = host(IndexFragment())
        shot(a.window.decorView, "index")
        a.findViewById<View>(com.ralberex.luckcalendar.R.id.tv_month_day).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(a.window.decorView, "index_year")
        a = host(AlmanacFragment())
        shot(a.window.decorView, "almanac")
        a.findViewById<View>(com.ralberex.luckcalendar.R.id.tv_title_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(a.window.decorView, "almanac_picker")
        BackendServer.start(RuntimeEnvironment.getApplication())
        val l = Robolectric.buildActivity(LuckyDayActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LuckyDayActivity::class.java).putExtra("eventName", "祈福")).setup().get()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shot(l.window.decorView, "lucky")
        l.binding.clEndDate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(l.window.decorView, "lucky_picker")
        l.findViewById<View>(com.ralberex.luckcalendar.R.id.tv_cancel).performClick()
        l.binding.tvLuckyDay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(l.window.decorView, "lucky_popup")
        BackendServer.stop()
    }
}
