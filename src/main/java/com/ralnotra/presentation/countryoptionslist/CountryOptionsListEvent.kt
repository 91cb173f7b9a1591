/*
 * Inputs to the country options list: the view appearing with a string parameter, and a press on
 * one country item.
 */
package com.ralnotra.presentation.countryoptionslist

import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem
import com.telnevel.revolver.RevolverEvent

sealed class CountryOptionsListEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : CountryOptionsListEvent()
    data class CountryCodeListItemPressed(val country: CountryOptionsListItem) : CountryOptionsListEvent()
}
