package com.ralnotra.mobileapp

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ProgramStartTest {
    /** The program starts Koin once a process; the next test's process starts its own. */
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun startsWithTheRootComposable() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReader.settle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.requireViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ComposeView)
    }
}
