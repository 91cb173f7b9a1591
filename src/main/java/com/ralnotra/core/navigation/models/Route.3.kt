package com.ralnotra.core.navigation.models

import com.ralnotra.core.market.models.SelectedLanguage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A navigation destination; T is the type of the parameters it takes.
sealed class Route<out T : RouteParams?>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<out T>? = null,
    val guards: List<RouteGuards> = RouteGuards.baseGuards,
) {
    /**
     * Empty, so that extensions can be declared on Route.Companion.
     */
    companion object

    data object Account : Route<Nothing>(
        RouteName.Account,
        guards = RouteGuards.baseGuards,
    )

    data object AccountTransfer : Route<AccountTransfer.Params>(
        name = RouteName.AccountTransfer,
    ) {
        /**
         * When origin is absent from the encoded input, it decodes as TabBar.
         */
        @Serializable
        data class Params(
            val origin: Origin = Origin.TabBar,
            val selectedMarket: TransferMarket,
            val accountDetails: AccountTransferDetails
        ) : RouteParams

        @Serializable
        data class TransferMarket(
            val marketId: String,
            val language: SelectedLanguage
        )
    }

    /**
     * Extends the base guards rather than replacing them, so the Login check is added on top of
     * the base checks.
     */
    data object AccountWallet : Route<Nothing>(
        name = RouteName.AccountWallet,
        parentRoute = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login,
    )
}
