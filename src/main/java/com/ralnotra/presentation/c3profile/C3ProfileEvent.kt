/*
 * Inputs for the profile screen, as RevolverEvent subclasses. The two without data are singletons,
 * so they carry no fields to compare.
 */
package com.ralnotra.presentation.c3profile

import com.ralnotra.presentation.c3profile.models.AccountProfileItem
import com.telnevel.revolver.RevolverEvent

sealed class C3ProfileEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3ProfileEvent()
    data class AccountItemPressed(
        val item: AccountProfileItem
    ) : C3ProfileEvent()
    data object BackButtonPressed : C3ProfileEvent()
    data object Logout : C3ProfileEvent()

}
