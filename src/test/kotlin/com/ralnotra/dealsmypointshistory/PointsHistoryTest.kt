package com.ralnotra.dealsmypointshistory

import android.os.Looper
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.presentation.deals.models.DealsPointsEventType
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The points-history screen's view model, as the started program hands it out, lists the points
 * the signed-in customer's loyalty card was given (backend stand-in on loopback, stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class PointsHistoryTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theHistoryShowsThePointsTheCardWasGiven() {
        runBlocking {
            get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            val auth = get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            // Signed in as the login screen does it.
            auth.applyConsumerTokens(get<AccountRepository>().loginUser("test@example.com", "Password1!"))
            get<DealsRepository>().updateLoyaltyPoints(37, loyaltyCardId = 90001)
        }
        val history = get<DealsMyPointsHistoryViewModel>()
        history.loadMyPointsHistory("")
        // The view model works on the main thread: run it until the list (or an error) is shown.
        repeat(200) {
            if (history.state.value !is DealsMyPointsHistoryState.Loading) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val items = (history.state.value as DealsMyPointsHistoryState.MyPointsHistory).pointsHistoryItems
        assertTrue(items.toString(), items.any { it.points == "+37" && it.pointsEvent == DealsPointsEventType.Earned })
    }
}
