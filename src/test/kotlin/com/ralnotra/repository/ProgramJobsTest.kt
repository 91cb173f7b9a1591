package com.ralnotra.repository

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3DealstackRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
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

    private fun signedIn(block: suspend () -> Unit) = inMarket {
        get<C3AuthenticationRepository>().login("test@example.com", "Password1!")
        block()
    }

    @Test
    fun marketPickerListsTheMarkets() = runBlocking {
        assertEquals(listOf("UK", "DE", "FR"), get<MarketRepository>().getFilteredMarkets().map { it.marketId })
    }

    @Test
    fun remoteStringsReplaceTheKeysOnceFetched() = inMarket {
        val strings = get<RemoteStringRepository>()
        assertEquals("account_login_flow_title", strings.translate(PhraseKeys.ACCOUNT_LOGIN_FLOW_TITLE))
        strings.fetchRemoteStrings(SelectedLanguage("en", "GB"))
        assertEquals("Sign in", strings.translate(PhraseKeys.ACCOUNT_LOGIN_FLOW_TITLE))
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
    fun registrationAsksToConfirmTheEmailBeforeSigningIn() = inMarket {
        val auth = get<C3AuthenticationRepository>()
        assertTrue(auth.register(RegistrationRequest.PlexureRegistrationRequest("new-${System.nanoTime()}@example.com", "Password1!", "New", "Person")))
        assertFalse(auth.isUserLoggedIn())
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
    fun restaurantSelectionFindsTheRestaurantsNearby() = inMarket {
        val nearby = get<C3RestaurantRepository>().getRestaurants(51.5101, -0.1225, forceFetch = true)!!.restaurants
        assertEquals("Strand", nearby.first().name)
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
    fun homeFeedShowsTheNews() = inMarket {
        val ads = get<AdvertisementRepository>()
        ads.fetchAdvertisements()
        assertEquals(listOf("New: Double Burger", "Collect points"), ads.getNewsContent()!!.map { it.title })
    }
}
