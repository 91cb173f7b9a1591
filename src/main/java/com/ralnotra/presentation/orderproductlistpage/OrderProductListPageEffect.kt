/*
 * Defines the one-off effects the page can emit, here only a wrapped navigation event.
 */
package com.ralnotra.presentation.orderproductlistpage

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class OrderProductListPageEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : OrderProductListPageEffect()
}
