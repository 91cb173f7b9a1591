package com.ralnotra.lib.localnotifications

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralnotra.lib.localnotifications.models.LocalNotification
import com.ralnotra.mobileapp.ProcessStart
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order screens report the basket's size to the started program: a basket left with products
 * schedules the reminder notification, an emptied one cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class BasketReminderTest {
    @After
    fun stopProgramKoin() = stopKoin()

    private fun reminders(): List<WorkInfo.State> {
        // The view model works on the main thread, the work manager on its own threads.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val tag = LocalNotification.BASKET_RESCUE_NOTIFICATION_ID.toString()
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get().map { it.state }
    }

    @Test
    fun aBasketLeftWithProductsIsRemindedOfAndAnEmptiedOneIsNot() {
        val order = MopKmpIntegration()
        order.onBasketUpdate(2)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders())
        order.onBasketUpdate(0)
        assertEquals(listOf(WorkInfo.State.CANCELLED), reminders())
    }
}
