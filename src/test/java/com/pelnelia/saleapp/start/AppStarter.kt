package com.pelnelia.saleapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelia.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (./start.sh [uri]): starts the stub shop server, boots the app from its manifest
 * (the Application, then the MAIN/LAUNCHER activity, or the activity a tapped link with the given URI
 * opens), runs the main looper until start-up is done, prints the visible screen and saves a screenshot
 * to target/screen.png. Surefire runs it only when asked by name (-Dtest=AppStarter).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStarter {

    @Test
    fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Without start.uri the manifest's launcher intent is used. An empty property counts as
        // absent.
        val uri = System.getProperty("start.uri").orEmpty()
        // The link intent is pinned to this package and marked browsable, as a tapped link would
        // be, so only this app's filters can resolve it.
        val intent = if (uri.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName).addCategory(Intent.CATEGORY_BROWSABLE)
        // Fails with a null error when no activity in the manifest matches the intent.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup().get()
        settle()
        // The screen a route opened, if any (not the permission prompt the launcher asks for).
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component != null }
        val shown = opened?.let { next ->
            val screen = runCatching { Class.forName(next.component!!.className) }.getOrNull()
            // A route may name a class missing from the build. The starting activity is printed
            // instead.
            if (screen == null) println("=== the route opens ${next.component!!.className}, which is not in the build")
            @Suppress("UNCHECKED_CAST")
            screen?.let { Robolectric.buildActivity(it as Class<Activity>, next).setup().get().also { settle() } }
        } ?: activity
        val root = shown.window.decorView
        println("=== screen: ${shown.javaClass.name}")
        print(root, "")
        val file = File("target/screen.png")
        // A view that was never laid out has width or height 0, but a bitmap needs at least 1 by
        // 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath}")
    }

    /** Runs the main looper (delayed start-up work included) while the network answers arrive. */
    private fun settle() {
        // Twenty rounds of 500 ms of looper time run 10 s of scheduled work. The 50 ms real sleeps
        // give the server thread time to answer.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Ids without a resource entry, such as generated ones, print as "-".
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && !view.text.isNullOrBlank()) println("$indent${id ?: "-"}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
