package com.ralnotra.mobileapp

import android.graphics.Bitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the manifest's launcher activity under Robolectric, runs its
 * looper until the screen settles, and writes a screenshot and the screen's text under target/start/.
 * Not part of the test run (surefire leaves it out unless asked for by name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [ProcessStart::class])
class StartProgram {
    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReader.settle()
        val root = controller.get().window.decorView
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "screen.png").outputStream().use { ScreenReader.screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = ScreenReader.texts(root).joinToString("\n")
        File(dir, "screen.txt").writeText(text + "\n")
        println("screen text:\n$text\nscreenshot: ${File(dir, "screen.png").absolutePath}")
    }
}
