package com.ralnotra.mds.address

import android.app.Activity
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The delivery address editor stays open while the place is edited and closes with the confirmed place. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class DeliveryAddressEditorTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theEditorClosesOnlyOnceThePlaceIsConfirmed() {
        runBlocking { GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB") }
        val activity = Robolectric.buildActivity(DeliveryAddressEditorActivity::class.java).setup().get()
        ScreenReader.settle()
        assertFalse(activity.isFinishing)
        activity.getViewModel<DeliveryAddressEditorViewModel>().confirmPlaceSelection()
        ScreenReader.settle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
