package runner

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start runner (README, "Run the app"); not one of the tests. Starts the Application, then the
 * manifest's launcher activity or -Drunner.activity=<class> (HotSplashActivity while there is no
 * launcher), then runs steps from -Drunner.steps=<file>, else from stdin until "quit", one a line:
 * click <id-name> | click text <text> | tap <id-name> [<x> <y>] | type <id-name> <text> | back |
 * wait <ms> | home | front | print | screenshot <file.png> | photo <file.png> | deny | quit
 * A permission request is answered as the device's dialog would: granted, or denied after a deny step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    /** A deny step answers the next permission request with a denial. */
    private var denyNext = false
    private val denials = HashMap<String, Int>()
    private var toastsSeen = 0

    /** Any activity's shadow lists the activities the app starts, in order, with their request codes. */
    private var started: ShadowActivity? = null
    private val requests = HashMap<Activity, ShadowActivity.IntentForResult>()

    @Test
    fun run() {
        ShadowLog.stream = System.out
        // frames (the loading animation) run only as the clock moves, so idling ends
        ShadowChoreographer.setPaused(true)
        // the backend stand-in, on the loopback address the app reads from R.string.api_base_url
        BackendServer.start(app)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralberex.luckcalendar.androidx-startup")
        Robolectric.setupContentProvider(Gallery::class.java, "media")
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
            "tap" -> tap(byId(w[1]), w.getOrNull(2)?.split(" ")?.map { it.toFloat() })
            "photo" -> Gallery.photos.add(File(w[1]).absoluteFile)
            "deny" -> denyNext = true
            "type" -> (byId(w[1]) as EditText).setText(w.getOrElse(2) { "" })
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: top.onBackPressed()
            "wait" -> waitFor(w[1].toLong())
            "home" -> stack.last().pause().stop()
            "front" -> stack.last().restart().resume()
            "print" -> println("activity: ${top.javaClass.name}\ntexts: " +
                roots().flatMap { views(it) }.filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) && it.text.isNotBlank() }
                    .joinToString(" | ") { (it as TextView).text } +
                (if (ShadowToast.shownToastCount() > toastsSeen) "\ntoast: ${ShadowToast.getTextOfLatestToast()}" else ""))
                .also { toastsSeen = ShadowToast.shownToastCount() }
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
            val next = started?.nextStartedActivityForResult
            when {
                next?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> answerPermissions(next)
                next != null -> start(next.intent)?.let { requests[it] = next }
                stack.isNotEmpty() && top.isFinishing -> {
                    val done = stack.removeAt(stack.size - 1).pause().stop().destroy().get()
                    // a result goes back to the activity that asked for it
                    val request = requests.remove(done)?.takeIf { it.requestCode >= 0 }
                    stack.lastOrNull()?.apply {
                        request?.let { shadowOf(get()).receiveResult(it.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                        restart().resume()
                    }
                }
                else -> return
            }
        }
    }

    /**
     * The device's permission dialog for the top activity's request: a first denial leaves the
     * rationale to show, a second one is for good. The activity pauses while the dialog shows.
     */
    private fun answerPermissions(request: ShadowActivity.IntentForResult) {
        val asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val granted = !denyNext
        denyNext = false
        for (permission in asked) {
            if (granted) shadowOf(app).grantPermissions(permission) else shadowOf(app).denyPermissions(permission)
            if (!granted) denials[permission] = (denials[permission] ?: 0) + 1
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, denials[permission] == 1)
        }
        println("permission ${asked.joinToString()}: ${if (granted) "granted" else "denied"}")
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        stack.last().pause()
        shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { result }))
        stack.last().resume()
    }

    private fun start(intent: Intent): Activity? {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return null.also { println("opened outside the app: ${intent.action} ${intent.data ?: ""}") }
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        stack.lastOrNull()?.stop()
        stack.add(controller)
        started = shadowOf(controller.get())
        return controller.get()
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

    /** A finger's touch down and up at [at] inside [view], or at its centre. */
    private fun tap(view: View, at: List<Float>?) {
        val origin = IntArray(2).also { view.getLocationInWindow(it) }
        val x = origin[0] + (at?.get(0) ?: (view.width / 2f))
        val y = origin[1] + (at?.get(1) ?: (view.height / 2f))
        val downTime = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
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

/** The device's photo gallery (MediaStore images): one row a photo, in the order given, dated by its file. */
class Gallery : ContentProvider() {
    companion object {
        val photos = ArrayList<File>()
    }

    override fun onCreate() = true

    /** The gallery's page loader asks for one page at a time (limit and offset). */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
        // "<limit> offset <offset>"
        val page = Regex("\\d+").findAll(queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT).orEmpty())
            .map { it.value.toInt() }.toList()
        val cursor = MatrixCursor(projection)
        photos.withIndex().drop(page.getOrElse(1) { 0 }).take(page.getOrElse(0) { photos.size }).forEach { (i, file) ->
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            val row = mapOf("_id" to i + 1L, "_data" to file.path, "mime_type" to bounds.outMimeType,
                "width" to bounds.outWidth, "height" to bounds.outHeight, "_size" to file.length(),
                "bucket_id" to 1L, "bucket_display_name" to "Camera", "_display_name" to file.name,
                "date_added" to file.lastModified() / 1000, "date_modified" to file.lastModified() / 1000)
            cursor.addRow(projection!!.map { row[it] })
        }
        return cursor
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       args: Array<out String>?, sortOrder: String?) = query(uri, projection, null as Bundle?, null)

    /** A photo's bytes, by the id at the end of its content URI. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
