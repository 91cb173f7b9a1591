package com.ralnotra.presentation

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
    private fun <E : RevolverEvent, S : RevolverState, F : RevolverEffect> RevolverViewModel<E, S, F>.send(
        event: E, done: (S, List<F>) -> Boolean
    ): Pair<S, List<F>> {
        val effects = mutableListOf<F>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { effect.collect { effects += it } }
        emit(event)
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done(state.value, effects)) break
            Thread.sleep(50)
        }
        collector.cancel()
        return state.value to effects
    }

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
}
