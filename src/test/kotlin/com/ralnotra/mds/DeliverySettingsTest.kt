package com.ralnotra.mds

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.builder.CART_ITEM_REFERENCE_SOURCE_MENU
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.google.android.material.button.MaterialButton
import com.ralnotra.mobileapp.overrideRemoteConfig
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.endProgram
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.mobileapp.signInTestUser
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import com.ralnotra.mds.view.AddressFarAwayDialogFragment
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.OrderingLceAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.ralnotra.ordering.R as OrderingR

/**
 * The delivery settings: where to (a saved address) and when (now), checked with the backend before going on; the order
 * wall's tooltip when the chosen address is delivered from another restaurant than the order's; a placed delivery order's
 * tracking screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class DeliverySettingsTest {
    @After
    fun stopProgramKoin() = endProgram()

    /** A saved address near a restaurant that delivers is chosen for delivery now, and the settings can go on. */
    @Test
    fun aSavedAddressThatGetsDeliveryIsChosen() {
        // Signed in, as delivery is a signed-in user's (the delivery options' DS session needs the consumer's token).
        runBlocking { signInTestUser() }
        val delivery = GlobalContext.get().get<Delivery>()
        // As the address editor saves it: near King's Cross, whose restaurant delivers around the clock.
        val addressId = delivery.saveAddress("place-1", "places", 51.5312, -0.1241, emptyMap(), mapOf("street" to "3 Euston Road")).id
        val (_, host) = openOrderSection()
        val navController = Navigation.findNavController(host.requireView())
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToDeliverySettingsFragment())
        ScreenReader.settle()
        assertEquals(OrderingR.id.deliverySettingsFragment, navController.currentDestination?.id)

        val settings = host.childFragmentManager.primaryNavigationFragment!!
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
            selectAnAddressThatGetsDelivery()
        }
        val (_, host) = openOrderSection()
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

    /**
     * The order wall's address change where the market shows the limited delivery restaurants list (once): the list
     * opens first, and going on from it goes on to the delivery settings, as the change of an address delivered from
     * another restaurant does; the list shows no more.
     */
    @Test
    fun theAddressChangeGoesOnFromTheLimitedDeliveryRestaurantsListToTheDeliverySettings() {
        overrideRemoteConfig(strings = mapOf("delivery_limitedDeliveryRestaurants_show" to "once"))
        runBlocking {
            signInTestUser()
            selectAnAddressThatGetsDelivery()
        }
        val (_, host) = openOrderSection()
        val navController = Navigation.findNavController(host.requireView())
        val orderWall = host.childFragmentManager.primaryNavigationFragment as OrderingBaseFragmentLce
        OrderingLceAction(orderWall, 1)()
        ScreenReader.settle()
        assertEquals(OrderingR.id.limitedDeliveryRestaurantsFragment, navController.currentDestination?.id)

        val list = host.childFragmentManager.primaryNavigationFragment!!
        list.requireView().findViewById<MaterialButton>(R.id.button)!!.performClick()
        waitFor { navController.currentDestination?.id?.takeIf { it == OrderingR.id.deliverySettingsFragment } }
        assertEquals(OrderingR.id.deliverySettingsFragment, navController.currentDestination?.id)
        assertFalse(orderWall.showLimitedDeliveryRestaurants())
    }

    /**
     * A delivery order placed at the address's restaurant is on the order wall among the ongoing ones; its row opens the
     * tracking screen, which shows the order's step (received: the restaurant has it, a rider is looked for); its button
     * opens the order's details.
     */
    @Test
    fun aPlacedDeliveryOrdersTrackingScreenAndItsDetails() {
        runBlocking {
            signInTestUser()
            // The C3 login stores the user's own DS session, which the order API asks for.
            GlobalContext.get().get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
            selectAnAddressThatGetsDelivery()
            // The order section on the address's restaurant for delivery, as the delivery settings leave it.
            val order = GlobalContext.get().get<Order>()
            GlobalContext.get().get<RestaurantCatalog>().apply { setChannel("DELIVERY"); selectRestaurant(1002) }
            order.selectRestaurant(1002)
            // As the checkout places a delivery order paid on site, through the order API the order-and-pay SDK holds.
            val burger = Cart.Item(Cart.Reference(CART_ITEM_REFERENCE_SOURCE_MENU, "101"), 101L, 1)
            val request = CreateOrderRequestV2(
                CreateOrderRequestV2.FulfillmentArea(StoreArea.DELIVERY), "DELIVERY",
                CreateOrderRequestV2.ClientInfo(CreateOrderRequestV2.ClientInfo.Device("Android", "15", "device-1")), 1002,
                Cart(listOf(burger)), CreateOrderRequestV2.Payment(paymentMethodId = "cash"), plexureCartID = null
            )
            val created = (order as OrderImplementation).orderApi.v2.createDeliveryOrder(request, IdempotencyKey("delivery-${System.nanoTime()}"))
            assertTrue("the order was not placed: $created", created is Success)
            order.refreshOrders()
        }
        val (activity, host) = openOrderSection()
        val navController = Navigation.findNavController(host.requireView())
        val ongoing = waitFor { activity.findViewById<RecyclerView>(OrderingR.id.orders)?.takeIf { it.childCount > 0 } }
        ongoing!!.getChildAt(0).performClick()
        ScreenReader.settle()
        assertEquals(OrderingR.id.deliveryTrackingFragment, navController.currentDestination?.id)

        val tracking = host.childFragmentManager.primaryNavigationFragment as DeliveryTrackingFragment
        val received = tracking.translations[R.string.order_status_order_received_title]
        waitFor { received.takeIf { it in ScreenReader.texts(tracking.requireView()) } }
        val texts = ScreenReader.texts(tracking.requireView())
        assertTrue(texts.toString(), received in texts && tracking.translations[R.string.order_status_immediate_order_received_description] in texts)
        tracking.requireView().findViewById<View>(R.id.orderDetailsButton)!!.performClick()
        ScreenReader.settle()
        assertEquals(OrderingR.id.deliveryOrderDetailsFragment, navController.currentDestination?.id)
    }

    /** A saved address near King's Cross, whose restaurant delivers, selected and its delivery option fetched. */
    private suspend fun selectAnAddressThatGetsDelivery() = GlobalContext.get().get<Delivery>().apply {
        selectAddress(saveAddress("place-1", "places", 51.5312, -0.1241, emptyMap(), mapOf("street" to "3 Euston Road")).id)
        assertTrue(fetchDeliveryOption().getOrThrow())
    }

    /** The order section opened as the program shows it; its navigation host. */
    private fun openOrderSection(): Pair<FragmentActivity, Fragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = OrderActivityFragmentConvert()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        ScreenReader.settle()
        return activity to section.childFragmentManager.findFragmentById(OrderingR.id.nav_host_fragment)!!
    }

    /** [found]'s answer once there is one (up to 20 s), the main looper run meanwhile (the data coming from the backend stand-in). */
    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 0 until 400) {
            found()?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return found()
    }
}
