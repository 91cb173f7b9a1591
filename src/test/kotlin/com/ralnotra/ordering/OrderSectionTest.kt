package com.ralnotra.ordering

import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order section opens on the order wall; its next step is the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class OrderSectionTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theOrderSectionOpensOnTheOrderWallAndGoesOnToCheckout() {
        // The market chosen and the device registered, as the initialization does before the order section opens.
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = OrderActivityFragmentConvert()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        ScreenReader.settle()
        val navController = Navigation.findNavController(section.requireView().findViewById<android.view.View>(R.id.nav_host_fragment)!!)
        assertEquals(R.id.orderWallFragment, navController.currentDestination?.id)

        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }
}
