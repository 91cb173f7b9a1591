/*
 * Serializable route parameters that name an account details screen. toRoute picks the Route
 * matching that screen and wraps this same object with it through RouteInstance.from. For example,
 * Loyalty leads to Route.AccountLoyaltyConsent.
 */
package com.ralnotra.core.navigation.models

import kotlinx.serialization.Serializable

@Serializable
data class AccountDetailsParams(
    val detailsScreen: DetailsScreen
) : RouteParams {
    @Serializable
    enum class DetailsScreen {
        CommunicationSettings,
        DeleteAccount,
        Loyalty,
        AccountSecurity
    }

    /**
     * The when covers every DetailsScreen value, so adding a value fails compilation until a
     * branch is added here.
     */
    fun toRoute(): RouteInstance<AccountDetailsParams> {
        return when (detailsScreen) {
            DetailsScreen.CommunicationSettings ->
                RouteInstance.from(Route.AccountCommunicationSettings, this)
            DetailsScreen.DeleteAccount ->
                RouteInstance.from(Route.AccountDeleteAccount, this)
            DetailsScreen.Loyalty ->
                RouteInstance.from(Route.AccountLoyaltyConsent, this)
            DetailsScreen.AccountSecurity ->
                RouteInstance.from(Route.AccountPasswordAndSecurity, this)
        }
    }
}
