package com.mivazo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.mivazo.stubs.PortalStub

/**
 * "Start the app" (tools/run-app.sh, not part of the test run): starts the stand-ins the app reaches (portal API,
 * config server), launches the manifest's MAIN/LAUNCHER activity as the host does, follows the activities it
 * starts (the splash timer runs in real time, the video on the looper's clock), writes a PNG of the last screen
 * to ${screenshot.dir}/app.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("start: ${t.name} failed: $e"); e.printStackTrace(System.out) }
        PortalStub.start()
        val config = ProcessBuilder("python3", File("../stubs/config/config_server.py").path, "--port", "8090",
            "--dir", File("../src/main/assets").path).redirectErrorStream(true)
            .redirectOutput(File.createTempFile("config-stub", ".log")).start()
        try { run() } finally { config.destroy(); PortalStub.stop() }
    }

    private fun run() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
        var intent: Intent? = Intent(main).setClassName(ctx, ctx.packageManager.queryIntentActivities(main, 0).first().activityInfo.name)
        var activity: Activity? = null
        while (intent != null) {
            val name = intent.component!!.className
            val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
                println("start: $name is not built yet"); break
            }
            @Suppress("UNCHECKED_CAST")
            activity = try { Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get() } catch (e: Exception) {
                println("start: $name failed: $e"); break
            }
            println("start: ${cls.name} shown")
            intent = null
            for (second in 1..15) {
                Thread.sleep(1000)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // the next screen; other intents it starts (a permission request) are not screens of this app
                intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null } ?: continue
                break
            }
        }
        (activity as? com.mivazo.dashboard.activities.DashboardActivity)?.let { dashboard ->
            println("start: dashboard screens ${dashboard.fragmentStack.map { it.javaClass.simpleName }}")
        }
        val root = (activity ?: return).window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val dir = File(System.getProperty("screenshot.dir") ?: "target/screenshots").apply { mkdirs() }
        val out = File(dir, "app.png")
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
        texts(root).forEach { println("text: $it") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
