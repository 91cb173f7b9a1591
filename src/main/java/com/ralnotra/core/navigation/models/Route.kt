package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer

/**
 * The parameter type T is paired with serializer; routes typed Nothing leave it null. section
 * names the parent route, and featureToggles defaults to none.
 */
sealed class Route<T>(
    val name: RouteName,
    val section: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards>,
    val featureToggles: List<FeatureToggle> = listOf()
) {
    companion object

    data object Account : Route<Nothing>(RouteName.Account, guards = RouteGuards.baseGuards)

    /**
     * Routes under the Account section add Login on top of baseGuards.
     */
    data object AccountPersonalDetails : Route<Nothing>(
        name = RouteName.AccountPersonalDetails, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountPasswordAndSecurity : Route<AccountDetailsParams>(
        name = RouteName.AccountPasswordAndSecurity, section = Account, AccountDetailsParams.Companion.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountChangePassword : Route<Nothing>(
        name = RouteName.AccountChangePassword, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountCommunicationSettings : Route<AccountDetailsParams>(
        name = RouteName.AccountCommunicationSettings, section = Account, AccountDetailsParams.Companion.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountDeleteAccount : Route<AccountDetailsParams>(
        name = RouteName.AccountDeleteAccount, section = Account, serializer = AccountDetailsParams.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountLoyaltyConsent : Route<AccountDetailsParams>(
        name = RouteName.AccountLoyaltyConsent, section = Account, serializer = AccountDetailsParams.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountTin : Route<Nothing>(
        name = RouteName.AccountTin, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Unlike the other account routes, guards is empty, so neither baseGuards nor Login applies
     * before navigating here.
     */
    data object AccountTransfer : Route<AccountTransfer.Params>(
        name = RouteName.AccountTransfer, section = Account, serializer = Params.serializer(),
        guards = listOf()
    )

}
