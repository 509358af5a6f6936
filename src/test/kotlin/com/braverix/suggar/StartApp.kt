/*
 * Launches the app under Robolectric with native graphics, so drawing the window yields real
 * pixels. It waits until the innermost screen's class name no longer starts with Splash, then
 * prints that screen and its texts and renders the decor view to a PNG.
 */
package com.braverix.suggar

import android.graphics.Bitmap
import android.graphics.Canvas
import com.braverix.suggar.domain.awaitMain
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app as a phone would, runs it past the splash, prints
 * the screen it lands on with its visible text and saves a picture of it in target/start-screen.png.
 * Not part of the test run: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = launchApp()
        // The safe calls give null while no screen is shown, and comparing with false keeps the
        // wait going then, as well as while the splash is up.
        awaitMain { activity.currentScreen()?.javaClass?.simpleName?.startsWith("Splash") == false }
        val root = activity.window.decorView
        println("Screen: ${activity.currentScreen()!!.javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the test run's working directory, at full PNG
        // quality.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start-screen.png")
    }
}
