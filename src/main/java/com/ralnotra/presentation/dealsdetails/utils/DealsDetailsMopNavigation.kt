/*
 * Contract for producing the navigation event that opens the order bag.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.navigation.models.NavigationEvent

interface DealsDetailsMopNavigation {
    suspend fun buildMopBagNavigation(): NavigationEvent
}
