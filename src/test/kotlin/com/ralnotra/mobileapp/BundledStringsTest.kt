package com.ralnotra.mobileapp

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class BundledStringsTest {
    @After
    fun stopProgramKoin() = stopKoin()

    /** The first screen comes before any remote string is fetched: only the bundled strings fill it. */
    @Test
    fun firstScreenShowsBundledTextNotPhraseKeys() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReader.settle(150)
        val texts = ScreenReader.texts(controller.get().window.decorView)
        assertTrue(texts.toString(), "Where are you?" in texts && "Continue" in texts && texts.none { it.startsWith("marketpicker_") })
        val strings = GlobalContext.get().get<RemoteStringRepository>()
        assertEquals("2 results", strings.translate(PhraseKeys.OFFER_FILTERED_RESULTS_COUNT, mapOf("n" to 2), 2))
    }
}
