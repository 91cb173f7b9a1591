package com.ralnotra.presentation

import com.ralnotra.mobileapp.send
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.c3deals.C3DealsEvent
import com.ralnotra.presentation.c3deals.C3DealsState
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3login.C3LoginEffect
import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginState
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEffect
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEvent
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingState
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayEffect
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayEvent
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayViewModel
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.c3orderlocation.models.RestaurantListState
import com.ralnotra.presentation.marketpickerlist.MarketPickerListEffect
import com.ralnotra.presentation.marketpickerlist.MarketPickerListEvent
import com.ralnotra.presentation.marketpickerlist.MarketPickerListState
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.market.MarketRepository
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverEvent
import com.telnevel.revolver.RevolverState
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import com.ralnotra.presentation.c3mfa.C3MfaEvent
import com.ralnotra.presentation.c3mfa.C3MfaState
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.navigation.NavigationObservable
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.net.URL

/**
 * The view models' jobs as the started program's Koin graph hands them out, against the backend
 * stand-in on loopback (stubs/server): events in, the states and effects the screens render out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ViewModelJobsTest {
    private val koin get() = GlobalContext.get()

    @After
    fun stopProgramKoin() = stopKoin()

    /** Sends the event, then runs the main looper until [done] holds for the view model's state and effects. */
    @Test
    fun marketPickerListsTheMarketsByEnglishNameAndFiltersThem() {
        val picker = koin.get<MarketPickerListViewModel>()
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.MarketPickerList, Route.MarketPickerList.Params(selectedMarket = "DE"))
        val (state, _) = picker.send(MarketPickerListEvent.ViewAppeared(params)) { s, _ -> s !is MarketPickerListState.Loading }
        val list = state as MarketPickerListState.MarketList
        assertEquals(listOf("France", "Germany", "United Kingdom"), list.markets.map { it.englishName })
        assertEquals(listOf("DE"), list.markets.filter { it.preselected }.map { it.marketId })
        assertEquals(listOf("DE"), list.getFilteredMarkets(" deutsch ").map { it.marketId })

        val (_, effects) = picker.send(MarketPickerListEvent.MarketListItemPressed(list.markets.last())) { _, e -> e.isNotEmpty() }
        assertEquals(listOf(MarketPickerListEffect.Navigation(NavigationEvent.Pop)), effects)
    }

    @Test
    fun restaurantSelectionShowsTheRestaurantsAroundThePlace() = runBlocking {
        koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
        val viewModel = koin.get<C3OrderLocationViewModel>()
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.C3OrderLocation, Route.C3OrderLocation.Params(51.5101, -0.1225))
        val (state, effects) = viewModel.send(C3OrderLocationEvent.ViewAppeared(params)) { _, e ->
            e.any { it is C3OrderLocationEffect.ShowRestaurantList }
        }
        assertTrue(state.toString(), state is C3OrderLocationState.Map && state.restaurantPin.any { it.id == "1001" })
        val list = effects.filterIsInstance<C3OrderLocationEffect.ShowRestaurantList>().last().restaurantListState
        assertEquals("Strand", (list as RestaurantListState.PopulatedRestaurantList).restaurants.first().restaurantName)
    }

    @Test
    fun confirmAndPayOpensAFooterLinkAsAModalPage() = runBlocking {
        koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
        val confirmAndPay = koin.get<ConfirmAndPayViewModel>()
        val (_, effects) = confirmAndPay.send(ConfirmAndPayEvent.LinkPressed("https://example.com/terms", "Terms")) { _, e -> e.isNotEmpty() }
        val event = (effects.single() as ConfirmAndPayEffect.Navigation).navigationEvent as NavigationEvent.PushAsModal
        assertEquals(KmmRoute(Route.ExternalUrl.name, "https://example.com/terms"), event.route)
    }

    /** The market chosen and the device registered with both backends, as the initialization does. */
    private suspend fun inMarket() {
        koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
        koin.get<AuthenticationRepository>().apply { initialize(); registerDevice() }
        koin.get<C3AuthenticationRepository>().registerDevice()
    }

    /**
     * Signed in through Plexure (the order calls take the DS access token), restaurant 1001 chosen on [channel]
     * and its catalog refreshed, as the ordering screens do (OrderingRepository.setRestaurant, OrderViewModel.refreshCatalog).
     */
    private suspend fun orderingAtTheStrand(channel: String) {
        inMarket()
        val tokens = koin.get<AccountRepository>().loginUser("test@example.com", "Password1!")
        koin.get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
        koin.get<AuthenticationRepository>().applyConsumerTokens(tokens)
        koin.get<AuthenticationHandler>().updateAffectedDataAfterLogin()
        val catalog = koin.get<RestaurantCatalog>()
        catalog.setChannel(channel)
        catalog.selectRestaurant(1001)
        koin.get<Order>().selectRestaurant(1001)
        assertTrue(catalog.refreshRestaurantInformation().getOrThrow())
        assertTrue(catalog.refreshRestaurantCatalog().getOrThrow())
        assertTrue(catalog.refreshProductImages().getOrThrow())
    }

    @Test
    fun productListShowsTheProductsOfTheChosenCategory() = runBlocking {
        orderingAtTheStrand("PICKUP")
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.OrderProductListPage, Route.OrderProductListPage.Params(10))
        val (state, _) = koin.get<OrderProductListPageViewModel>()
            .send(OrderProductListPageEvent.ViewAppeared(params)) { s, _ -> s !is OrderProductListPageState.Loading }
        val page = state as OrderProductListPageState.OrderProductListPage
        assertEquals("Burgers", page.header)
        val burger = page.productCategories.single().products.first()
        assertEquals("Classic Burger", burger.productName)
        assertEquals("£3.49 251 kcal", burger.productLabel)
    }

    @Test
    fun customTipIsCheckedAgainstTheRestaurantsTippingRange() = runBlocking {
        orderingAtTheStrand("DELIVERY")
        val tipping = koin.get<DeliveryCustomTippingViewModel>()
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.CustomTipping, Route.CustomTipping.Params(null))
        val (shown, _) = tipping.send(DeliveryCustomTippingEvent.ViewAppeared(params)) { s, _ -> s !is DeliveryCustomTippingState.Loading }
        assertEquals("£", (shown as DeliveryCustomTippingState.CustomTipping).currencySymbol)

        val (refused, none) = tipping.send(DeliveryCustomTippingEvent.ConfirmPressed("99")) { s, e ->
            e.isNotEmpty() || (s as? DeliveryCustomTippingState.CustomTipping)?.validationError != null
        }
        assertTrue(none.isEmpty() && (refused as DeliveryCustomTippingState.CustomTipping).validationError != null)
        val (_, effects) = tipping.send(DeliveryCustomTippingEvent.ConfirmPressed("2,50")) { _, e -> e.isNotEmpty() }
        assertEquals(listOf(DeliveryCustomTippingEffect.Navigation(NavigationEvent.Dismiss)), effects)
    }

    @Test
    fun c3LoginAsksForTheEmailAndRefusesAnInvalidOne() = runBlocking {
        inMarket()
        val login = koin.get<C3LoginViewModel>()
        val params = koin.get<RouteParametersSerializer>().serializeRouteParams(Route.C3Login, Route.C3Login.Params())
        val (shown, _) = login.send(C3LoginEvent.ViewAppeared(params)) { s, _ -> s is C3LoginState.C3Login }
        val email = (shown as C3LoginState.C3Login).fields.single() as C3AccountFields.EmailInputField

        val (state, effects) = login.send(C3LoginEvent.SubmitField(listOf(email.update("test@example")))) { _, e -> e.isNotEmpty() }
        assertTrue(effects.single() is C3LoginEffect.ShowErrorInfoAlert)
        assertTrue((state as C3LoginState.C3Login).fields.none { it.isValid })
    }

    @Test
    fun c3DealsListTheDealsAndTheRewardsOfTheSignedInAccount() = runBlocking {
        inMarket()
        koin.get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
        val deals = koin.get<C3DealsViewModel>()
        val (state, _) = deals.send(C3DealsEvent.ViewAppeared("")) { s, _ -> s is C3DealsState.DealsLoaded }
        assertEquals(listOf("Free fries with any burger", "20% off breakfast", "Meal for 5.00"),
            (state as C3DealsState.DealsLoaded).segment.deals.map { it.title })

        val (rewards, _) = deals.send(C3DealsEvent.SegmentControlPressed(C3DealsSegment.OfferType.Rewards)) { s, _ -> s is C3DealsState.RewardsLoaded }
        assertTrue(rewards.toString(), rewards.toString().contains("Free cola"))
    }

    /**
     * A market whose remote config names the DS backend (connectors_backend_provider; the first market's defaults
     * leave it to the code's Plexure): the C3 screens' e-mail sign-in, completed by the link mailed to the address.
     */
    @Test
    fun c3SignInWithAnEmailIsCompletedByTheMailedLink() = runBlocking {
        val config = koin.get<RemoteConfigProvider>()
        loadKoinModules(module {
            single<RemoteConfigProvider> {
                object : RemoteConfigProvider by config {
                    override fun getString(key: String) = if (key == "connectors_backend_provider") "DS" else config.getString(key)
                }
            }
        })
        inMarket()
        val serializer = koin.get<RouteParametersSerializer>()
        val login = koin.get<C3LoginViewModel>()
        val (shown, _) = login.send(C3LoginEvent.ViewAppeared(serializer.serializeRouteParams(Route.C3Login, Route.C3Login.Params()))) { s, _ ->
            s is C3LoginState.C3Login
        }
        val email = (shown as C3LoginState.C3Login).fields.single() as C3AccountFields.EmailInputField
        val (_, pushed) = login.send(C3LoginEvent.SubmitField(listOf(email.update("test@example.com")))) { _, e -> e.isNotEmpty() }
        val mfaRoute = ((pushed.single() as C3LoginEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        assertEquals(Route.C3Mfa.name, mfaRoute.name)

        val mfa = koin.get<C3MfaViewModel>()
        val (waiting, _) = mfa.send(C3MfaEvent.ViewAppeared(mfaRoute.params)) { s, _ -> s is C3MfaState.C3Mfa }
        assertEquals("test@example.com", (waiting as C3MfaState.C3Mfa).userEmail)
        val mailbox = URL(koin.get<() -> String>(named("KoinNames.Api.C3BaseUrl"))() + "/mail/test@example.com").readText()
        val link = Regex("quavaza://loginMagicLink/[\\w-]+").findAll(mailbox).last().value
        // The link opened as the app opens an incoming link; the waiting screen completes the sign-in with it.
        val effects = mutableListOf<C3MfaEffect>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { mfa.effect.collect { effects += it } }
        koin.get<NavigationObservable>().onDeeplinkReceived(link)
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (effects.any { it is C3MfaEffect.Navigation }) break
            Thread.sleep(50)
        }
        collector.cancel()
        assertTrue(koin.get<C3AuthenticationRepository>().isUserLoggedIn())
        val consent = (effects.filterIsInstance<C3MfaEffect.Navigation>().single().navigationEvent as NavigationEvent.SetRootScreen).route
        assertEquals(Route.C3Consent.name, consent.name)
    }
}
