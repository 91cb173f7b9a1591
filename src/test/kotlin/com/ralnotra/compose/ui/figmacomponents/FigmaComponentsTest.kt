package com.ralnotra.compose.ui.figmacomponents

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralnotra.compose.ui.figmacomponents.buttons.FlatPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.PickerButton
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.mobileapp.ScreenReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design-system components pass their callers' arguments on and answer a finger as the caller expects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FigmaComponentsTest {

    @Test
    fun aRedemptionRuleSpeaksItsDetailAndSubtext() {
        val root = show {
            RedemptionRule("test", ruleIconVariant = RuleIconVariant.TIME, ruleTitle = "10:00 - 23:00", ruleSubtitle = "Mon - Fri",
                ruleDetail = "10:00 to 23:00", ruleSubtext = "Monday to Friday", isFulfilled = true, ruleNotFulfilledContentDescription = "")
        }
        val texts = ScreenReader.texts(root)
        assertTrue(texts.toString(), "10:00 to 23:00" in texts && "Monday to Friday" in texts)
    }

    @Test
    fun aLoadingPrimaryButtonShowsNoLabel() {
        val root = show { FlatPrimary("test", label = "Pay", isLoading = true, onClick = {}) }
        assertFalse(ScreenReader.texts(root).toString(), "Pay" in ScreenReader.texts(root))
    }

    @Test
    fun oneTapOnAPickerRunsItsClickOnce() {
        var clicks = 0
        val root = show { PickerButton("test", text = "Germany", label = "Country", onClick = { clicks++ }) }
        drag(root, 0)
        assertEquals(1, clicks)
    }

    @Test
    fun aToastSwipedUpIsDismissed() {
        val state = SnackbarHostState()
        val root = show {
            LaunchedEffect(Unit) { state.showSnackbar("Saved", duration = SnackbarDuration.Indefinite) }
            AppSnackbarHost("test", state)
        }
        assertTrue("Saved" in ScreenReader.texts(root))
        drag(root, -10)
        assertFalse(ScreenReader.texts(root).toString(), "Saved" in ScreenReader.texts(root))
    }

    private fun show(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { content() } }
        ScreenReader.settle()
        return activity.window.decorView
    }

    /** A finger put down in the middle of the shown content, moved [step] px down six times 10 ms apart, then lifted. */
    private fun drag(root: View, step: Int) {
        val content = root.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val at = IntArray(2).also(content::getLocationInWindow)
        val x = at[0] + content.width / 2f
        val y = at[1] + content.height / 2f
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..6) root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 70, MotionEvent.ACTION_UP, x, y + step * 6, 0))
        ScreenReader.settle()
    }
}
