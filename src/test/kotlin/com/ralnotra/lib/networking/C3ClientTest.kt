package com.ralnotra.lib.networking

import app.renridex.api.restaurant.v1.models.RestaurantSearchParamsV1
import com.ralnotra.mobileapp.ProcessStart
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The C3 client that the started program's network module builds (C3 headers, token refresh, error
 * plugins) reaches the C3 server (the backend stand-in) at the base URL the remote configuration gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class])
class C3ClientTest {
    @After
    fun stopProgramKoin() = stopKoin()

    @Test
    fun theProgramsC3ClientFindsTheRestaurantsNearAPlace() = runBlocking {
        val search = RestaurantSearchParamsV1(language = "en", latitude = 51.5101, longitude = -0.1225, distance = 5.0)
        val response = GlobalContext.get().get<C3RestaurantDataSource>().getRestaurants(search)
        assertEquals(listOf("Strand", "King's Cross"), response.restaurants.map { it.name })
    }
}
