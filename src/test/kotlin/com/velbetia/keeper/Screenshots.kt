package com.velbetia.keeper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.io.File

/**
 * Screenshots under Robolectric NATIVE graphics. ui-test's captureToImage() times out under
 * Robolectric (robolectric/robolectric#8071: it waits for a frame-commit callback that never
 * comes), so draw the window views into a Bitmap ourselves: the activity window first, then
 * every other window (dialogs, popups) dimmed on top at its on-screen position.
 */
object Screenshots {
    /**
     * Created on first use of this object. The system property replaces the default folder.
     */
    val dir: File = File(System.getProperty("app.screenshot.dir") ?: "target/screenshots").apply { mkdirs() }

    fun save(rule: AndroidComposeTestRule<*, *>, name: String): File {
        rule.waitForIdle()
        // One root view per window with composed content, each listed once. Dialogs have their own
        // root.
        val views = rootViews(rule.onAllNodes(isRoot()))
        val activityRoot = rule.activity.window.decorView
        lateinit var bmp: Bitmap
        rule.runOnUiThread {
            // Sized to the activity window, so a larger window drawn over it is clipped.
            bmp = Bitmap.createBitmap(activityRoot.width, activityRoot.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            activityRoot.draw(canvas)
            // Each extra window first lays half-opaque black (alpha 0x80 of 0xFF) over everything
            // drawn so far.
            views.filter { it !== activityRoot }.forEach { v ->
                canvas.drawColor(Color.argb(0x80, 0, 0, 0))
                // Robolectric does not lay out window positions: centre smaller windows (dialogs)
                canvas.save()
                canvas.translate((activityRoot.width - v.width) / 2f, (activityRoot.height - v.height) / 2f)
                v.draw(canvas)
                canvas.restore()
            }
        }
        val f = File(dir, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bmp.width}x${bmp.height} (${views.size} window(s)) -> ${f.absolutePath}")
        return f
    }

    private fun rootViews(roots: SemanticsNodeInteractionCollection): List<View> =
        roots.fetchSemanticsNodes().mapNotNull { (it.root as? ViewRootForTest)?.view?.rootView }.distinct()
}
