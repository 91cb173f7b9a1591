package com.ralnotra.ordering

import androidx.fragment.app.FragmentActivity
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.mds.R as MdsR
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.ordering.OrderingRepository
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
import org.robolectric.shadows.ShadowLooper

/** The order section opens on the order wall; its next steps are the checkout and the delivery tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class OrderSectionTest {
    @After
    fun stopProgramKoin() = stopKoin()

    /**
     * The market chosen and the device registered, as the initialization does before the order section opens; with
     * [restaurantId], as the view-model jobs' ordering does: the C3 device registered too (its answer stores the DS access
     * token that the restaurant's order settings are fetched with), the consent state set up, signed in, and that
     * restaurant chosen for pickup.
     */
    private fun openOrderSection(restaurantId: Int? = null): Pair<FragmentActivity, NavController> {
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            koin.get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            if (restaurantId != null) {
                koin.get<C3AuthenticationRepository>().registerDevice()
                koin.get<AccountRepository>().initializeConsentState(false)
                val tokens = koin.get<AccountRepository>().loginUser("test@example.com", "Password1!")
                koin.get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
                koin.get<AuthenticationRepository>().applyConsumerTokens(tokens)
                koin.get<AuthenticationHandler>().updateAffectedDataAfterLogin()
                koin.get<RestaurantCatalog>().apply { setChannel("PICKUP"); selectRestaurant(restaurantId) }
                koin.get<Order>().selectRestaurant(restaurantId)
            }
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

    /** The order wall's list once the chosen restaurant's catalog came from the backend stand-in. */
    private fun orderWallList(activity: FragmentActivity) = filledList(activity, R.id.categoryListRecyclerView, 5)

    /** The list once it holds [rows] rows, its data coming from the backend stand-in (in real time, up to 20 s). */
    private fun filledList(activity: FragmentActivity, id: Int, rows: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)!!
        for (i in 0 until 400) {
            if ((list.adapter?.itemCount ?: 0) >= rows) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ScreenReader.settle()
        return list
    }

    /** The order wall lists the chosen menu's categories (Sides is on every daypart's menu), the list scrolled row by row. */
    @Test
    fun theOrderWallListsTheRestaurantsCatalog() {
        val (activity, _) = openOrderSection(restaurantId = 1001)
        val list = orderWallList(activity)
        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ScreenReader.settle(1)
            ScreenReader.texts(list)
        }
        assertTrue(texts.toString(), "Sides" in texts)
    }

    /** The screen's texts once [shown] holds for them (the data coming from the backend stand-in, in real time, up to 20 s). */
    private fun textsWhen(activity: FragmentActivity, shown: (List<String>) -> Boolean): List<String> {
        var texts = ScreenReader.texts(activity.window.decorView)
        for (i in 0 until 400) {
            if (shown(texts)) break
            ScreenReader.settle(1)
            Thread.sleep(50)
            texts = ScreenReader.texts(activity.window.decorView)
        }
        return texts
    }

    /** A category row of the order wall opens that category's product list (the Sides category: fries and a side salad). */
    @Test
    fun aCategoryOfTheOrderWallListsItsProducts() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        val list = orderWallList(activity)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ScreenReader.settle(1)
            list.children.firstOrNull { "Sides" in ScreenReader.texts(it) }
        }
        row.performClick()
        ScreenReader.settle()
        assertEquals(R.id.categoryFragmentCompose, navController.currentDestination?.id)
        val texts = textsWhen(activity) { "Fries" in it }
        assertTrue(texts.toString(), "Fries" in texts && "Side Salad" in texts)
    }

    /** Clicks the Compose element that shows [text] or is described by it (the nearest clickable node around it). */
    private fun clickComposeText(activity: FragmentActivity, text: String) {
        fun holds(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true || node.children.any { holds(it) }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { clickable(it) } ?: node.takeIf { holds(it) && SemanticsActions.OnClick in it.config }
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.children?.flatMap { roots(it) }?.toList() ?: emptyList())
        val node = roots(activity.window.decorView).firstNotNullOf { clickable(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()
    }

    /** A category's product opens product detail, whose add button puts it in the bag (the Sides category's side salad). */
    @Test
    fun productDetailAddsTheProductToTheBag() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToCategoryFragmentCompose(12))
        textsWhen(activity) { "Side Salad" in it }
        clickComposeText(activity, "Side Salad")
        assertEquals(R.id.productDetailFragment, navController.currentDestination?.id)
        val add = activity.findViewById<View>(R.id.doubleButtonRight)!!
        textsWhen(activity) { add.isEnabled }
        add.performClick()
        val bag = GlobalContext.get().get<OrderingRepository>().getBag()
        textsWhen(activity) { bag.blockingFirst().isNotEmpty() }
        assertEquals(listOf(122L), bag.blockingFirst().map { it.productCode })
    }

    /** With the counter chosen as the pickup point, the checkout lists the order's rows: the chosen restaurant's address among them. */
    @Test
    fun theCheckoutListsThePickupRestaurant() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        runBlocking {
            val counter = GlobalContext.get().get<RestaurantCatalog>().pods().first().first { it.type in PodType.counterType }
            GlobalContext.get().get<OrderingRepository>().selectPointOfDelivery(counter, null, EatingLocation.TakeOut)
        }
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        val texts = ScreenReader.texts(filledList(activity, R.id.checkOutRecyclerView, 1))
        assertTrue(texts.toString(), texts.any { "1 Strand" in it })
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
