/*
 * One-off effects of the product list page; the only case carries a NavigationEvent to carry out.
 */
package com.ralnotra.presentation.c3productlistpage

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3ProductListPageEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : C3ProductListPageEffect()
}
