/*
 * Runs a country picker screen through events. When the view appears, it reads the route params,
 * records the current route, loads and caches the country phone details, and emits a list state
 * that carries a filter function for later searches. Pressing an item stores a result under a
 * fixed key, dismisses the screen and emits a navigation effect. Both lateinit fields are set only
 * in the appear handler, so building or filtering the list before that event throws.
 */
package com.ralnotra.presentation.countryoptionslist

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.stringutils.phonenumber.CountryPhoneDetails
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class CountryOptionsListViewModel(
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<CountryOptionsListState, CountryOptionsListEffect, Throwable>,
    initialState: CountryOptionsListState = CountryOptionsListState.Loading()
) : RevolverViewModel<CountryOptionsListEvent, CountryOptionsListState, CountryOptionsListEffect>(initialState) {
    /**
     * This is the full, unfiltered list. Each search filters this list again, not the result of an
     * earlier search.
     */
    internal lateinit var cachedCountries: List<CountryPhoneDetails>
    internal lateinit var params: Route.CountryOptionsList.Params

    init {
        addEventHandler<CountryOptionsListEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<CountryOptionsListEvent.CountryCodeListItemPressed>(::onCountryCodeListItemPressed)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun onCountryCodeListItemPressed(
        event: CountryOptionsListEvent.CountryCodeListItemPressed,
        emitter: Emitter<CountryOptionsListState, CountryOptionsListEffect>
    ) {
        val resultData = Route.CountryOptionsList.CountryOptionsListResult(
            event.country.phoneCode,
            event.country.countryCode ?: ""
        )
        // The result is stored before dismiss is called, and the effect carries whatever dismiss
        // returns.
        navigation.setResult("country_options_list_id", resultData)
        val nav = navigation.dismiss()
        emitter.effect(CountryOptionsListEffect.Navigation(nav))
    }

    private suspend fun onViewAppeared(
        event: CountryOptionsListEvent.ViewAppeared,
        emitter: Emitter<CountryOptionsListState, CountryOptionsListEffect>
    ) {
        params = navigation.deserializeRouteParams(Route.CountryOptionsList, event.params)
        val routeInstance = RouteInstance.from(Route.CountryOptionsList, params)
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // The list is cached before the state is emitted, so the filter function handed to the
        // view has data to search.
        cachedCountries = phoneNumberFormatter.getCountryPhoneDetailsList()
        emitter.state(
            CountryOptionsListState.CountryOptionsList(
                countries = buildCountryList(cachedCountries),
                getFilteredCountries = ::getFilteredCountries
            )
        )
        navigation.onScreenDataLoaded(Route.CountryOptionsList)
    }

    private fun buildCountryList(countries: List<CountryPhoneDetails>): List<CountryOptionsListItem> {
        // An item is marked only when exactly one country has the preselected phone code. With
        // zero or several matches, singleOrNull gives null and nothing is marked. For example, two
        // countries sharing "+1" leave no item preselected.
        val recentlySelectedItem = countries.filter { it.phoneCode == params.preselectedPhoneCode }.singleOrNull()

        return countries
            .map {
                CountryOptionsListItem.from(
                    details = it,
                    preselected = (it == recentlySelectedItem),
                    remoteStringRepository = remoteStringRepository)
            }
            .sortedBy {
                // Items are sorted by English name where present, otherwise by name, before
                // duplicates are removed.
                it.englishName ?: it.name
            }.distinctBy {
                // Entries with the same phone code and name are kept only once
                Pair(it.phoneCode, it.name)
            }
    }

    private fun getFilteredCountries(query: String): List<CountryOptionsListItem> {
        // A country matches when the query is a case-insensitive substring of its name, English
        // name, country code or phone code. Null fields never match.
        val filteredList = cachedCountries.filter {
            it.countryName?.contains(query, ignoreCase = true) ?: false ||
                    it.countryEnglishName?.contains(query, ignoreCase = true) ?: false ||
                    it.countryCode?.contains(query, ignoreCase = true) ?: false ||
                    it.phoneCode.contains(query, ignoreCase = true)
        }
        // The preselected check runs again on the filtered list. So if two countries share the
        // preselected code and only one passes the filter, that one is marked.
        return buildCountryList(filteredList)
    }
}
