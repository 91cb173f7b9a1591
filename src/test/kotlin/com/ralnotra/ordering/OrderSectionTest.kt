package com.ralnotra.ordering

import androidx.fragment.app.FragmentActivity
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.ralnotra.mds.R as MdsR
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order section opens on the order wall; its next steps are the checkout and the delivery tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class OrderSectionTest {
    @After
    fun stopProgramKoin() = stopKoin()

    /** The market chosen and the device registered, as the initialization does before the order section opens. */
    private fun openOrderSection(): Pair<FragmentActivity, NavController> {
        runBlocking {
            GlobalContext.get().get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            GlobalContext.get().get<AuthenticationRepository>().apply { initialize(); registerDevice() }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = OrderActivityFragmentConvert()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        ScreenReader.settle()
        return activity to Navigation.findNavController(section.requireView().findViewById<View>(R.id.nav_host_fragment)!!)
    }

    @Test
    fun theOrderSectionOpensOnTheOrderWallAndGoesOnToCheckout() {
        val (_, navController) = openOrderSection()
        assertEquals(R.id.orderWallFragment, navController.currentDestination?.id)

        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    @Test
    fun theDeliveryTutorialShowsItsStepsAndItsButtonGoesBackToTheOrderWall() {
        val (activity, navController) = openOrderSection()
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToDeliveryFragment())
        ScreenReader.settle()
        val root = activity.window.decorView
        val texts = ScreenReader.texts(root)
        assertTrue(texts.contains(activity.getString(MdsR.string.order_howto_delivery_third_section_title)))
        val button = activity.getString(MdsR.string.order_howto_delivery_action_button)
        ArrayList<View>().also { root.findViewsWithText(it, button, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        ScreenReader.settle()
        assertEquals(R.id.orderWallFragment, navController.currentDestination?.id)
    }
}
