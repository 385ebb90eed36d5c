package runner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.ralberex.calendar.HotSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The start runner (README, "Run the app"); not one of the tests. Starts the Application, then the
 * manifest's launcher activity or -Drunner.activity=<class> (HotSplashActivity while there is no
 * launcher), then runs steps from -Drunner.steps=<file>, else from stdin until "quit", one a line:
 * click <id-name> | click text <text> | type <id-name> <text> | back | wait <ms> | home | front |
 * print | screenshot <file.png> | quit
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    @Test
    fun run() {
        ShadowLog.stream = System.out
        // frames (the loading animation) run only as the clock moves, so idling ends
        ShadowChoreographer.setPaused(true)
        // the backend stand-in, on the loopback address the app reads from R.string.api_base_url
        BackendServer.start(app)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = System.getProperty("runner.activity").orEmpty().ifEmpty {
            app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()?.activityInfo?.name
                ?: HotSplashActivity::class.java.name
        }
        start(Intent().setClassName(app, name))
        settle()
        val steps = System.getProperty("runner.steps").orEmpty()
        val input = if (steps.isEmpty()) System.`in`.bufferedReader() else File(steps).bufferedReader()
        for (line in input.lineSequence().map { it.trim() }) {
            if (line == "quit") break
            if (line.isEmpty() || line.startsWith("#")) continue
            if (stack.isEmpty()) return println("the app has no activity left")
            println("> $line")
            step(line.split(" ", limit = 3))
            settle()
        }
    }

    private fun step(w: List<String>) {
        when (w[0]) {
            "click" -> (if (w[1] == "text") find { it is TextView && it.text.toString() == w[2] } else byId(w[1]))
                .let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.isClickable } ?: it }
                .performClick()
            "type" -> (byId(w[1]) as EditText).setText(w.getOrElse(2) { "" })
            "back" -> top.onBackPressed()
            "wait" -> waitFor(w[1].toLong())
            "home" -> stack.last().pause().stop()
            "front" -> stack.last().restart().resume()
            "print" -> println("activity: ${top.javaClass.name}\ntexts: " +
                roots().flatMap { views(it) }.filter { it is TextView && it.isShown && it.text.isNotBlank() }
                    .joinToString(" | ") { (it as TextView).text })
            "screenshot" -> roots().last().let { root ->
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(w[1]).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("saved ${File(w[1]).absolutePath}")
            }
            else -> println("unknown step: ${w[0]}")
        }
    }

    /** Lets posted work and a frame run; follows started activities and drops finished ones. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val next = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            when {
                next != null -> start(next)
                stack.isNotEmpty() && top.isFinishing -> {
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                    stack.lastOrNull()?.restart()?.resume()
                }
                else -> return
            }
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        stack.lastOrNull()?.stop()
        stack.add(controller)
    }

    /** Advances the clock in small steps, giving background threads time to post back. */
    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            Thread.sleep(2)
            left -= 50
        }
    }

    private fun roots(): List<View> =
        listOfNotNull(top.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun find(match: (View) -> Boolean): View =
        roots().reversed().flatMap { views(it) }.firstOrNull { it.isShown && match(it) } ?: error("no such view")

    private fun byId(name: String): View =
        find { it.id == app.resources.getIdentifier(name, "id", app.packageName) }
}
