package com.ralnotra.mobileapp

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ProgramStartTest {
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
