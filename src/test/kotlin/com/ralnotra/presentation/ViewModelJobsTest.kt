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
import com.ralnotra.presentation.c3deals.models.C3DealOfferState
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import com.ralnotra.presentation.c3dealsList.C3DealsListEvent
import com.ralnotra.presentation.c3dealsList.C3DealsListState
import com.ralnotra.presentation.c3dealsList.C3DealsListViewModel
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.repository.restaurant.C3RestaurantRepository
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
import com.ralnotra.mobileapp.overrideRemoteConfig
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
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import com.ralnotra.presentation.c3mfa.C3MfaEvent
import com.ralnotra.presentation.c3mfa.C3MfaState
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.navigation.NavigationObservable
import org.koin.core.qualifier.named
import java.net.URL
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialEffect
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialEvent
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialState
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialEvent
import com.ralnotra.presentation.dealstutorial.DealsTutorialState
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.more.MoreEffect
import com.ralnotra.presentation.more.MoreEvent
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialEffect
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialEvent
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialState
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.presentation.tabbar.TabBarEvent
import com.ralnotra.presentation.tabbar.TabBarState
import com.ralnotra.presentation.tabbar.TabBarViewModel
import com.ralnotra.presentation.update.UpdateEffect
import com.ralnotra.presentation.update.UpdateEvent
import com.ralnotra.presentation.update.UpdateState
import com.ralnotra.presentation.update.UpdateViewModel
import org.junit.Assert.assertFalse
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.presentation.partnerinformation.PartnerInformationEffect
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.presentation.partnerinformation.PartnerInformationState
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEffect
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataState
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.smartwebview.SmartWebViewEffect
import com.ralnotra.presentation.smartwebview.SmartWebViewEvent
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel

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
        assertEquals(listOf("France", "Germany", "Portugal", "United Kingdom"), list.markets.map { it.englishName })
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

    /** The device (in London, location allowed) inside the market's map viewport: locate-me lists the restaurants, no out-of-bounds popup. */
    @Test
    fun locateMeInsideTheMapViewportListsTheRestaurants() = runBlocking {
        overrideRemoteConfig(strings = mapOf("restaurant_viewport" to """{"northEast":[52.0,0.5],"southWest":[51.0,-0.5]}"""))
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
        val viewModel = koin.get<C3OrderLocationViewModel>()
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.C3OrderLocation, Route.C3OrderLocation.Params(51.5101, -0.1225))
        viewModel.send(C3OrderLocationEvent.ViewAppeared(params)) { _, e -> e.any { it is C3OrderLocationEffect.ShowRestaurantList } }
        val (_, effects) = viewModel.send(C3OrderLocationEvent.LocationButtonPressed) { _, e ->
            e.any { it is C3OrderLocationEffect.ShowRestaurantList || it is C3OrderLocationEffect.ShowLocationOutsideBoundsPopup }
        }
        assertTrue(effects.toString(), effects.any { it is C3OrderLocationEffect.ShowRestaurantList })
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

    /** The deals are fetched for the restaurant the user chose: a deal only some restaurants give is available at one of them. */
    @Test
    fun c3DealsAreThoseOfTheChosenRestaurant() = runBlocking {
        inMarket()
        koin.get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
        val restaurants = koin.get<C3RestaurantRepository>()
        restaurants.setSelectedRestaurant(restaurants.getRestaurants(51.5101, -0.1225)!!.restaurants.first { it.id == "1001" }, Channel.PICKUP)
        val (state, _) = koin.get<C3DealsViewModel>().send(C3DealsEvent.ViewAppeared("")) { s, _ -> s is C3DealsState.DealsLoaded }
        val meal = (state as C3DealsState.DealsLoaded).segment.deals.first { it.title == "Meal for 5.00" }
        assertEquals(C3DealOfferState.Available, (meal as C3OfferData.Deal).state)
    }

    /** A rewards section is locked against the account's own points: with none, a reward still needs all of its points. */
    @Test
    fun c3RewardsSectionIsLockedAgainstTheAccountsPoints() = runBlocking {
        inMarket()
        koin.get<C3AuthenticationRepository>().login("hold@example.com", "Password1!") // an account with no points
        val params = koin.get<RouteParametersSerializer>()
            .serializeRouteParams(Route.C3DealsList, Route.C3DealsList.Params(C3DealsRewardSection.PickedForYou.name))
        val (state, _) = koin.get<C3DealsListViewModel>().send(C3DealsListEvent.ViewAppeared(params)) { s, _ -> s is C3DealsListState.RewardsList }
        val cola = (state as C3DealsListState.RewardsList).rewards.first { it.title == "Free cola" }
        assertTrue(cola.state.toString(), cola.state is C3RewardOfferState.Locked && "1500" in (cola.state as C3RewardOfferState.Locked).reason)
    }

    /**
     * A market whose remote config names the DS backend (connectors_backend_provider; the first market's defaults
     * leave it to the code's Plexure): the C3 screens' e-mail sign-in, completed by the link mailed to the address.
     */
    @Test
    fun c3SignInWithAnEmailIsCompletedByTheMailedLink() = runBlocking {
        overrideRemoteConfig(strings = mapOf("connectors_backend_provider" to "DS"))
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
        val effects = mfa.effectsOf { koin.get<NavigationObservable>().onDeeplinkReceived(link) }
        assertTrue(koin.get<C3AuthenticationRepository>().isUserLoggedIn())
        val consent = (effects.filterIsInstance<C3MfaEffect.Navigation>().single().navigationEvent as NavigationEvent.SetRootScreen).route
        assertEquals(Route.C3Consent.name, consent.name)
    }

    private fun NavigationEvent.target() = when (this) {
        is NavigationEvent.Push -> route
        is NavigationEvent.PushAsModal -> route
        is NavigationEvent.SetRootScreen -> route
        else -> null
    }

    @Test
    fun theTabBarEndsWithMoreWhoseListOpensItsEntries() = runBlocking {
        inMarket()
        val (bar, _) = koin.get<TabBarViewModel>().send(TabBarEvent.ViewAppeared) { s, _ -> s is TabBarState.TabBar }
        assertEquals(listOf(RouteName.Home, RouteName.Order, RouteName.Account, RouteName.More), (bar as TabBarState.TabBar).items.map { it.route.name })
        val more = koin.get<MoreViewModel>()
        val (list, _) = more.send(MoreEvent.ViewAppeared("")) { s, _ -> (s as? MoreState.More)?.moreItems?.isNotEmpty() == true }
        val items = (list as MoreState.More).moreItems
        assertEquals(listOf("Privacy and data", "Help and support"), items.map { it.title })
        val (_, effects) = more.send(MoreEvent.MoreItemPressed(items.first())) { _, e -> e.isNotEmpty() }
        assertEquals(Route.PrivacyAndData.name, (effects.single() as MoreEffect.Navigation).navigationEvent.target()?.name)
    }

    @Test
    fun theTutorialsShowTheirSlidesAndLeadOn() = runBlocking {
        inMarket()
        val serializer = koin.get<RouteParametersSerializer>()
        val home = koin.get<KmmRouteBuilder>().buildKmmRoute(Route.Home)
        val registration = koin.get<RegistrationTutorialViewModel>()
        val params = serializer.serializeRouteParams(Route.RegistrationLoginTutorial, Route.RegistrationLoginTutorial.Params(home, home))
        val (slides, _) = registration.send(RegistrationTutorialEvent.ViewAppeared(params)) { s, _ -> s is RegistrationTutorialState.RegistrationTutorial }
        assertEquals(listOf("Join us"), (slides as RegistrationTutorialState.RegistrationTutorial).registrationTutorialSlides.map { it.title })
        val (_, register) = registration.send(RegistrationTutorialEvent.Register) { _, e -> e.isNotEmpty() }
        assertEquals(Route.Consent.name, (register.single() as RegistrationTutorialEffect.Navigation).navigationEvent.target()?.name)
        val (_, login) = registration.send(RegistrationTutorialEvent.Login) { _, e -> e.isNotEmpty() }
        assertEquals(Route.Login.name, (login.single() as RegistrationTutorialEffect.Navigation).navigationEvent.target()?.name)

        val (deals, _) = koin.get<DealsTutorialViewModel>().send(DealsTutorialEvent.ViewAppeared("")) { s, _ -> s is DealsTutorialState.DealsTutorial }
        assertEquals(listOf("Deals for you"), (deals as DealsTutorialState.DealsTutorial).slides.map { it.title })

        val orderWall = koin.get<C3OrderWallTutorialViewModel>()
        val (sections, _) = orderWall.send(C3OrderWallTutorialEvent.ViewAppeared("")) { s, _ -> s is C3OrderWallTutorialState.Tutorial }
        assertTrue((sections as C3OrderWallTutorialState.Tutorial).sections.isNotEmpty())
        val (_, back) = orderWall.send(C3OrderWallTutorialEvent.BackButtonPressed) { _, e -> e.isNotEmpty() }
        assertEquals(listOf(C3OrderWallTutorialEffect.Navigation(NavigationEvent.Dismiss)), back)
    }

    @Test
    fun anOptionalUpdateMayWaitAndAForcedOneOpensTheStorePage() = runBlocking {
        inMarket()
        val serializer = koin.get<RouteParametersSerializer>()
        val optional = koin.get<UpdateViewModel>()
        val (offered, _) = optional.send(UpdateEvent.ViewAppeared(serializer.serializeRouteParams(Route.Update, Route.Update.Params(false)))) { s, _ ->
            s is UpdateState.Update
        }
        assertTrue((offered as UpdateState.Update).showSkipButton)
        val (_, later) = optional.send(UpdateEvent.MaybeLaterButtonPressed) { _, e -> e.isNotEmpty() }
        // The main route, behind the onboarding that this fresh install has not seen yet.
        val next = (later.single() as UpdateEffect.Navigation).navigationEvent.target()!!
        assertEquals(Route.Home.name, koin.get<Navigation>().deserializeRouteParams(Route.AppOnboarding, next.params).redirectOnSuccessRoute.name)

        val forced = koin.get<UpdateViewModel>()
        val (required, _) = forced.send(UpdateEvent.ViewAppeared(serializer.serializeRouteParams(Route.Update, Route.Update.Params(true)))) { s, _ ->
            s is UpdateState.Update
        }
        assertFalse((required as UpdateState.Update).showSkipButton)
        val (_, store) = forced.send(UpdateEvent.UpdateAppButtonPressed) { _, e -> e.isNotEmpty() }
        assertEquals(KmmRoute(Route.ExternalUrl.name, "https://play.google.com/store/apps/details?id=com.ralnotra.mobileapp"),
            (store.single() as UpdateEffect.Navigation).navigationEvent.target())
    }

    /** Runs [action] (what the page or the system does) and waits until the view model has sent an effect. */
    private fun <F : RevolverEffect> RevolverViewModel<*, *, F>.effectsOf(action: suspend () -> Unit): List<F> = runBlocking {
        val effects = mutableListOf<F>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { effect.collect { effects += it } }
        action()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (effects.isNotEmpty()) break
            Thread.sleep(50)
        }
        collector.cancel()
        effects
    }

    @Test
    fun theSmartWebViewAnswersThePagesPluginsAndOpensTheAppsLinksAsScreens() = runBlocking {
        inMarket()
        val page = "https://www.example.com/campaign"
        val params = koin.get<RouteParametersSerializer>().serializeRouteParams(Route.SmartWebView, Route.SmartWebView.Params(page, null))
        val web = koin.get<SmartWebViewViewModel>()
        web.send(SmartWebViewEvent.ViewAppeared(params)) { s, _ -> (s as? SmartWebViewState.SmartWebView)?.initialUrl == page }
        web.send(SmartWebViewEvent.PageTitleReceived("Spring campaign")) { s, _ -> (s as SmartWebViewState.SmartWebView).appBarTitle == "Spring campaign" }

        val (titled, answers) = web.send(SmartWebViewEvent.PluginEventReceived("appBar", "7", null, """{"appBarTitle":"Deals","getAppBarTitle":true}""")) { _, e ->
            e.isNotEmpty()
        }
        assertEquals("Deals", (titled as SmartWebViewState.SmartWebView).appBarTitle)
        val answer = (answers.first() as SmartWebViewEffect.EvaluateJavascript).data
        assertTrue(answer, answer.startsWith("mcd.bridge.messageResponse(") && "\"7\"" in answer && "Spring campaign" in answer)
        val (_, unknown) = web.send(SmartWebViewEvent.PluginEventReceived("noSuchPlugin", "8", null, "{}")) { _, e -> e.isNotEmpty() }
        assertTrue((unknown.single() as SmartWebViewEffect.EvaluateJavascript).data.contains("Plugin not found"))

        // A link of the app on the page is not loaded in the web view: the app opens its screen.
        var opensInPage = true
        val routed = web.effectsOf { opensInPage = titled.shouldOpenUrl("quavaza://quavaza-more") }
        assertFalse(opensInPage)
        assertEquals(Route.More.name, (routed.single() as SmartWebViewEffect.Navigation).navigationEvent.target()?.name)
    }

    @Test
    fun privacyAndDataTurnsAnalyticsOffAndListsThePartners() = runBlocking {
        inMarket()
        val privacy = koin.get<PrivacyAndDataViewModel>()
        val (shown, _) = privacy.send(PrivacyAndDataEvent.ViewAppeared("")) { s, _ -> s is PrivacyAndDataState.PrivacyAndData }
        val ids = (shown as PrivacyAndDataState.PrivacyAndData).consents.map { it.consentId }
        assertTrue(ids.toString(), ids.containsAll(listOf("Analytics", "Partners")))
        val (saved, _) = privacy.send(PrivacyAndDataEvent.PrivacyAndDataSaved("Analytics", false)) { s, _ ->
            (s as PrivacyAndDataState.PrivacyAndData).let { !it.isLoading && it.consents.single { c -> c.consentId == "Analytics" }.accepted.not() }
        }
        assertEquals(null, (saved as PrivacyAndDataState.PrivacyAndData).errorBanner)
        assertEquals(false, koin.get<ConsentStateHolder>().analyticsConsentAccepted)

        val (_, toPartners) = privacy.send(PrivacyAndDataEvent.ListOfPartnersPressed) { _, e -> e.isNotEmpty() }
        val partnersRoute = (toPartners.single() as PrivacyAndDataEffect.Navigation).navigationEvent.target()!!
        val partners = koin.get<PartnerInformationViewModel>()
        val (list, _) = partners.send(PartnerInformationEvent.ViewAppeared(partnersRoute.params)) { s, _ -> s is PartnerInformationState.PartnerInformation }
        assertEquals(listOf("Measurement partner"), (list as PartnerInformationState.PartnerInformation).partners.map { it.name })
        val (_, back) = partners.send(PartnerInformationEvent.DismissPressed) { _, e -> e.isNotEmpty() }
        assertEquals(listOf(PartnerInformationEffect.Navigation(NavigationEvent.Pop)), back)
    }
}
