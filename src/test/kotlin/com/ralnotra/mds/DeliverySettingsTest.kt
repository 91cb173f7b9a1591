package com.ralnotra.mds

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.Delivery
import com.google.android.material.button.MaterialButton
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.mobileapp.signInTestUser
import com.ralnotra.mds.view.AddressFarAwayDialogFragment
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.ralnotra.ordering.R as OrderingR

/**
 * The delivery settings: where to (a saved address) and when (now), checked with the backend before going on; the order
 * wall's tooltip when the chosen address is delivered from another restaurant than the order's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class DeliverySettingsTest {
    @After
    fun stopProgramKoin() = stopKoin()

    /** A saved address near a restaurant that delivers is chosen for delivery now, and the settings can go on. */
    @Test
    fun aSavedAddressThatGetsDeliveryIsChosen() {
        // Signed in, as delivery is a signed-in user's (the delivery options' DS session needs the consumer's token).
        runBlocking { signInTestUser() }
        val delivery = GlobalContext.get().get<Delivery>()
        // As the address editor saves it: near King's Cross, whose restaurant delivers around the clock.
        val addressId = delivery.saveAddress("place-1", "places", 51.5312, -0.1241, emptyMap(), mapOf("street" to "3 Euston Road")).id
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = OrderActivityFragmentConvert()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        ScreenReader.settle()
        val navController = Navigation.findNavController(section.requireView().findViewById<View>(OrderingR.id.nav_host_fragment)!!)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToDeliverySettingsFragment())
        ScreenReader.settle()
        assertEquals(OrderingR.id.deliverySettingsFragment, navController.currentDestination?.id)

        val settings = section.childFragmentManager.findFragmentById(OrderingR.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val continueButton = settings.requireView().findViewById<MaterialButton>(R.id.button)!!
        assertFalse(continueButton.isEnabled)
        val list = settings.requireView().findViewById<RecyclerView>(R.id.deliverySettingsRecyclerView)!!
        val addressRow = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.addressName) != null }
        addressRow.performClick()
        for (i in 0 until 400) {
            if (continueButton.isEnabled) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(addressId, delivery.selectedDeliveryAddress()?.id)
        assertTrue(ScreenReader.texts(list).toString(), continueButton.isEnabled)
    }

    /** A delivery address served by a restaurant that is not the order's: the order wall opens the far-away tooltip, its button closes it. */
    @Test
    fun aDeliveryAddressOfAnotherRestaurantOpensTheFarAwayTooltip() {
        runBlocking {
            signInTestUser()
            GlobalContext.get().get<Delivery>().apply {
                selectAddress(saveAddress("place-1", "places", 51.5312, -0.1241, emptyMap(), mapOf("street" to "3 Euston Road")).id)
                assertTrue(fetchDeliveryOption().getOrThrow())
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = OrderActivityFragmentConvert()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        ScreenReader.settle()
        val host = section.childFragmentManager.findFragmentById(OrderingR.id.nav_host_fragment)!!
        val navController = Navigation.findNavController(host.requireView())
        val orderWall = host.childFragmentManager.primaryNavigationFragment as OrderingBaseFragmentLce
        assertTrue(runBlocking { orderWall.isNewRestaurantId() })
        orderWall.showToFarAwayDialog()
        ScreenReader.settle()
        assertEquals(OrderingR.id.addressFarAwayDialogFragment, navController.currentDestination?.id)

        val tooltip = host.childFragmentManager.fragments.filterIsInstance<AddressFarAwayDialogFragment>().single()
        val button = tooltip.requireView().findViewById<MaterialButton>(R.id.button)!!
        assertEquals(tooltip.translations[R.string.order_delivery_far_away_tooltip_button_text], button.text.toString())
        button.performClick()
        ScreenReader.settle()
        assertEquals(OrderingR.id.orderWallFragment, navController.currentDestination?.id)
    }
}
