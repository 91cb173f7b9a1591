package com.ralnotra.ordering

import androidx.fragment.app.Fragment
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.mobileapp.send
import com.ralnotra.presentation.dealsdetails.DealsDetailsEffect
import com.ralnotra.presentation.dealsdetails.DealsDetailsEvent
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem.DealsRedemptionType
import mcdonalds.app.OrderActivityComposeScreen
import shared.ui.delegates.TabBarDelegate
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.net.Uri
import com.google.android.material.appbar.MaterialToolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.order.builder.CART_ITEM_REFERENCE_SOURCE_MENU
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.mds.R as MdsR
import com.ralnotra.payment.PaymentActivity
import com.ralnotra.payment.R as PaymentR
import androidx.navigation.findNavController
import org.robolectric.Shadows.shadowOf
import com.ralnotra.mds.view.TextToggleView
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.mobileapp.overrideRemoteConfig
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.mobileapp.endProgram
import com.ralnotra.mobileapp.ScreenReader
import com.ralnotra.ordering.agerestrictedwarning.AgeRestrictedWarningBottomSheetDialogFragment
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.ordering.pickupoption.EatingLocationBottomSheetDialogFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragment
import com.ralnotra.ordering.phonenumber.PhoneSelectCountryListComposeFragment
import androidx.core.os.bundleOf
import com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment
import com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment
import com.ralnotra.payment.fragment.BlikFragment
import com.ralnotra.payment.fragment.CvvBottomSheetDialogFragment
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.payment.fragment.MBWayFragment
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableConsentStateHolder
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.market.MarketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import com.ReservedOfferWrapper
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import mcdonalds.dataprovider.config.is_order_setup
import mcdonalds.dataprovider.config.order_enabled
import mcdonalds.dataprovider.config.order_showTemporarilyDisabled
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The order section opens on the order wall; its next steps are the checkout and the delivery tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class OrderSectionTest {
    @After
    fun stopProgramKoin() = endProgram()

    /**
     * The market chosen and the device registered, as the initialization does before the order section opens; with
     * [restaurantId], as the view-model jobs' ordering does: the C3 device registered too (its answer stores the DS access
     * token that the restaurant's order settings are fetched with), the consent state set up, signed in (also through the C3
     * login, whose answer stores the user's own DS session that the order API asks for), and that restaurant chosen for pickup;
     * [signedIn] false leaves the user signed out.
     */
    private fun openOrderSection(
        restaurantId: Int? = null, signedIn: Boolean = true, channelName: String? = null, orderRoute: (suspend () -> KmmRoute)? = null
    ): Pair<FragmentActivity, NavController> {
        prepareOrder(restaurantId, signedIn)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        channelName?.let { activity.intent.putExtra("channelName", it) }
        val section = if (orderRoute == null) {
            OrderActivityFragmentConvert().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        } else {
            // [orderRoute] opened as the program's nav graph opens it (the order-to-bag route's screen with toBag): it shows the section.
            val route = runBlocking { orderRoute() }
            activity.setContent {
                OrderActivityComposeScreen(NavHostController(activity), GlobalContext.get().get(), TabBarDelegate(mutableStateOf(false)), false, route.params, route.name == RouteName.OrderBag)
            }
            waitFor { activity.supportFragmentManager.fragments.any { it is OrderActivityFragmentConvert } }
            activity.supportFragmentManager.fragments.filterIsInstance<OrderActivityFragmentConvert>().single()
        }
        ScreenReader.settle()
        return activity to Navigation.findNavController(section.requireView().findViewById<View>(R.id.nav_host_fragment)!!)
    }

    private fun prepareOrder(restaurantId: Int?, signedIn: Boolean) {
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
            koin.get<AuthenticationRepository>().apply { initialize(); registerDevice() }
            if (restaurantId != null) {
                koin.get<C3AuthenticationRepository>().registerDevice()
                koin.get<AccountRepository>().initializeConsentState(false)
                if (signedIn) {
                    val tokens = koin.get<AccountRepository>().loginUser("test@example.com", "Password1!")
                    koin.get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
                    koin.get<AuthenticationRepository>().applyConsumerTokens(tokens)
                    koin.get<AuthenticationHandler>().updateAffectedDataAfterLogin()
                    koin.get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
                }
                koin.get<RestaurantCatalog>().apply { setChannel("PICKUP"); selectRestaurant(restaurantId) }
                koin.get<Order>().selectRestaurant(restaurantId)
            }
        }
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

    /** Runs [step] (by default the main looper) until [done] holds, the data coming from the backend stand-in (in real time, up to 20 s). */
    private fun waitFor(step: () -> Unit = { ShadowLooper.idleMainLooper() }, done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) break
            step()
            Thread.sleep(50)
        }
        ScreenReader.settle()
    }

    /** The list once it holds [rows] rows. */
    private fun filledList(activity: FragmentActivity, id: Int, rows: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id)!!.also { list -> waitFor { (list.adapter?.itemCount ?: 0) >= rows } }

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

    /**
     * The order wall's rows as the ordering base lays them out: the toolbar, the pickup | delivery toggle, the address
     * and restaurant rows (shown, as the order-type step shows them) and the content stand one below the other (each
     * row's top at or below the bottom of the one above), the toggle's pickup and delivery buttons side by side.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOrderWallsRowsStandOneBelowTheOther() {
        val (activity, _) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        val root = shown<com.ralnotra.ordering.orderwall.OrderWallFragment>(activity).requireView()
        fun bounds(id: Int) = root.findViewById<View>(id)!!.let { view ->
            IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) -> android.graphics.Rect(x, y, x + view.width, y + view.height) }
        }
        listOf(R.id.switchOrderType, R.id.addressInfo, R.id.restaurantInfo).forEach { root.findViewById<View>(it)!!.visibility = View.VISIBLE }
        ScreenReader.settle()
        val rows = listOf(R.id.toolbar, R.id.switchOrderType, R.id.addressInfo, R.id.restaurantInfo, R.id.contentHolder).map { bounds(it) }
        assertTrue(rows.toString(), rows.last().height() > 0)
        rows.zipWithNext().forEach { (above, below) -> assertTrue("$above over $below", below.top >= above.bottom) }
        val (pickup, delivery) = bounds(R.id.leftButton) to bounds(R.id.rightButton)
        assertTrue("$pickup $delivery", pickup.width() > 0 && delivery.left >= pickup.right)
    }

    /** Taps the middle of [view] as a finger does: the touch goes to the view that stands on top there (laid out natively). */
    private fun tap(activity: FragmentActivity, view: View) {
        val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) -> x + view.width / 2f to y + view.height / 2f }
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
        }
        ScreenReader.settle()
    }

    /**
     * A finger's taps reach the button they aim at, each screen laid out natively: the order wall footer's how-it-works row
     * (not the change-menu row) opens the how-to, product detail's add button (not the list) adds the product, and the bag
     * line's quantity button (not its edit or remove button) opens the quantity sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOrderScreensButtonsTakeTheirOwnTaps() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        tap(activity, inRows(orderWallList(activity), R.id.howItWorksButton)!!)
        assertEquals(R.id.howToFragment, navController.currentDestination?.id)
        navController.popBackStack()
        ScreenReader.settle()
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToProductDetailFragment(122, 12))
        waitFor { activity.findViewById<View>(R.id.doubleButtonRight)?.isEnabled == true }
        tap(activity, activity.findViewById(R.id.doubleButtonRight)!!)
        val bag = GlobalContext.get().get<OrderingRepository>().getBag()
        textsWhen(activity) { bag.blockingFirst().isNotEmpty() }
        assertEquals(listOf(122L), bag.blockingFirst().map { it.productCode })
        navController.navigate(OrderingNavigationGraphDirections.actionGlobalBagFragment())
        ScreenReader.settle()
        tap(activity, bagLineButton(activity, R.id.quantityButton))
        waitFor { fragments(activity.supportFragmentManager).any { it is QuantitySelectorBottomSheetDialogFragment } }
        assertTrue(fragments(activity.supportFragmentManager).any { it is QuantitySelectorBottomSheetDialogFragment })
    }

    /** The bag's first line's button [id] once the line is on screen. */
    private fun bagLineButton(activity: FragmentActivity, id: Int): View {
        val list = filledList(activity, R.id.bagRecyclerView, 1)
        waitFor { list.findViewById<View>(id)?.isShown == true }
        return list.findViewById(id)!!
    }

    /**
     * The view [id] in a row of [list], the list scrolled row by row (rows below the list's end are not laid out), then to
     * that whole row.
     */
    private fun inRows(list: RecyclerView, id: Int): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        ScreenReader.settle(1)
        list.children.firstOrNull { it.findViewById<View>(id) != null }?.let { row ->
            list.scrollToPosition(list.getChildAdapterPosition(row))
            ScreenReader.settle(1)
            row.findViewById<View>(id)
        }
    }

    /** The row of [list] that shows [text], the list scrolled row by row. */
    private fun rowShowing(list: RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ScreenReader.settle(1)
        list.children.firstOrNull { text in ScreenReader.texts(it) }
    }

    /** The screen's texts once [shown] holds for them (the data coming from the backend stand-in, in real time, up to 20 s). */
    private fun textsWhen(activity: FragmentActivity, shown: (List<String>) -> Boolean) = textsWhen(activity.window.decorView, shown)

    private fun textsWhen(root: View, shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        waitFor({ ScreenReader.settle(1) }) { shown(ScreenReader.texts(root).also { texts = it }) }
        return texts
    }

    /** A category row of the order wall opens that category's product list (the Sides category: fries and a side salad). */
    @Test
    fun aCategoryOfTheOrderWallListsItsProducts() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        rowShowing(orderWallList(activity), "Sides").performClick()
        ScreenReader.settle()
        assertEquals(R.id.categoryFragmentCompose, navController.currentDestination?.id)
        val texts = textsWhen(activity) { "Fries" in it }
        assertTrue(texts.toString(), "Fries" in texts && "Side Salad" in texts)
    }

    /** Clicks the Compose element under [root] that shows [text] or is described by it. */
    private fun clickComposeText(root: View, text: String) = clickCompose(root) { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    }

    /** Clicks the Compose element under [root] that [matches] (the nearest clickable node around or in it). */
    private fun clickCompose(root: View, matches: (SemanticsNode) -> Boolean) {
        fun holds(node: SemanticsNode): Boolean = matches(node) || node.children.any { holds(it) }
        fun onClick(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull { onClick(it) }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { clickable(it) } ?: node.takeIf { holds(it) }?.let { onClick(it) }
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.children?.flatMap { roots(it) }?.toList() ?: emptyList())
        val node = roots(root).firstNotNullOf { clickable(it.semanticsOwner.unmergedRootSemanticsNode) }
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
        clickComposeText(activity.window.decorView, "Side Salad")
        assertEquals(R.id.productDetailFragment, navController.currentDestination?.id)
        val add = activity.findViewById<View>(R.id.doubleButtonRight)!!
        textsWhen(activity) { add.isEnabled }
        add.performClick()
        val bag = GlobalContext.get().get<OrderingRepository>().getBag()
        textsWhen(activity) { bag.blockingFirst().isNotEmpty() }
        assertEquals(listOf(122L), bag.blockingFirst().map { it.productCode })
    }

    /** Signed out, product detail asks to sign in and its add button stays disabled. */
    @Test
    fun productDetailAsksASignedOutUserToSignIn() {
        val (activity, navController) = openOrderSection(restaurantId = 1001, signedIn = false)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToProductDetailFragment(122, 12))
        val signIn = activity.getString(R.string.order_orderwall_login_title)
        val texts = textsWhen(activity) { signIn in it }
        assertTrue(texts.toString(), signIn in texts)
        assertFalse(activity.findViewById<View>(R.id.doubleButtonRight)!!.isEnabled)
    }

    /** Chooses [option] in the choice group that [list] shows (the group's own list of options). */
    private fun chooseOption(list: RecyclerView, option: String) =
        rowShowing(rowShowing(list, option).findViewById(R.id.recyclerView)!!, option).performClick().also { ScreenReader.settle() }

    /**
     * A meal's choices: product detail lists the first (the side), its next button opens the choice screen for the drink,
     * whose save button returns to product detail with both chosen; the meal goes into the bag with them.
     */
    @Test
    fun aMealsChoicesAreMadeOnProductDetailAndTheChoiceScreen() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToProductDetailFragment(201, 14))
        textsWhen(activity) { "Side Salad" in it }
        chooseOption(activity.findViewById(R.id.productDetailRecyclerView)!!, "Side Salad")
        val next = activity.findViewById<View>(R.id.doubleButtonRight)!!
        textsWhen(activity) { next.isEnabled }
        next.performClick()
        ScreenReader.settle()
        assertEquals(R.id.productChoiceFragment, navController.currentDestination?.id)
        textsWhen(activity) { "Orange Juice" in it }
        chooseOption(activity.findViewById(R.id.productChoiceRecyclerView)!!, "Orange Juice")
        activity.findViewById<View>(R.id.productChoiceButton)!!.performClick()
        ScreenReader.settle()
        assertEquals(R.id.productDetailFragment, navController.currentDestination?.id)
        val texts = textsWhen(activity) { "Orange Juice" in it }
        assertTrue(texts.toString(), "Side Salad" in texts && "Orange Juice" in texts)
        val add = activity.findViewById<View>(R.id.doubleButtonRight)!!
        textsWhen(activity) { add.isEnabled }
        add.performClick()
        val bag = GlobalContext.get().get<OrderingRepository>().getBag()
        textsWhen(activity) { bag.blockingFirst().isNotEmpty() }
        assertEquals(listOf("Side Salad", "Orange Juice"), bag.blockingFirst().single().items.single().customization)
    }

    /** A deal for a product the chosen restaurant does not sell is checked as an invalid offer, which the offer screen tells apart. */
    @Test
    fun anOfferForAProductTheRestaurantLacksIsAnInvalidOffer() {
        val (activity, _) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        val xml = """<Promotion type="PriceDeal" exclusive="false" id="5009" redemptionMode="OnItemSold"><Conditions><ProductSet alias="meal" codes="999" qty="1" eligible="true"/></Conditions><Actions><SetItemPrice item="meal" price="5.00" discountLimit="0.99"/></Actions></Promotion>"""
        val offer = ReservedOfferWrapper(ReservedOffer(5009, null, null, xml, "Meal deal", "", "", null, "", "", emptyList(), emptyList()))
        var result: OfferDetailViewModel.ValidationResult? = null
        GlobalContext.get().get<OfferDetailViewModel>().validateOffer(offer).subscribe { result = it }
        waitFor { result != null }
        assertEquals(OfferDetailViewModel.ValidationResult.INVALID_OFFER, result)
    }

    /** A bag line's quantity button opens the quantity sheet; the quantity confirmed there is the line's new quantity. */
    @Test
    fun theQuantitySheetChangesTheBagLinesQuantity() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        val repository = GlobalContext.get().get<OrderingRepository>()
        var added = false
        repository.getProduct(122).flatMap { repository.addToBag(it.value!!) }.subscribe({ added = true }, { throw it })
        waitFor { added }
        navController.navigate(OrderingNavigationGraphDirections.actionGlobalBagFragment())
        ScreenReader.settle()
        bagLineButton(activity, R.id.quantityButton).performClick()
        ScreenReader.settle()
        val sheet = fragments(activity.supportFragmentManager).filterIsInstance<QuantitySelectorBottomSheetDialogFragment>().single().requireView()
        sheet.findViewById<com.ralnotra.mds.view.AccessibleNumberPicker>(R.id.numberPicker)!!.value = 3
        sheet.findViewById<View>(R.id.confirmButton)!!.performClick()
        val bag = repository.getBag()
        textsWhen(activity) { bag.blockingFirst().singleOrNull()?.quantity == 3 }
        assertEquals(listOf(122L to 3), bag.blockingFirst().map { it.productCode to it.quantity })
    }

    /** The order wall's menu selector lists the restaurant's menus with their hours (the stand-in's breakfast and main menu). */
    @Test
    fun theMenuSelectorListsTheRestaurantsMenus() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToMenuSelectorBottomSheetDialogFragment())
        ScreenReader.settle()
        val dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val hours = listOf("05:00 am 10:30 am", "10:30 am 05:00 am")
        val texts = textsWhen(dialog.requireView()) { texts -> hours.all { hour -> texts.any { hour in it } } }
        assertTrue(texts.toString(), hours.all { hour -> texts.any { hour in it } })
    }

    /** Chooses the restaurant's counter as the pickup point, to take away (as the pickup options choose it). */
    private fun chooseTheCounter() = runBlocking {
        val counter = GlobalContext.get().get<RestaurantCatalog>().pods().first().first { it.type in PodType.counterType }
        GlobalContext.get().get<OrderingRepository>().selectPointOfDelivery(counter, null, EatingLocation.TakeOut)
    }

    /** With the counter chosen as the pickup point, the checkout lists the order's rows: the chosen restaurant's address among them. */
    @Test
    fun theCheckoutListsThePickupRestaurant() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        chooseTheCounter()
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        val texts = ScreenReader.texts(filledList(activity, R.id.checkOutRecyclerView, 1))
        assertTrue(texts.toString(), texts.any { "1 Strand" in it })
    }

    /**
     * The checkout's payment row opens the payment methods for the order (the internal payment intent, for its result); with
     * no method chosen yet the order button stays off.
     */
    @Test
    fun theCheckoutsPaymentRowOpensThePaymentMethods() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        chooseTheCounter()
        putSideSaladsInBag(1)
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        var payment: View? = null
        waitFor { payment = activity.findViewById<RecyclerView>(R.id.checkOutRecyclerView)?.let { inRows(it, R.id.paymentHolderCard) }; payment != null }
        assertFalse(activity.findViewById<View>(R.id.checkoutNextButton)!!.isEnabled)
        payment!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4321, started.requestCode)
        val methods = Robolectric.buildActivity(PaymentActivity::class.java, started.intent).setup().get()
        ScreenReader.settle()
        assertEquals(PaymentR.id.payment_method, methods.findNavController(PaymentR.id.nav_host_fragment).currentDestination?.id)
        val texts = ScreenReader.texts(methods.window.decorView)
        assertTrue(texts.toString(), methods.getString(PaymentR.string.payment_methods_title) in texts)
    }

    /**
     * A stored card's security code: the payment host opens the sheet from checkout by the payment graph's deep link (the
     * ordering graph holds the payment screens). It names the card's brand and last four digits, its confirm turns on at
     * three digits and hands the code back to the checkout under the key the host reads.
     */
    @Test
    fun theCheckoutAsksForAStoredCardsSecurityCode() {
        val (activity, navController) = openOrderSection()
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        var cvv: String? = null
        shown<BaseCheckOutFragment>(activity).setFragmentResultListener("CvvBottomSheetDialogFragment.key") { _, bundle ->
            cvv = bundle.getString("CvvBottomSheetDialogFragment.cvv")
        }
        // The scheme and host of the payment host's link are the internal payment intent's.
        navController.navigate(McdInternalIntent.PAYMENT_METHOD.data!!.buildUpon()
            .encodedPath("/${McdInternalIntent.buildType}/payment/cvv").encodedQuery("cardIssuer=visa&cardLastFourDigits=1234").build())
        ScreenReader.settle()
        val sheet = shown<CvvBottomSheetDialogFragment>(activity).requireView()
        assertTrue(ScreenReader.texts(sheet).toString(), ScreenReader.texts(sheet).any { it.endsWith("Visa •••• 1234") })
        val confirm = sheet.findViewById<View>(R.id.doubleButtonRight)!!
        sheet.findViewById<EditText>(R.id.textInputEditText)!!.setText("12")
        assertFalse(confirm.isEnabled)
        sheet.findViewById<EditText>(R.id.textInputEditText)!!.setText("123")
        confirm.performClick()
        ScreenReader.settle()
        assertEquals("123", cvv)
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    /**
     * The payment host's MB WAY prerequisite opens the MB WAY form from checkout with the method's Adyen answer: the form
     * asks the market's Adyen provider for its component and shows it (the method's name); the back arrow cancels the payment
     * with the checkout under the host's key.
     */
    @Test
    fun theCheckoutsMbWayPrerequisiteOpensItsFormAndItsBackArrowCancels() =
        prerequisiteFormCancels<MBWayFragment>("mbway", MBWayFragment.REQUEST_KEY, R.id.payment_mbway)

    /** The same for the BLIK prerequisite's form. */
    @Test
    fun theCheckoutsBlikPrerequisiteOpensItsFormAndItsBackArrowCancels() =
        prerequisiteFormCancels<BlikFragment>("blik", BlikFragment.REQUEST_KEY, R.id.payment_blik)

    /**
     * MB WAY chosen as the order's payment: the checkout's order button has the payment host open its form, whose back arrow
     * cancels the payment; the checkout stays, and the order SDK records the cancelled payment.
     */
    @Test
    fun theMbWayFormsBackArrowRecordsACancelledPayment() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        chooseTheCounter()
        putSideSaladsInBag(1)
        GlobalContext.get().get<OrderingRepository>().selectTokenPaymentMethod(DetailTokenPaymentMethod.TokenPaymentWithType(
            PaymentMethodType.MbWay, "mbway", """{"paymentMethods":[{"type":"mbway","name":"mbway"}]}""", psp = PaymentProviderType.Adyen))
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        waitFor { activity.findViewById<View>(R.id.checkoutNextButton)?.isEnabled == true }
        activity.findViewById<View>(R.id.checkoutNextButton)!!.performClick()
        waitFor { navController.currentDestination?.id == R.id.payment_mbway && "mbway" in ScreenReader.texts(activity.window.decorView) }
        shown<MBWayFragment>(activity).requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!.children.first { it is ImageButton }.performClick()
        val order = GlobalContext.get().get<Order>() as OrderImplementation
        waitFor { order.state.getOrNull(OrderAttributes.orderEvent) is PaymentEventState.PaymentCancelled }
        assertTrue(order.state.getOrNull(OrderAttributes.orderEvent).toString(), order.state.getOrNull(OrderAttributes.orderEvent) is PaymentEventState.PaymentCancelled)
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    private inline fun <reified T : Fragment> prerequisiteFormCancels(type: String, key: String, destination: Int) {
        // Signed in, as an order is paid (the wallet's DS session needs the consumer's token).
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        navController.navigate(OrderingNavigationGraphDirections.toCheckoutFragment())
        ScreenReader.settle()
        var status: Int? = null
        shown<BaseCheckOutFragment>(activity).setFragmentResultListener(key) { _, bundle ->
            status = bundle.getInt(McdInternalIntent.BUNDLE_RESULT_STATUS, -1)
        }
        // As the host navigates: the Adyen answer appended to the link's query.
        val link = McdInternalIntent.PAYMENT_METHOD.data!!.buildUpon()
            .encodedPath("/${McdInternalIntent.buildType}/payment/$type").encodedQuery("adyenPaymentJson=").build()
        navController.navigate(Uri.parse("$link" + """{"paymentMethods":[{"type":"$type","name":"$type"}]}"""))
        waitFor { navController.currentDestination?.id == destination && type in ScreenReader.texts(activity.window.decorView) }
        assertEquals(destination, navController.currentDestination?.id)
        assertTrue(type in ScreenReader.texts(shown<T>(activity).requireView()))
        val toolbar = shown<T>(activity).requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.children.first { it is ImageButton }.performClick()
        ScreenReader.settle()
        assertEquals(McdInternalIntent.Companion.BundleResultStatus.CANCELLED.ordinal, status)
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    /**
     * The pickup options list the restaurant's pickup points under their headline; the counter serves eat-in and take-out,
     * so it asks where the order is eaten (the eating location sheet); take-away is kept for the counter and shown on its
     * row, and the button goes on to checkout (the user is not farther from the restaurant than the counter's warning
     * distance).
     */
    @Test
    fun thePickupOptionsChooseTheCounterAndGoOnToCheckout() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        val (pods, list) = openPickupOptions(activity, navController)
        assertTrue(ScreenReader.texts(list).contains(activity.getString(R.string.order_select_pod_title)))
        val counter = pods.indexOfFirst { it.type in PodType.counterType }
        assertTrue(pods[counter].needsEatingLocationChoice)
        clickPod(list, counter)
        ScreenReader.settle()
        val sheet = shown<EatingLocationBottomSheetDialogFragment>(activity).requireView()
        val takeOut = pods[counter].eatingLocationOptions.indexOf(EatingLocation.TakeOut)
        sheet.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(takeOut)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.doubleButtonRight)!!.performClick()
        ScreenReader.settle()
        assertEquals(EatingLocation.TakeOut, GlobalContext.get().get<OrderingRepository>().getEatingLocationForCurrentPod())
        // The chosen pod reaches the list through the order's stream, which may emit after the looper settled.
        val takeOutText = activity.getString(R.string.order_pod_front_counter_option_take_out)
        val counterRow = { list.findViewHolderForAdapterPosition(counter + 3)?.itemView }
        waitFor { counterRow()?.let { ScreenReader.texts(it).contains(takeOutText) } == true }
        assertTrue(ScreenReader.texts(counterRow()!!).contains(takeOutText))
        activity.findViewById<View>(R.id.button)!!.performClick()
        waitFor { navController.currentDestination?.id == R.id.checkOutFragment }
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    /**
     * Table service (take-out its one eating location, as the order-and-pay SDK builds a table's) opens the pickup location
     * input for the table's number. The number given there is kept with the pod and shown on its row, the button goes on to
     * checkout, and the order placed with the pod and number is brought to that table (its pickup screen names it).
     */
    @Test
    fun theTableServiceTakesTheTableNumberTheCustomerGives() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        val (pods, list) = openPickupOptions(activity, navController)
        val table = pods.indexOfFirst { it.type == PodType.TABLE_SERVICE }
        val navigation = GlobalContext.get().get<com.ralnotra.presentation.navigation.Navigation>()
        // The order screen is on screen (as its view model reports it), and the signed-in user has accepted the latest terms
        // (else the route guards show the onboarding or the terms before the number's input).
        runBlocking { navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Order, Route.Order.Params())) }
        GlobalContext.get().get<MutableConsentStateHolder>().setPlexureConsentValues(mapOf("terms_consent" to true))
        val pushed = CoroutineScope(Dispatchers.Unconfined).async { navigation.events.first() }
        clickPod(list, table)
        waitFor { pushed.isCompleted }
        val event = runBlocking { withTimeout(1000) { pushed.await() } }
        val route = (event as? NavigationEvent.Push ?: throw AssertionError(event.toString())).route
        assertEquals(RouteName.OrderPickupLocationInput, route.name)

        val input = GlobalContext.get().get<OrderPickupLocationInputViewModel>()
        input.emit(OrderPickupLocationInputEvent.ViewAppeared(route.params))
        waitFor { input.state.value is OrderPickupLocationInputState.OrderPickupLocation }
        input.emit(OrderPickupLocationInputEvent.ConfirmPressed("12"))
        val repository = GlobalContext.get().get<OrderingRepository>()
        waitFor { repository.getSelectedLocationId().blockingFirst().value == "12" }
        assertEquals(PodType.TABLE_SERVICE, repository.getSelectedPickupMethod().blockingFirst().value?.type)
        assertEquals("12", repository.getSelectedLocationId().blockingFirst().value)
        assertEquals(EatingLocation.TakeOut, repository.getEatingLocationForCurrentPod())
        waitFor { "#12" in ScreenReader.texts(list.findViewHolderForAdapterPosition(table + 3)!!.itemView) }
        assertTrue("#12" in ScreenReader.texts(list.findViewHolderForAdapterPosition(table + 3)!!.itemView))
        activity.findViewById<View>(R.id.button)!!.performClick()
        waitFor { navController.currentDestination?.id == R.id.checkOutFragment }
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)

        val order = placeOrder(StoreArea.TABLESERVICE, location = repository.getSelectedLocationId().blockingFirst().value)
        navController.navigate(OrderingNavigationGraphDirections.openPickupOrder(order.shortCode + order.longCode))
        ScreenReader.settle()
        val texts = ScreenReader.texts(filledList(activity, R.id.recyclerView, 5))
        assertTrue(texts.toString(), activity.getString(R.string.order_collect_table_service_title) in texts && texts.any { "#12" in it })
    }

    /**
     * In the program the order section is the order screen's fragment (OrderActivityComposeScreen's AndroidFragment), and the
     * table number's input is a screen of its own: while it shows, the order screen leaves composition (its state kept, as the
     * navigation host keeps it) and its fragment is removed. The number given there still chooses table service once the order
     * screen is back.
     */
    @Test
    fun theTableNumberComesBackToTheOrderScreenWhoseFragmentWasRemoved() {
        prepareOrder(restaurantId = 1001, signedIn = true)
        val navigation = GlobalContext.get().get<com.ralnotra.presentation.navigation.Navigation>()
        GlobalContext.get().get<MutableConsentStateHolder>().setPlexureConsentValues(mapOf("terms_consent" to true))
        val params = navigation.buildKmmRoute(RouteInstance.from(Route.Order, Route.Order.Params())).params
        val orderScreenShown = mutableStateOf(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            val screens = rememberSaveableStateHolder()
            if (orderScreenShown.value) screens.SaveableStateProvider("order") {
                OrderActivityComposeScreen(NavHostController(activity), GlobalContext.get().get(), TabBarDelegate(), params = params, toBag = false)
            }
        }
        fun section() = activity.supportFragmentManager.fragments.filterIsInstance<OrderActivityFragmentConvert>().firstOrNull()
        waitFor { section()?.view != null }
        var navController = Navigation.findNavController(section()!!.requireView().findViewById<View>(R.id.nav_host_fragment)!!)
        val (pods, list) = openPickupOptions(activity, navController)
        runBlocking { navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Order, Route.Order.Params())) }
        val pushed = CoroutineScope(Dispatchers.Unconfined).async { navigation.events.first() }
        clickPod(list, pods.indexOfFirst { it.type == PodType.TABLE_SERVICE })
        waitFor { pushed.isCompleted }
        val route = (runBlocking { withTimeout(1000) { pushed.await() } } as NavigationEvent.Push).route
        orderScreenShown.value = false
        ScreenReader.settle()
        assertEquals(null, section())

        val input = GlobalContext.get().get<OrderPickupLocationInputViewModel>()
        input.emit(OrderPickupLocationInputEvent.ViewAppeared(route.params))
        waitFor { input.state.value is OrderPickupLocationInputState.OrderPickupLocation }
        input.emit(OrderPickupLocationInputEvent.ConfirmPressed("12"))
        ScreenReader.settle()
        orderScreenShown.value = true
        waitFor { section()?.view != null }
        navController = Navigation.findNavController(section()!!.requireView().findViewById<View>(R.id.nav_host_fragment)!!)
        assertEquals(R.id.pickupOptionsFragment, navController.currentDestination?.id)
        val repository = GlobalContext.get().get<OrderingRepository>()
        waitFor { repository.getSelectedLocationId().blockingFirst().value == "12" }
        assertEquals("12", repository.getSelectedLocationId().blockingFirst().value)
        assertEquals(PodType.TABLE_SERVICE, repository.getSelectedPickupMethod().blockingFirst().value?.type)
    }

    /** The pickup options opened from the order wall: the restaurant's pods, and the list once it holds them. */
    private fun openPickupOptions(activity: FragmentActivity, navController: NavController): Pair<List<PointOfDistribution>, RecyclerView> {
        orderWallList(activity)
        val pods = runBlocking { GlobalContext.get().get<RestaurantCatalog>().pods().first() }
        navController.navigate(R.id.pickupOptionsFragment)
        ScreenReader.settle()
        return pods to filledList(activity, R.id.pickupOptionsRecyclerView, pods.size + 3)
    }

    /** Clicks the row of the pod at [index] in the pickup options [list] (the space, headline and space rows come first). */
    private fun clickPod(list: RecyclerView, index: Int) {
        list.scrollToPosition(index + 3)
        ScreenReader.settle()
        list.findViewHolderForAdapterPosition(index + 3)!!.itemView.performClick()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The one fragment of type [T] the activity shows (at any depth, sheets among them). */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().single()

    /** Puts [quantity] side salads (product 122) into the bag, as product detail puts a product there. */
    private fun putSideSaladsInBag(quantity: Int) = runBlocking {
        val salad = GlobalContext.get().get<RestaurantCatalog>().product(122).getOrThrow()!!.apply { this.quantity = quantity }
        GlobalContext.get().get<Order>().putProductToBag(salad).getOrThrow()
    }

    /**
     * A product that the market's configuration names age restricted is in the bag: the bag's pickup button shows the
     * age-restricted warning first, and its continue goes on to the pickup options.
     */
    @Test
    fun anAgeRestrictedProductInTheBagIsConfirmedBeforeThePickupOptions() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        (GlobalContext.get().get<Order>() as OrderImplementation).orderConfigurations.ageRestrictedProductIds = listOf(122L)
        putSideSaladsInBag(1)
        navController.navigate(OrderingNavigationGraphDirections.actionGlobalBagFragment())
        ScreenReader.settle()
        val pickup = activity.findViewById<View>(R.id.bagSummaryView)!!.findViewById<View>(R.id.doubleButtonRight)!!
        textsWhen(activity) { pickup.isEnabled }
        pickup.performClick()
        ScreenReader.settle()
        assertEquals(R.id.ageRestrictedWarningBottomSheetDialogFragment, navController.currentDestination?.id)
        val sheet = shown<AgeRestrictedWarningBottomSheetDialogFragment>(activity).requireView()
        assertTrue(ScreenReader.texts(sheet).contains(activity.getString(R.string.order_age_restricted_pop_up_title)))
        // The sheet's buttons are described by an empty description (the design system's flat button), so continue, its
        // primary button, is found by its tag.
        clickCompose(sheet) { it.config.getOrNull(SemanticsProperties.TestTag)?.contains("/FlatPrimary/") == true }
        assertEquals(R.id.pickupOptionsFragment, navController.currentDestination?.id)
    }

    /**
     * The restaurant confirmation that the pickup options open when the user is farther from the restaurant than the chosen
     * pod's warning distance names the pickup point and the restaurant's address; its yes goes on to checkout.
     */
    @Test
    fun theRestaurantConfirmationNamesThePickupPointAndItsYesGoesOnToCheckout() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        chooseTheCounter()
        navController.navigate(R.id.pickupOptionsFragment)
        ScreenReader.settle()
        shown<PickupOptionsFragment>(activity).setUserLocation(LatLng(51.6, -0.3))
        ScreenReader.settle()
        val sheet = shown<RestaurantConfirmationBottomSheetDialogFragment>(activity).requireView()
        val texts = textsWhen(sheet) { texts -> texts.any { "1 Strand" in it } }
        assertTrue(texts.toString(), activity.getString(R.string.order_location_modal_counter_title) in texts && texts.any { "1 Strand" in it })
        sheet.findViewById<View>(R.id.doubleButtonRight)!!.performClick()
        ScreenReader.settle()
        assertEquals(R.id.checkOutFragment, navController.currentDestination?.id)
    }

    /** Clicks the view on screen that shows just [text] (the only one). */
    private fun clickText(activity: FragmentActivity, text: String) {
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single { (it as android.widget.TextView).text.toString() == text }.performClick()
        ScreenReader.settle()
    }

    /**
     * A deal's order, pickup chosen in its redemption sheet (the stand-in's free fries with any burger), opens the order section,
     * which opens the deal's detail (a restaurant chosen for pickup); a burger chosen in its product choice (the fries, their
     * set's only product, come chosen), the detail shows both; its add button reserves the deal and puts it in the bag, which
     * lists it with both products.
     */
    @Test
    fun aDealsOrderOpensItsDetailAndItsChoicesAreMade() {
        val (activity, navController) = openOrderSection(restaurantId = 1001) {
            val koin = GlobalContext.get()
            koin.get<ConfigRepository>().initialize() // the image prefix the deal's images are built with, as the start fetches it
            koin.get<Order>().cachePickupRestaurant(1001) // as the restaurant finder's choice leaves it
            koin.get<MutableConsentStateHolder>().setPlexureConsentValues(mapOf("terms_consent" to true)) // else the terms come first
            val sheet = koin.get<DealsRedemptionViewModel>()
            val deal = koin.get<RouteParametersSerializer>().serializeRouteParams(Route.DealsRedemption, Route.DealsRedemption.Params(DealsOfferKey(5001, null)))
            sheet.send(DealsRedemptionEvent.ViewAppeared(deal)) { s, _ -> s is DealsRedemptionState.RedemptionTypeSelection }
            sheet.send(DealsRedemptionEvent.RedemptionItemPressed(DealsRedemptionType.Pickup)) { s, _ -> s is DealsRedemptionState.DealsRedemptionInformation }
            val (_, effects) = sheet.send(DealsRedemptionEvent.RedeemPressed)
            ((effects.single() as DealsRedemptionEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        }
        waitFor { navController.currentDestination?.id == R.id.offerDetailFragment }
        assertEquals(R.id.offerDetailFragment, navController.currentDestination?.id)
        textsWhen(activity) { "Select" in it }
        clickText(activity, "Select")
        assertEquals(R.id.offerChoiceProductFragment, navController.currentDestination?.id)
        filledList(activity, R.id.productChoiceRecyclerView, 3).children.first { "Veggie Burger" in ScreenReader.texts(it) }.performClick()
        ScreenReader.settle()
        val addToOffer = activity.findViewById<View>(R.id.productChoiceButton)!!
        textsWhen(activity) { addToOffer.isEnabled }
        addToOffer.performClick()
        ScreenReader.settle()
        assertEquals(R.id.offerDetailFragment, navController.currentDestination?.id)
        val add = activity.findViewById<View>(R.id.buttonSelect)!!
        val texts = textsWhen(activity) { add.isEnabled }
        assertTrue(texts.toString(), add.isEnabled && "Veggie Burger" in texts && "Fries" in texts)
        add.performClick()
        waitFor { navController.currentDestination?.id == R.id.bagFragment }
        assertEquals(R.id.bagFragment, navController.currentDestination?.id)
        val list = filledList(activity, R.id.bagRecyclerView, 1).also { waitFor { it.isShown } }
        val bag = ScreenReader.texts(list)
        assertTrue(bag.toString(), list.isShown && "Free fries with any burger" in bag && "Veggie Burger" in bag && "Fries" in bag)
    }

    /**
     * A deal's detail on screen (its route the current one, which the route guards judge the push from) and its "show bag" button
     * (the order-to-bag route) open the order section on the bag.
     */
    @Test
    fun aDealsShowBagButtonOpensTheOrderSectionOnTheBag() {
        val (_, navController) = openOrderSection(restaurantId = 1001) {
            val koin = GlobalContext.get()
            koin.get<ConfigRepository>().initialize() // else the detail fails to load, as the start fetches the config first
            koin.get<MutableConsentStateHolder>().setPlexureConsentValues(mapOf("terms_consent" to true))
            val detail = koin.get<DealsDetailsViewModel>()
            val deal = koin.get<RouteParametersSerializer>().serializeRouteParams(Route.DealsDetails, Route.DealsDetails.Params(DealsOfferKey(5001, null)))
            detail.send(DealsDetailsEvent.ViewAppeared(deal)) { s, _ -> s is DealsDetailsState.DealDetails }
            val (_, effects) = detail.send(DealsDetailsEvent.ShowBagPressed)
            ((effects.single() as DealsDetailsEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        }
        waitFor { navController.currentDestination?.id == R.id.bagFragment }
        assertEquals(R.id.bagFragment, navController.currentDestination?.id)
    }

    /** A MOP link with an order's id (its check-in code) opens the order section on that order's delivery tracking. */
    @Test
    fun aMopLinkWithAnOrderIdOpensItsTracking() {
        val (_, navController) = openOrderSection(restaurantId = 1001) {
            val link = GlobalContext.get().get<NavigationLinkMapper>().translateLinkToKmmRoute("quavaza://quavaza-order?orderId=A1B2C3")!!
            GlobalContext.get().get<KmmRouteBuilder>().buildKmmRoute(link)
        }
        waitFor { navController.currentDestination?.id == R.id.deliveryTrackingFragment }
        assertEquals(R.id.deliveryTrackingFragment, navController.currentDestination?.id)
        assertEquals("A1B2C3", navController.currentBackStackEntry?.arguments?.getString("checkInCode"))
    }

    @Test
    fun theDeliveryTutorialShowsItsStepsAndItsButtonGoesBackToTheOrderWall() {
        val (activity, navController) = openOrderSection()
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToDeliveryFragment())
        assertStepsShownAndButtonGoesBack(
            activity, navController, MdsR.string.order_howto_delivery_third_section_title, MdsR.string.order_howto_delivery_action_button
        )
    }

    /** The delivery checkout's phone sheet opens the country list from its code field; the country chosen there gives the sheet its code. */
    @Test
    fun thePhoneSheetTakesTheCodeOfTheCountryChosenInItsList() {
        val (activity, navController) = openOrderSection()
        navController.navigate(R.id.phoneFieldBottomSheetDialogComposeFragment, bundleOf("phoneNumber" to ""))
        ScreenReader.settle()
        val sheet = shown<PhoneNumberInputDialogComposeFragment>(activity).requireView()
        textsWhen(sheet) { texts -> texts.any { it.endsWith(" +44") } }
        clickCompose(sheet) { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.endsWith(" +44") } == true }
        waitFor { fragments(activity.supportFragmentManager).any { it is PhoneSelectCountryListComposeFragment } }
        val countries = shown<PhoneSelectCountryListComposeFragment>(activity).requireView()
        textsWhen(countries) { "Afghanistan" in it }
        clickComposeText(countries, "Afghanistan")
        val texts = textsWhen(sheet) { texts -> texts.any { it.endsWith(" +93") } }
        assertTrue(texts.toString(), texts.any { it.endsWith(" +93") })
    }

    /**
     * The order wall's pickup | delivery toggle: delivery chosen with no address saved opens the delivery settings (the
     * delivery address step); back on the wall with an address saved there, the wall shows delivery to it; pickup chosen
     * again sets pickup back and asks for the pickup restaurant.
     */
    @Test
    fun theOrderWallsToggleChoosesDeliveryAndPickup() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        val orderWall = shown<OrderWallFragment>(activity)
        fun toggle() = orderWall.view?.findViewById<TextToggleView>(R.id.textToggleView)
        fun shows(id: Int) = orderWall.view?.findViewById<View>(id)?.isShown == true
        waitFor { toggle()?.binding?.leftButton?.isSelected == true }
        assertTrue(shows(R.id.textToggleView) && !orderWall.orderViewModel.isDelivery())

        toggle()!!.binding.rightButton.performClick()
        waitFor { navController.currentDestination?.id == R.id.deliverySettingsFragment }
        assertEquals(R.id.deliverySettingsFragment, navController.currentDestination?.id)

        // An address saved and chosen in the settings (as DeliverySettingsTest chooses one): near King's Cross, delivered.
        GlobalContext.get().get<Delivery>().apply {
            selectAddress(saveAddress("place-1", "places", 51.5312, -0.1241, emptyMap(), mapOf("street" to "3 Euston Road")).id)
        }
        navController.popBackStack()
        waitFor { toggle()?.binding?.rightButton?.isSelected == true && orderWall.order.cachedDeliveryRestaurantId() == 1002 }
        assertTrue(orderWall.orderViewModel.isDelivery() && shows(R.id.addressInfo) && !shows(R.id.restaurantInfo))

        toggle()!!.binding.leftButton.performClick()
        val integration = GlobalContext.get().get<MopKmpIntegration>()
        waitFor { integration.navigatedToRestaurantFinder }
        assertTrue(integration.navigatedToRestaurantFinder && !orderWall.orderViewModel.isDelivery())
    }

    /** The order mode the order route hands on (the channelName extra, delivery's channel here) starts the order in that mode. */
    @Test
    fun theOrderRoutesDeliveryChannelStartsTheOrderOnDelivery() {
        val (activity, _) = openOrderSection(restaurantId = 1001, channelName = "DELIVERY")
        val orderWall = shown<OrderWallFragment>(activity)
        waitFor { orderWall.view?.findViewById<TextToggleView>(R.id.textToggleView)?.binding?.rightButton?.isSelected == true }
        assertTrue(orderWall.orderViewModel.isDelivery() && orderWall.view?.findViewById<View>(R.id.addressInfo)?.isShown == true)
        assertFalse(activity.intent.hasExtra("channelName"))
    }

    /** The tutorial on screen shows its [lastStep]; its [button] goes back to the order wall. */
    private fun assertStepsShownAndButtonGoesBack(activity: FragmentActivity, navController: NavController, lastStep: Int, button: Int) {
        ScreenReader.settle()
        val root = activity.window.decorView
        assertTrue(ScreenReader.texts(root).contains(activity.getString(lastStep)))
        fun lists(view: View): List<RecyclerView> =
            listOfNotNull(view as? RecyclerView) + ((view as? android.view.ViewGroup)?.children?.flatMap { lists(it) }?.toList() ?: emptyList())
        lists(root).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) } // the button is the list's last row
        ScreenReader.settle()
        ArrayList<View>().also { root.findViewsWithText(it, activity.getString(button), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        ScreenReader.settle()
        assertEquals(R.id.orderWallFragment, navController.currentDestination?.id)
    }

    /**
     * A pickup order of one [product] (a Classic Burger) at restaurant 1001's [area], paid there, placed through the order API the
     * order-and-pay SDK holds (with the signed-in user's tokens, as its checkout places one), the SDK's orders refreshed
     * [after] that many milliseconds; its order from the answer. A table or curbside order is brought to [location].
     * [handOn] hands the answer to the SDK as its checkout does (buildOrder's handleCreateOrderResult) instead.
     */
    private fun placeOrder(area: StoreArea, after: Long = 0, location: String? = null, product: Long = 101, handOn: Boolean = false) = runBlocking {
        val implementation = GlobalContext.get().get<Order>() as OrderImplementation
        val api = implementation.orderApi
        val burger = Cart.Item(Cart.Reference(CART_ITEM_REFERENCE_SOURCE_MENU, "$product"), product, 1)
        val request = CreateOrderRequestV2(
            CreateOrderRequestV2.FulfillmentArea(area, location), "PICKUP",
            CreateOrderRequestV2.ClientInfo(CreateOrderRequestV2.ClientInfo.Device("Android", "15", "device-1")), 1001,
            Cart(listOf(burger)), CreateOrderRequestV2.Payment(paymentMethodId = "cash"), plexureCartID = null
        )
        val created = api.v2.createOrder(request, IdempotencyKey("order-${System.nanoTime()}"))
        if (handOn) implementation.handleCreateOrderResult(created, area.toPodType())
        (created as? Success ?: throw AssertionError("the order was not placed: $created")).data.order
            .also { if (!handOn) { Thread.sleep(after); implementation.refreshOrders() } }
    }

    /**
     * With order-ready notifications on (as a market turns them on), a counter order that the SDK takes from its create
     * answer registers the device's push token, as the account repository holds it, with the notification service.
     */
    @Test
    fun aCounterOrderRegistersTheDevicesPushTokenForItsReadyNotification() {
        overrideRemoteConfig(on = setOf("order_sharedlibSettings_enableOrderReadyNotification"))
        GlobalContext.get().get<AccountSharedStorageDataSource>().setFirebasePushToken("device-push-token")
        val (activity, _) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        chooseTheCounter()
        val recipients = mutableListOf<Pair<String, String>>()
        (GlobalContext.get().get<Order>() as OrderImplementation).orderConfigurations.client!!.plugin(HttpSend).intercept { request ->
            execute(request).also { call ->
                if (request.url.build().encodedPath.endsWith("/recipient") && call.response.status == HttpStatusCode.OK) {
                    recipients += request.url.build().encodedPath to (request.body as TextContent).text
                }
            }
        }
        val order = placeOrder(StoreArea.LOBBY, handOn = true)
        waitFor { recipients.isNotEmpty() }
        // Every recipient request the order led to names it and carries the token.
        assertTrue(recipients.toString(), recipients.all { (path, body) ->
            path == "/notify/order/${order.id}/recipient" && "\"token\":\"device-push-token\"" in body
        })
    }

    /**
     * A drive-thru order of a side salad is among the recent ones once the restaurant prepares it (the backend stand-in's
     * restaurant starts on a submitted order after 20 s), the bag holding [sideSaladsInBag] side salads; its reorder button is
     * clicked. The recent orders list only orders whose products are on the menu now, and sides are on every daypart's.
     */
    private fun reorderAPreparedOrder(sideSaladsInBag: Int = 0): Pair<FragmentActivity, NavController> {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        placeOrder(StoreArea.DRIVETHRU, after = 21_000, product = 122)
        if (sideSaladsInBag > 0) putSideSaladsInBag(sideSaladsInBag)
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToRecentOrdersFragment())
        ScreenReader.settle()
        val list = filledList(activity, R.id.orderHistoryRecyclerView, 1)
        assertTrue(ScreenReader.texts(list).toString(), "Side Salad" in ScreenReader.texts(list))
        list.findViewById<View>(R.id.reorderButton)!!.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        return activity to navController
    }

    /** The reorder button puts the recent order's products into the bag and opens it. */
    @Test
    fun recentOrdersListAPreparedOrder() {
        val (_, navController) = reorderAPreparedOrder()
        waitFor { navController.currentDestination?.id == R.id.bagFragment }
        assertEquals(R.id.bagFragment, navController.currentDestination?.id)
        val bag = runBlocking { GlobalContext.get().get<Order>().bagProducts().first() }
        assertEquals(listOf(122L to 1), bag.map { it.productCode to it.quantity })
    }

    /**
     * A placed order's pickup screen shows its collect layout (a counter order's) with the counter's picture drawn; its button
     * opens the order's details.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlacedOrdersPickupScreenAndItsDetails() {
        val (activity, navController) = openOrderSection(restaurantId = 1001)
        orderWallList(activity)
        val order = placeOrder(StoreArea.LOBBY)
        navController.navigate(OrderingNavigationGraphDirections.openPickupOrder(order.shortCode + order.longCode))
        ScreenReader.settle()
        val texts = ScreenReader.texts(filledList(activity, R.id.recyclerView, 5))
        assertTrue(texts.toString(), activity.getString(R.string.order_collect_front_counter_title) in texts)
        val picture = activity.findViewById<View>(R.id.collectCounter)!!
        assertTrue("${picture.isShown} ${picture.height}", picture.isShown && picture.height > 0)
        val drawn = ScreenReader.screenshot(picture)
        assertTrue((0 until drawn.width step 4).any { x -> (0 until drawn.height step 4).any { y -> drawn.getPixel(x, y) != 0 } })

        activity.findViewById<View>(R.id.openOrderDetailsButton)!!.performClick()
        ScreenReader.settle()
        assertEquals(R.id.pickupOrderDetailsFragment, navController.currentDestination?.id)
        val root = activity.window.decorView
        waitFor { ScreenReader.texts(root).any { "Classic Burger" in it } }
        assertTrue(ScreenReader.texts(root).toString(), ScreenReader.texts(root).any { "Classic Burger" in it })
    }

    /**
     * With the bag at its maximum (20 items in the shipped remote-config defaults), a reorder leaves the bag as it was and
     * shows the overflow sheet, which names that maximum.
     */
    @Test
    fun aReorderThatOverflowsTheBagShowsTheOverflowSheet() {
        val (activity, navController) = reorderAPreparedOrder(sideSaladsInBag = 20)
        waitFor { navController.currentDestination?.id == R.id.recentOrderBagOverflowDialogFragment }
        assertEquals(R.id.recentOrderBagOverflowDialogFragment, navController.currentDestination?.id)
        val body = activity.getString(R.string.order_bag_fail_to_add_reorder_body).replace("{max_items}", "20")
        val texts = ScreenReader.texts(shown<RecentOrderBagOverflowDialogFragment>(activity).requireView())
        assertTrue(texts.toString(), body in texts)
        val bag = runBlocking { GlobalContext.get().get<Order>().bagProducts().first() }
        assertEquals(listOf(122L to 20), bag.map { it.productCode to it.quantity })
    }

    /** The order flow's how-to lists its three steps; its button goes back to the order wall. */
    @Test
    fun theHowToShowsItsStepsAndItsButtonGoesBack() {
        val (activity, navController) = openOrderSection()
        navController.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToHowToFragment())
        assertStepsShownAndButtonGoesBack(activity, navController, R.string.order_howto_third_section_title, R.string.order_howto_action_button)
    }

    /**
     * The order flow's onboarding for a first-time user: with the order set up and open it asks for the location first,
     * else it shows that ordering is closed for now.
     */
    @Test
    fun theOnboardingAsksForTheLocationOrTellsOrderingIsClosed() {
        val (activity, navController) = openOrderSection()
        navController.navigate(R.id.onboardingStartFragment)
        val open = GlobalContext.get().get<mcdonalds.dataprovider.ConfigurationManager>().let {
            !it.order_showTemporarilyDisabled && it.is_order_setup && it.order_enabled
        }
        val expected = if (open) R.id.onboardingLocationFragment else R.id.temporaryClosedFragment
        waitFor { navController.currentDestination?.id == expected }
        assertEquals("open $open", expected, navController.currentDestination?.id)
        val shown = if (open) R.string.order_onboarding_location_title else R.string.order_temporarily_disabled_headline
        assertTrue(ScreenReader.texts(activity.window.decorView).contains(activity.getString(shown)))
    }
}
