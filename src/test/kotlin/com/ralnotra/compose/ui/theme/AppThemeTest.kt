package com.ralnotra.compose.ui.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import com.telnevel.figma.tokens.android.tokens.SemanticColors
import com.telnevel.figma.tokens.android.tokens.toColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quavaza.platform_compose.BuildConfig
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    /** Sets the build's final allowDarkMode flag, as a config with dark mode enabled has it. */
    private fun allowDarkMode(value: Boolean) {
        val field = BuildConfig::class.java.getField("allowDarkMode").apply { get(null) }
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    @Test
    fun anExplicitDarkThemeOnALightSystemGetsDarkTokens() {
        allowDarkMode(true)
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            var background = Color.Unspecified
            activity.setContent { AppTheme(darkTheme = true) { background = MaterialTheme.colorScheme.background } }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Color(SemanticColors.BgPrimary.toColor(true)), background)
        } finally {
            allowDarkMode(false)
        }
    }
}
