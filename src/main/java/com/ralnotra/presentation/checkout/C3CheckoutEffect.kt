/*
 * Side effects the checkout view emits, and the only one carries a navigation event.
 */
package com.ralnotra.presentation.checkout

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3CheckoutEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3CheckoutEffect()
}
