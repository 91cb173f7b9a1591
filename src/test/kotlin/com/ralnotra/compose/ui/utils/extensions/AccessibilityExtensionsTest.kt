package com.ralnotra.compose.ui.utils.extensions

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The error helper makes the screen reader speak the message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessibilityExtensionsTest {
    @Test
    fun theErrorReachesTheScreenReader() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = activity.getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabled(true)
        val view = View(activity).also(activity::setContentView)
        view.announceErrorForAccessibility("Choose a pickup place")
        assertTrue(shadowOf(manager).sentAccessibilityEvents.any { event -> event.text.any { it.toString() == "Choose a pickup place" } })
    }
}
