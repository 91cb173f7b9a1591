package com.ralnotra.repository

import com.ralnotra.mobileapp.send
import app.gmal.mop.plexure.promotion.ProductSetCondition
import app.gmal.mop.plexure.promotion.PromotionXmlParser
import app.renridex.api.mop.v1.MopApiContractV1
import app.renridex.api.mop.v1.models.ApplicationV1
import app.renridex.api.mop.v1.models.CartItemV1
import app.renridex.api.mop.v1.models.CartV1
import app.renridex.api.mop.v1.models.ChannelV1
import app.renridex.api.mop.v1.models.CreateOrderRequestV1
import app.renridex.api.mop.v1.models.CreateOrderResponseV1
import app.renridex.api.mop.v1.models.FulfillmentAreaV1
import app.renridex.api.mop.v1.models.ItemReferenceV1
import app.renridex.api.mop.v1.models.OrderRequestV1
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilderImpl
import com.ralnotra.repository.deals.models.DealsDetailsItem
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import com.ralnotra.presentation.mop.providers.MopDealsProvider
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableConsentStateHolder
import com.ralnotra.repository.account.datasources.models.ConsumerAddressRequest
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException
import com.ralnotra.repository.account.models.ResetPasswordLockDurationNotExceeded
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.models.ActivityOfferType
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.geolocation.GeolocationRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.payments.PaymentsRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.koin.core.qualifier.named
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3DealstackRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl
import com.ralnotra.lib.networking.utils.SharedHeaders
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountEvent
import com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountState
import com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountViewModel
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerState
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerViewModel
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerLocationStep
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerOrderStatus
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEvent
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem.DealsRedemptionType
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEffect
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.login.LoginEvent
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.mfa.MfaEffect
import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.presentation.mfa.MfaState
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.mfa.models.CodeValidationError
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.reportanissue.ReportAnIssueEffect
import com.ralnotra.presentation.reportanissue.ReportAnIssueEvent
import com.ralnotra.presentation.reportanissue.ReportAnIssueState
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.userReview.UserReviewEffect
import com.ralnotra.presentation.userReview.UserReviewEvent
import com.ralnotra.presentation.userReview.UserReviewState
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.ralnotra.presentation.accounttransfer.AccountTransferEvent
import com.ralnotra.presentation.accounttransfer.AccountTransferState
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationState
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.consent.ConsentEffect
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpEffect
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpEvent
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoEvent
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoState
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel

/**
 * The jobs of the repositories as the started program's Koin graph hands them out, against the
 * backend stand-in on loopback (stubs/server), in the first market (UK, English).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class ProgramJobsTest {
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun stopProgramKoin() = stopKoin()

    /** The market chosen and the device registered with both backends, as the initialization does. */
    private fun inMarket(block: suspend () -> Unit) = runBlocking {
        get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
        get<AuthenticationRepository>().apply { initialize(); registerDevice() }
        get<C3AuthenticationRepository>().registerDevice()
        block()
    }

    /** Signed in through Plexure as the sign-in screen does: the tokens applied between the handler's two updates. */
    private suspend fun signInWithPlexure(email: String, password: String = "Password1!") {
        val tokens = get<AccountRepository>().loginUser(email, password)
        get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
        get<AuthenticationRepository>().applyConsumerTokens(tokens)
        get<AuthenticationHandler>().updateAffectedDataAfterLogin()
    }

    private fun signedIn(block: suspend () -> Unit) = inMarket {
        get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
        block()
    }

    /** Sends the event, then runs the main looper until [done] holds for the view model's state and effects. */
    private fun <T : Any> params(route: Route<T>, params: T) = get<RouteParametersSerializer>().serializeRouteParams(route, params)

    /** The one-time code of the last mail the stand-in "sent" to the address, read from its mailbox as the user reads it. */
    private fun codeFromMail(address: String): String {
        val mailbox = URL(GlobalContext.get().get<() -> String>(named("KoinNames.Api.C3BaseUrl"))() + "/mail/" + address).readText()
        return Regex("code is (\\d{6})").findAll(mailbox).last().groupValues[1]
    }

    /** The MFA screen opened for the pending challenge, as the MFA route guard opens it. */
    private fun mfaScreen(origin: Route.Mfa.Origin): MfaViewModel {
        val home = get<KmmRouteBuilder>().buildKmmRoute(Route.Home)
        return get<MfaViewModel>().apply {
            send(MfaEvent.ViewAppeared(params(Route.Mfa, Route.Mfa.Params(null, home, home, origin)))) { s, _ -> s is MfaState.CoreMfa }
        }
    }

    /** The registration screen with the e-mail address and password typed in (the fields the defaults configure). */
    private fun registrationScreen(email: String): RegistrationViewModel {
        val home = get<KmmRouteBuilder>().buildKmmRoute(Route.Home)
        return get<RegistrationViewModel>().apply {
            send(RegistrationEvent.ViewAppeared(params(Route.Registration, Route.Registration.Params(home, home)))) { s, _ -> s is RegistrationState.RegistrationFields }
            send(RegistrationEvent.SubmitField(listOf(AccountRegistrationField.Email(email), AccountRegistrationField.Password("Password1!")))) { _, _ -> true }
        }
    }

    /** A throw-away C3 account, registered and confirmed with the code mailed to it (signed in after). */
    private suspend fun registeredC3Account(): String {
        val email = "c3-${System.nanoTime()}@example.com"
        val auth = get<C3AuthenticationRepository>()
        assertTrue(auth.register(RegistrationRequest.PlexureRegistrationRequest(email, "Password1!", "New", "Person")))
        assertFalse(auth.isUserLoggedIn())
        auth.registerMfa(codeFromMail(email), email)
        return email
    }

    @Test
    fun remoteStringsReplaceTheKeysOnceFetched() = inMarket {
        val strings = get<RemoteStringRepository>()
        assertEquals("Sign in or create an account", strings.translate(PhraseKeys.ACCOUNT_LOGIN_PROMPT_TITLE))
        strings.fetchRemoteStrings(SelectedLanguage("en", "GB"))
        assertEquals("Sign in to order and collect points", strings.translate(PhraseKeys.ACCOUNT_LOGIN_PROMPT_TITLE))
    }

    @Test
    fun signInOpensTheProfileAndAnMfaAccountIsChallenged() = inMarket {
        val auth = get<C3AuthenticationRepository>()
        assertTrue(runCatching { auth.login("test@example.com", "wrong") }.isFailure)
        assertFalse(auth.isUserLoggedIn())
        assertTrue(auth.login("mfa@example.com", "Password1!"))
        assertFalse(auth.login("test@example.com", "Password1!"))
        assertTrue(auth.isUserLoggedIn())
        assertEquals("Test", get<C3AccountRepository>().getProfile(forceRefresh = true).firstName)
    }

    @Test
    fun registrationIsConfirmedWithTheCodeMailedToTheAddress() = inMarket {
        val email = registeredC3Account()
        assertTrue(get<C3AuthenticationRepository>().isUserLoggedIn())
        assertEquals(email, get<C3AccountRepository>().getProfile(forceRefresh = true).email)
    }

    @Test
    fun theDeleteScreenDeletesTheAccount() = inMarket {
        val email = registeredC3Account()
        val screen = get<C3DeleteAccountViewModel>()
        screen.send(C3DeleteAccountEvent.ViewAppeared("")) { s, _ -> s is C3DeleteAccountState.C3DeleteAccount }
        val (_, effects) = screen.send(C3DeleteAccountEvent.DeleteAccountButtonPressed)
        assertTrue(effects.toString(), effects.single() is com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountEffect.Navigation)
        assertTrue(runCatching { get<C3AuthenticationRepository>().login(email, "Password1!") }.exceptionOrNull() is AccountNotFoundException)
    }

    @Test
    fun accountDetailsAreEditedAndTheAccountMayBeDeleted() = signedIn {
        val account = get<C3AccountRepository>()
        account.updateProfile(account.getProfile(forceRefresh = true).copy(homeCity = "Leeds"))
        assertEquals("Leeds", account.getProfile(forceRefresh = true).homeCity)
        // Eligible, or held back while an order placed by another test of the run is pending.
        assertTrue(account.deleteEligibility() in setOf(DeleteEligibilityStatus.Eligible, DeleteEligibilityStatus.PendingOrder))
    }

    @Test
    fun loyaltyPointsRewardsAndTheDealStack() = signedIn {
        assertTrue(get<C3PointsStateHolder>().availablePoints() >= 4200) // the account's 4,200 and what its orders earn
        assertTrue(get<C3DealsRepository>().getFoodRewards("1001")!!.foodRewards.any { it.name == "Free cola" })
        val stack = get<C3DealstackRepository>()
        val deal = C3OfferId("5001", "90001-5001")
        assertEquals(listOf("5001"), stack.addDealstackOffer("1001", deal).items.map { it.offerPropositionId })
        assertTrue(stack.removeDealstackOffer("1001", deal).items.isEmpty())
    }

    @Test
    fun restaurantFinderShowsTheMarketsRestaurants() = inMarket {
        val finder = get<RestaurantRepository>()
        finder.fetchRestaurants()
        assertEquals(3, finder.getRestaurants()!!.size)
        assertTrue(finder.getRestaurantById("1001") != null)
    }

    @Test
    fun menuOfARestaurantHasItsDayparts() = inMarket {
        val bundle = get<C3RestaurantMenuRepository>().getDaypartBundle("1001", "PICKUP")
        assertEquals(listOf("Breakfast", "Main menu"), bundle.dayparts.map { it.localizedName })
    }

    @Test
    fun dealsAreListedByBothBackends() = signedIn {
        val c3 = get<C3DealsRepository>().getDeals("1001")!!.deals.map { it.name }
        assertTrue(c3.toString(), "Free fries with any burger" in c3)
        val plexure = get<DealsRepository>().getDealsList()!!.map { it.id }
        assertTrue(plexure.toString(), 5001 in plexure)
    }

    @Test
    fun theDealsSearchNamesTheClientThatAsks() = signedIn {
        val client = GlobalContext.get().get<HttpClient>(named("AuthenticatedPlexureApiClient"))
        var sent: String? = null
        client.plugin(HttpSend).intercept { request -> sent = request.headers[SharedHeaders.PLEXURE_CLIENT]; execute(request) }
        DealsOffersDataSourceImpl(client, GlobalContext.get().get(named("KoinNames.Api.DifBaseUrl")))
            .searchOffer(get<MarketStateHolder>().merchantId, true, "webview")
        assertEquals("webview", sent)
    }

    @Test
    fun homeFeedShowsTheNews() = inMarket {
        val ads = get<AdvertisementRepository>()
        ads.fetchAdvertisements()
        assertEquals(listOf("New: Double Burger", "Collect points", "Watch: the new grill"), ads.getNewsContent()!!.map { it.title })
    }

    @Test
    fun plexureSignInOpensTheAccountOfTheMarket() = inMarket {
        val account = get<AccountRepository>()
        assertTrue(runCatching { account.loginUser("test@example.com", "wrong") }.isFailure)
        signInWithPlexure("test@example.com")
        assertTrue(get<AuthenticationRepository>().isUserLoggedIn())
        assertTrue(get<AuthenticationRepository>().getDsAccessToken(true).jwtString.isNotEmpty()) // the account's own DS session
        assertTrue(account.accountMatchesCurrentMerchantId())
        account.fetchAccountDetails()
        assertEquals("Test", account.accountDetails!!.firstName)
    }

    @Test
    fun passwordIsChangedOnlyWithTheCurrentOne() = inMarket {
        val account = get<AccountRepository>()
        signInWithPlexure("password@example.com")
        assertTrue(runCatching { account.changePassword("wrong", "Password2!") }.exceptionOrNull() is InvalidCurrentPasswordException)
        account.changePassword("Password1!", "Password2!")?.let { get<AuthenticationRepository>().applyConsumerTokens(it) }
        assertTrue(runCatching { account.loginUser("password@example.com", "Password1!") }.isFailure)
        account.changePassword("Password2!", "Password1!")
    }

    @Test
    fun passwordResetReplacesThePasswordAndWaitsBeforeTheNext() = inMarket {
        val email = "reset-${System.nanoTime()}@example.com" // a throw-away account: the reset changes its password
        assertTrue(get<C3AuthenticationRepository>().register(RegistrationRequest.PlexureRegistrationRequest(email, "Password1!", "Re", "Set")))
        val account = get<AccountRepository>()
        assertTrue(runCatching { account.loginUser(email, "Password1!") }.isSuccess)
        account.resetPassword(email)
        assertTrue(runCatching { account.resetPassword(email) }.exceptionOrNull() is ResetPasswordLockDurationNotExceeded)
        assertTrue(runCatching { account.loginUser(email, "Password1!") }.isFailure)
    }

    @Test
    fun accountIsMovedBackToTheMarketItIsUsedIn() = inMarket {
        signInWithPlexure("password@example.com")
        val account = get<AccountRepository>()
        get<AuthenticationRepository>().applyTokensWithUnknownAuthType(account.changeMarket(2))
        account.fetchTagValues()
        assertFalse(account.accountMatchesCurrentMerchantId())
        get<AccountMerchantIdUpdater>().ensureAccountHasCorrectMerchantId()
        assertTrue(account.accountMatchesCurrentMerchantId())
    }

    @Test
    fun loyaltyScanCodeIsHandedOut() = inMarket {
        signInWithPlexure("test@example.com")
        assertEquals(10, get<DealsRepository>().getLoyaltyScanCode().token.length)
    }

    @Test
    fun aDealIsReservedForAnOrderAndItsPromotionRead() = inMarket {
        get<ConfigRepository>().initialize() // the Plexure configuration (image prefix) that the initialization fetches
        signInWithPlexure("test@example.com")
        val deal = DealsOfferKey(5001, null)
        assertNotNull(get<MopDealsProvider>().reserveOffer(deal))
        val offer = get<McmOfferBuilder>().buildMcmOffer(get<DealsRepository>().getDealsOfferDetails(deal)!!)!!
        val productSets = PromotionXmlParser().parse(offer.xml).conditions.filterIsInstance<ProductSetCondition>()
        assertEquals(listOf(listOf("101", "102", "103"), listOf("121")), productSets.map { it.codes })
    }

    /** A deal's redemption countdown that runs out while its details show tells the screen once, to redraw it. */
    @Test
    fun aRedemptionCountdownRunningOutTellsTheDetailsScreenOnce() = inMarket {
        signInWithPlexure("test@example.com")
        val deal = get<DealsRepository>().getDealsOfferDetails(DealsOfferKey(5001, null)) as DealsDetailsItem.Deal
        val builder = get<DealsDetailsBuilder>() as DealsDetailsBuilderImpl
        var told = 0
        builder.onRedemptionTimerExpired = { told++ }
        val banner = builder.buildExpirationTimeBanner(deal.copy(redemptionExpirationTime = Clock.System.now() + 1.seconds))!!
        banner.getCurrentTimerContent() // the countdown as the screen draws it, then after it ran out
        Thread.sleep(1500)
        repeat(2) { banner.getCurrentTimerContent() }
        assertEquals(1, told)
    }

    @Test
    fun dealsAndRewardsAreRedeemedInTheRestaurantWithTheirCodes() = inMarket {
        get<ConfigRepository>().initialize()
        signInWithPlexure("rewards@example.com")
        val deals = get<DealsRepository>()
        val points = deals.getActiveLoyaltyPoints(forceRefresh = true)!!
        val dealKey = deals.redeemOffer(deals.getDealsOfferDetails(DealsOfferKey(5002, null))!!)!!
        val rewardKey = deals.redeemOffer(deals.getDealsOfferDetails(DealsOfferKey(6001, null))!!)!!
        assertEquals(points - 1500, deals.getActiveLoyaltyPoints(forceRefresh = true))
        val codes = deals.getRedeemedNotBurntDeals().associate { it.offerKey to it.redemptionCode }
        assertTrue(codes.toString(), codes[dealKey]!!.length == 6 && codes[rewardKey]!!.length == 6)
    }

    @Test
    fun consentsAreSavedWithTheAccount() = inMarket {
        signInWithPlexure("password@example.com")
        val account = get<AccountRepository>()
        account.fetchAccountDetails()
        for (given in listOf(true, false)) {
            account.saveConsents(mapOf("sms_consent" to given))
            get<MutableConsentStateHolder>().clearPlexureConsentValues()
            account.fetchPlexureConsentValues()
            assertEquals(given, get<ConsentStateHolder>().plexureConsentValues["sms_consent"] == true)
        }
    }

    @Test
    fun tagValuesAndCrossReferencesFollowTheAccount() = inMarket {
        signInWithPlexure("password@example.com")
        val account = get<AccountRepository>()
        val tag = AccountTagValuesRequest.LOCATION_PERMISSION_ACCEPTED
        account.updateTagValues(AccountTagValuesRequest(tagValueAddReferenceCodes = listOf(tag)))
        account.fetchTagValues()
        assertTrue(get<AccountStateHolder>().tagValues.containsAll(listOf(tag, "merchantId1")))
        account.updateTagValues(AccountTagValuesRequest(tagValueRemoveReferenceCodes = listOf(tag)))
        account.fetchTagValues()
        assertFalse(tag in get<AccountStateHolder>().tagValues)
        account.fetchCrossReferenceDetails()
        assertTrue(get<AccountStateHolder>().crossReferenceDetails.isEmpty())
    }

    @Test
    fun onboardingShowsItsSlidesUntilTheyAreSeen() = inMarket {
        val onboarding = get<OnboardingRepository>()
        val content = onboarding.getOnboardingContent()!!
        assertEquals(listOf("welcome"), content.info!!.slides.map { it.id })
        assertEquals(listOf("Welcome"), content.info.slides.map { it.title })
        assertEquals(listOf(OnboardingPermissions.Location), content.permissions!!.slides.map { it.type })
        assertEquals(listOf(OnboardingPermissions.Analytics, OnboardingPermissions.Partners), content.consents!!.slides.map { it.type })
        onboarding.setScreenAsComplete("welcome")
        for (seen in listOf(OnboardingPermissions.Location, OnboardingPermissions.Analytics, OnboardingPermissions.Partners)) {
            onboarding.setScreenAsComplete(seen.name)
        }
        onboarding.setListOfPartnerConsents(onboarding.getPartnersConsentsList()!!.map { it.type })
        val left = onboarding.getOnboardingContent()!!
        assertTrue(left.info!!.slides.isEmpty() && left.permissions!!.slides.isEmpty())
        assertEquals(true, onboarding.hasNoMandatorySlides())
    }

    @Test
    fun deliveryAddressIsFoundAndSavedWithTheAccount() = inMarket {
        signInWithPlexure("password@example.com")
        val found = get<GeolocationRepository>().gisSearchAddressList("Strand")!!.single()
        assertEquals("London", found.city)
        val address = ConsumerAddressRequest(
            addressLine1 = "Flat ${System.nanoTime() % 100000}, ${found.addressName}", country = "GB", city = found.city!!,
            postcode = found.addressDescription
        )
        val account = get<AccountRepository>()
        assertNotNull(account.updateConsumerAddress(address))
        assertNull(account.updateConsumerAddress(address)) // the same address again: refused as one it has
    }

    @Test
    fun invoiceMethodIsChosenAndRemembered() = inMarket {
        val payments = get<PaymentsRepository>()
        assertEquals(listOf("donation", "barcode"), payments.getInvoiceMethods().map { it.id })
        payments.saveSavableInvoiceMethod("barcode", "/ABC1234")
        assertEquals("barcode" to "/ABC1234", payments.getLatestUsedInvoiceMethod().let { it.id to it.textValue })
        assertEquals("/ABC1234", payments.getInvoiceMethods().first { it.id == "barcode" }.inputModel.textValue)
    }

    @Test
    fun activitiesAreUploadedAndLeaveTheCache() = inMarket {
        val activity = get<ActivityRepository>()
        activity.logStartup()
        activity.logOfferClick(5001, ActivityOfferType.entries.first())
        assertEquals(2, get<ActivitySharedStorageDataSource>().getActivityCache().size)
        activity.uploadStoredActivities()
        assertTrue(get<ActivitySharedStorageDataSource>().getActivityCache().isEmpty())
    }

    @Test
    fun aPlacedOrderIsTrackedAndCancelled() = signedIn {
        val contract = MopApiContractV1.CreateOrder.endpoint
        val request = CreateOrderRequestV1(
            "1002", ChannelV1.GMA_PICKUP, fulfillmentArea = FulfillmentAreaV1("LOBBY", ""),
            application = ApplicationV1("en-GB", "app", "1", "1"),
            orderRequest = OrderRequestV1(CartV1(listOf(CartItemV1(ItemReferenceV1("MENU", "101"), 1, 101))))
        )
        val created = GlobalContext.get().get<HttpClient>(named("C3ApiClient"))
            .request(GlobalContext.get().get<() -> String>(named("KoinNames.Api.C3BaseUrl"))() + contract.path) {
                method = contract.method
                setBody(request)
            }.body<CreateOrderResponseV1>()
        val tracker = get<C3OrderStatusTrackerViewModel>()
        val trackerParams = Route.C3OrderStatusTracker.Params(created.orderId, "FRONT_COUNTER", "Leeds", "Briggate", 53.79, -1.54)
        val (state, _) = tracker.send(C3OrderStatusTrackerEvent.ViewAppeared(params(Route.C3OrderStatusTracker, trackerParams))) { s, _ ->
            s is C3OrderStatusTrackerState.RoaPickup
        }
        assertEquals(TrackerOrderStatus.OrderPlaced, (state as C3OrderStatusTrackerState.RoaPickup).orderStatus)
        assertEquals(TrackerLocationStep.OutsideMMF, state.locationStep)
        val (here, _) = tracker.send(C3OrderStatusTrackerEvent.ImAlreadyHerePressed) { s, _ ->
            (s as? C3OrderStatusTrackerState.RoaPickup)?.locationStep == TrackerLocationStep.OnPremise
        }
        assertEquals(TrackerLocationStep.OnPremise, (here as C3OrderStatusTrackerState.RoaPickup).locationStep)
        val orders = get<C3OrderRepository>()
        assertEquals(created.orderId, orders.activeOrder.value!!.orderId)
        assertEquals(C3OrderState.Cancelled, orders.updateOrderState(created.orderId, C3OrderState.Cancelled).state)
    }

    @Test
    fun signInIsCompletedWithTheOneTimeCodeFromTheMail() = inMarket {
        val home = get<KmmRouteBuilder>().buildKmmRoute(Route.Home)
        val login = get<LoginViewModel>()
        login.send(LoginEvent.ViewAppeared(params(Route.Login, Route.Login.Params(home, home)))) { _, _ -> true }
        login.send(LoginEvent.SubmitFields("otp@example.com", "Password1!")) { _, _ -> true }
        val (_, next) = login.send(LoginEvent.Login)
        // The sign-in answers with an MFA challenge: the route guard sends the user to the MFA screen.
        assertEquals(Route.Mfa.name, ((next.single() as com.ralnotra.presentation.login.LoginEffect.Navigation).navigationEvent as NavigationEvent.Push).route.name)
        assertFalse(get<AuthenticationRepository>().isUserLoggedIn())
        val (_, effects) = mfaScreen(Route.Mfa.Origin.Login).send(MfaEvent.Submit(codeFromMail("otp@example.com")))
        assertTrue(effects.toString(), effects.single() is MfaEffect.Navigation)
        assertTrue(get<AuthenticationRepository>().isUserLoggedIn())
        assertFalse(get<AuthenticationRepository>().hasPendingMfaChallenge())
    }

    @Test
    fun anAccountRegisteredOnItsScreenIsConfirmedWithTheMailedCode() = inMarket {
        val email = "signup-${System.nanoTime()}@example.com"
        val (created, _) = registrationScreen(email).send(RegistrationEvent.Register) { s, _ -> s is RegistrationState.AccountCreated }
        assertTrue(created.toString(), created is RegistrationState.AccountCreated)
        val (_, effects) = mfaScreen(Route.Mfa.Origin.Registration).send(MfaEvent.Submit(codeFromMail(email)))
        assertTrue(effects.toString(), effects.single() is MfaEffect.Navigation)
        assertTrue(get<AuthenticationRepository>().isUserLoggedIn())
    }

    @Test
    fun anAccountTransferLinkStartsARegistrationInItsMarketWithTheDetailsFilledIn() = inMarket {
        val email = "moving-${System.nanoTime()}@example.com"
        val details = Route.AccountTransfer.AccountTransferDetails(email, "Anna", "Berg", null, null, null, "Berlin", null)
        val link = Route.AccountTransfer.Params(
            selectedMarket = Route.AccountTransfer.TransferMarket("DE", SelectedLanguage("de", "DE")), accountDetails = details
        )
        val screen = get<AccountTransferViewModel>()
        screen.send(AccountTransferEvent.ViewAppeared(params(Route.AccountTransfer, link))) { s, _ -> s is AccountTransferState.AccountTransfer }
        val (after, effects) = screen.send(AccountTransferEvent.CreateAccountButtonPressed)
        assertTrue("$after $effects", effects.single() is com.ralnotra.presentation.accounttransfer.AccountTransferEffect.Navigation)
        assertEquals("DE", get<MarketStateHolder>().selectedMarket.marketId)
        val (form, _) = get<RegistrationViewModel>().send(RegistrationEvent.ViewAppeared(params(Route.Registration, Route.Registration.Params(
            get<KmmRouteBuilder>().buildKmmRoute(Route.Home), get<KmmRouteBuilder>().buildKmmRoute(Route.Home))))) { s, _ -> s is RegistrationState.RegistrationFields }
        val fields = (form as RegistrationState.RegistrationFields).fields
        assertEquals(email, fields.filterIsInstance<AccountRegistrationField.Email>().single().value)
    }

    @Test
    fun anMfaAccountMovedToTheMarketConfirmsWithTheMailedCode() = inMarket {
        val account = get<AccountRepository>()
        val auth = get<AuthenticationRepository>()
        // an account of another market, with MFA (not transfer@example.com, which TwoStepSignInTest moves to this market)
        auth.applyConsumerTokens(account.loginUser("abroad@example.com", "Password1!"))
        auth.setHasPendingLoginMfa("abroad@example.com")
        val tokens = account.loginUserWithMfa(codeFromMail("abroad@example.com"), "abroad@example.com")
        auth.clearPendingMfaChallenge()
        auth.applyConsumerTokens(tokens!!)
        account.fetchTagValues()
        get<AccountMerchantIdUpdater>().ensureAccountHasCorrectMerchantId()
        assertTrue(get<AuthenticationRepository>().hasPendingMfaChallenge())
        val (_, effects) = mfaScreen(Route.Mfa.Origin.ChangeMarket).send(MfaEvent.Submit(codeFromMail("abroad@example.com")))
        assertTrue(effects.toString(), effects.single() is MfaEffect.Navigation)
        account.fetchTagValues()
        assertTrue(account.accountMatchesCurrentMerchantId())
    }

    @Test
    fun aDealIsRedeemedInTheRestaurantFromItsRedemptionScreen() = inMarket {
        get<ConfigRepository>().initialize()
        signInWithPlexure("rewards@example.com")
        val screen = get<DealsRedemptionViewModel>()
        val deal = DealsOfferKey(5003, null)
        val (choice, _) = screen.send(DealsRedemptionEvent.ViewAppeared(params(Route.DealsRedemption, Route.DealsRedemption.Params(deal)))) { s, _ ->
            s is DealsRedemptionState.RedemptionTypeSelection
        }
        assertTrue(choice.toString(), DealsRedemptionType.InRestaurant in (choice as DealsRedemptionState.RedemptionTypeSelection).availableRedemptionTypes.map { it.redemptionType })
        screen.send(DealsRedemptionEvent.RedemptionItemPressed(DealsRedemptionType.InRestaurant)) { s, _ -> s is DealsRedemptionState.DealsRedemptionInformation }
        val (_, effects) = screen.send(DealsRedemptionEvent.RedeemPressed)
        // The redeemed deal's details (the account has accepted the latest terms).
        val details = ((effects.single() as DealsRedemptionEffect.Navigation).navigationEvent as NavigationEvent.PushAsModal).route
        assertEquals(Route.DealsRedemptionDetails.name, details.name)
        assertTrue(get<DealsRepository>().getRedeemedNotBurntDeals().any { it.offerKey.offerId == 5003 })
    }

    @Test
    fun helpOffersTheReportOfAnIssueWhichIsMailedToTheFeedbackAddress() = inMarket {
        val help = get<HelpAndSupportViewModel>()
        val (shown, _) = help.send(HelpAndSupportEvent.ViewAppeared("")) { s, _ -> s is HelpAndSupportState.HelpAndSupport }
        val report = (shown as HelpAndSupportState.HelpAndSupport).helpAndSupportItems.last()
        val (_, opened) = help.send(HelpAndSupportEvent.HelpAndSupportItemPressed(report))
        assertEquals(Route.ReportAnIssue.name, ((opened.single() as HelpAndSupportEffect.Navigation).navigationEvent as NavigationEvent.Push).route.name)
        val screen = get<ReportAnIssueViewModel>()
        val (form, _) = screen.send(ReportAnIssueEvent.ViewAppeared("")) { s, _ -> s is ReportAnIssueState.ReportAnIssue }
        val account = (form as ReportAnIssueState.ReportAnIssue).sections.first()
        val (_, effects) = screen.send(ReportAnIssueEvent.SubmitButtonPressed(listOf(account.list.first().id))) { _, e -> e.size == 2 }
        val mail = (effects.first() as ReportAnIssueEffect.OpenEmailClient).mailToString
        assertTrue(mail, mail.startsWith("mailto:feedback@example.com") && account.list.first().title in java.net.URLDecoder.decode(mail, "UTF-8"))
    }

    @Test
    fun theReviewPromptAsksForARatingOnceAndFeedbackIsMailedToTheFeedbackAddress() = inMarket {
        val review = params(Route.UserReview, Route.UserReview.Params(isReviewFlow = true))
        val (asked, _) = get<UserReviewViewModel>().send(UserReviewEvent.ViewAppeared(review)) { s, _ -> s is UserReviewState.UserReview }
        assertNotNull((asked as UserReviewState.UserReview).secondaryButton)
        val prompt = get<UserReviewViewModel>()
        prompt.send(UserReviewEvent.ViewAppeared(review)) { s, _ -> s is UserReviewState.UserReview }
        assertEquals(listOf<UserReviewEffect>(UserReviewEffect.RequestUserReview), prompt.send(UserReviewEvent.PrimaryButtonPressed).second)
        // Rated once: the "maybe later" button is not offered again.
        val (again, _) = get<UserReviewViewModel>().send(UserReviewEvent.ViewAppeared(review)) { s, _ -> s is UserReviewState.UserReview }
        assertNull((again as UserReviewState.UserReview).secondaryButton)
        val feedback = get<UserReviewViewModel>()
        feedback.send(UserReviewEvent.ViewAppeared(params(Route.UserReview, Route.UserReview.Params(isReviewFlow = false)))) { s, _ -> s is UserReviewState.UserReview }
        val (_, effects) = feedback.send(UserReviewEvent.SecondaryButtonPressed) { _, e -> e.size == 2 }
        val mail = ((effects.last() as UserReviewEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        assertTrue(mail.toString(), "feedback@example.com" in java.net.URLDecoder.decode(mail.params, "UTF-8"))
    }

    @Test
    fun theScannerHandsBackTheFirstReadLineThatPassesTheCheck() = inMarket {
        val navigation = get<Navigation>()
        navigation.registerForResult("card")
        val config = Route.Scanner.Params.ScannerConfig(
            Route.Scanner.Params.ScannerMode.OcrScanning, Route.Scanner.Params.ChecksumAlgorithm.Luhn, regex = "\\d{11}"
        )
        val scanner = get<ScannerViewModel>()
        scanner.send(ScannerEvent.ViewAppeared(params(Route.Scanner, Route.Scanner.Params("card", config))))
        // The first line is no number, the second fails the checksum, the third passes.
        val (_, effects) = scanner.send(ScannerEvent.CodeScanned(listOf("Card 79927398713\n79927398710", " 79927398713 ")))
        assertEquals(Route.Scanner.ScanResult.Success("79927398713"), navigation.checkForResult("card"))
        assertTrue(effects.toString(), effects.last() is com.ralnotra.presentation.scanner.ScannerEffect.Navigation)
    }

    // ---- the rules and error paths these jobs rest on

    @Test
    fun wrongOneTimeCodesAreRefusedAndTheFifthLocksTheAccount() = inMarket {
        val email = "locked-${System.nanoTime()}@example.com" // a throw-away account: it ends locked
        assertTrue(get<C3AuthenticationRepository>().register(RegistrationRequest.PlexureRegistrationRequest(email, "Password1!", "Lo", "Cked")))
        val tokens = get<AccountRepository>().loginUser(email, "Password1!")
        get<AuthenticationRepository>().applyConsumerTokens(tokens)
        get<AuthenticationRepository>().setHasPendingLoginMfa(email)
        val screen = mfaScreen(Route.Mfa.Origin.Login)
        val (short, _) = screen.send(MfaEvent.Submit("12")) { s, _ -> (s as? MfaState.CoreMfa)?.codeValidationError != null }
        assertEquals(CodeValidationError.InvalidLength, (short as MfaState.CoreMfa).codeValidationError)
        val wrong = if (codeFromMail(email) == "000000") "111111" else "000000"
        repeat(4) {
            val (state, _) = screen.send(MfaEvent.Submit(wrong)) { s, _ -> (s as? MfaState.CoreMfa)?.codeValidationError != null }
            assertEquals(CodeValidationError.Incorrect, (state as MfaState.CoreMfa).codeValidationError)
        }
        val (locked, _) = screen.send(MfaEvent.Submit(wrong)) { s, _ -> s is MfaState.MfaLocked }
        assertTrue(locked.toString(), locked is MfaState.MfaLocked)
        assertFalse(get<AuthenticationRepository>().isUserLoggedIn())
    }

    @Test
    fun registrationIsRefusedForAKnownAddressAndAWrongCode() = inMarket {
        val (known, _) = registrationScreen("test@example.com").send(RegistrationEvent.Register) { s, _ ->
            (s as? RegistrationState.RegistrationFields)?.accountAlreadyExistsErrorBanner != null
        }
        assertFalse(known.toString(), (known as RegistrationState.RegistrationFields).isEmailValid)
        val auth = get<C3AuthenticationRepository>()
        assertTrue(runCatching { auth.register(RegistrationRequest.PlexureRegistrationRequest("test@example.com", "Password1!", "Te", "St")) }.isFailure)
        val email = "wrong-${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegistrationRequest.PlexureRegistrationRequest(email, "Password1!", "Wr", "Ong")))
        val wrong = if (codeFromMail(email) == "000000") "111111" else "000000"
        assertTrue(runCatching { auth.registerMfa(wrong, email) }.isFailure)
        assertFalse(auth.isUserLoggedIn())
    }

    @Test
    fun anAccountUnderLegalHoldCannotBeDeleted() = inMarket {
        get<C3AuthenticationRepository>().login("hold@example.com", "Password1!")
        val (state, _) = get<C3DeleteAccountViewModel>().send(C3DeleteAccountEvent.ViewAppeared("")) { s, _ -> s !is C3DeleteAccountState.Loading }
        assertTrue(state.toString(), state is C3DeleteAccountState.C3DeleteAccountDisabled)
    }

    /** A new account, signed in once confirmed, on the consent screen that the consent guard opens before home. */
    private suspend fun consentScreenOfANewAccount(): ConsentViewModel {
        val email = "terms-${System.nanoTime()}@example.com" // a throw-away account: it answers the consents
        registrationScreen(email).send(RegistrationEvent.Register) { s, _ -> s is RegistrationState.AccountCreated }
        mfaScreen(Route.Mfa.Origin.Registration).send(MfaEvent.Submit(codeFromMail(email)))
        val navigation = get<Navigation>()
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Home))
        val toConsent = (navigation.push(Route.Home) as NavigationEvent.SetRootScreen).route
        assertEquals(Route.Consent.name, toConsent.name)
        return get<ConsentViewModel>().apply { send(ConsentEvent.ViewAppeared(toConsent.params)) { s, _ -> s is ConsentState.ConsentSelection } }
    }

    private fun ConsentViewModel.field(required: Boolean) = (state.value as ConsentState.ConsentSelection).consents.first { it.required == required }

    @Test
    fun theLatestTermsAreAskedForUntilAcceptedAndSavedWithTheAccount() = inMarket {
        val screen = consentScreenOfANewAccount()
        screen.send(ConsentEvent.ConsentContinue) { _, _ -> screen.field(required = true).errorMessage != null }
        assertFalse(get<AccountRepository>().hasAcceptedLatestConsent())
        for (required in listOf(true, false)) {
            screen.send(ConsentEvent.SubmitConsent(screen.field(required).consentFieldId, true)) { _, _ -> screen.field(required).accepted }
        }
        val (_, effects) = screen.send(ConsentEvent.ConsentContinue)
        assertTrue(effects.toString(), effects.single() is ConsentEffect.Navigation)

        get<MutableConsentStateHolder>().clearPlexureConsentValues()
        get<AccountRepository>().fetchPlexureConsentValues()
        assertTrue(get<AccountRepository>().hasAcceptedLatestConsent())
        val next = get<Navigation>().push(Route.Home)
        assertFalse(next.toString(), next is NavigationEvent.SetRootScreen && next.route.name == Route.Consent.name)
    }

    @Test
    fun aDeclinedLoyaltyConsentIsFollowedUpAndExplained() = inMarket {
        val screen = consentScreenOfANewAccount()
        screen.send(ConsentEvent.SubmitConsent(screen.field(required = true).consentFieldId, true)) { _, _ -> screen.field(true).accepted }
        val (_, toFollowUp) = screen.send(ConsentEvent.ConsentContinue)
        val followUpRoute = ((toFollowUp.single() as ConsentEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        assertEquals(Route.LoyaltyFollowUp.name, followUpRoute.name)

        val followUp = get<LoyaltyFollowUpViewModel>()
        followUp.send(LoyaltyFollowUpEvent.ViewAppeared(followUpRoute.params)) { s, _ -> s is LoyaltyFollowUpState.LoyaltyFollowUp }
        val (_, toInfo) = followUp.send(LoyaltyFollowUpEvent.LoyaltyFollowUpContinue)
        val infoRoute = ((toInfo.single() as LoyaltyFollowUpEffect.Navigation).navigationEvent as NavigationEvent.Push).route
        val (info, _) = get<LoyaltyInfoViewModel>().send(LoyaltyInfoEvent.ViewAppeared(infoRoute.params)) { s, _ -> s is LoyaltyInfoState.LoyaltyInfo }
        assertEquals("The loyalty programme", (info as LoyaltyInfoState.LoyaltyInfo).loyaltyConsentFollowUp.title)

        followUp.send(LoyaltyFollowUpEvent.SubmitLoyaltyConsent(true)) { s, _ -> (s as LoyaltyFollowUpState.LoyaltyFollowUp).consent.accepted }
        val (_, done) = followUp.send(LoyaltyFollowUpEvent.LoyaltyFollowUpContinue)
        assertTrue(done.toString(), (done.single() as LoyaltyFollowUpEffect.Navigation).navigationEvent is NavigationEvent.SetRootScreen)
        get<MutableConsentStateHolder>().clearPlexureConsentValues()
        get<AccountRepository>().fetchPlexureConsentValues()
        assertTrue(get<ConsentStateHolder>().userAcceptedLoyaltyConsent)
    }

    /** The ordering entry refreshes the signed-in user for the order-and-pay code, whose account repository hands it on. */
    @Test
    fun theOrderingEntryHandsTheSignedInUserToTheOrderAndPayCode() = inMarket {
        signInWithPlexure("test@example.com")
        get<AccountRepository>().initializeConsentState(isGoogleAdvertIdConfigured = false) // as the app's initialization does
        val bridge = get<mcdonalds.dataprovider.quavaza3.KMMAccountBridge>()
        bridge.updateAccountData()
        val account = get<mcdonalds.dataprovider.account.AccountRepository>().accountModelSubject.value!!
        assertEquals(mcdonalds.dataprovider.Resource.Status.SUCCESS, account.status)
        assertEquals(get<AccountStateHolder>().accountDetails?.mobileNumber, account.data!!.phoneNumber)
        assertEquals(true, bridge.mopLoggedInBehaviorSubject.value)
    }
}
