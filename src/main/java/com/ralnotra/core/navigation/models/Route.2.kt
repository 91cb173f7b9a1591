package com.ralnotra.core.navigation.models

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.Gender
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

/**
 * T is the route's parameter type. Serializers are typed KSerializer<T?> so any route's params can
 * be null.
 */
sealed class Route<T>(
    open val name: RouteName,
    open val parentRoute: Route<*>?,
    open val serializer: KSerializer<T?>,
    open val guards: List<Guard>,
    open val extraGuards: List<IRouteGuard>
) {

    /**
     * Guarded by Guard.NOT_LOGGED_IN with no extra guards. The Params serializer is made nullable
     * to fit KSerializer<T?>, so this route can carry no params.
     */
    @Serializable
    object AccountTransfer : Route<AccountTransfer.Params>(
        name = RouteName.AccountTransfer,
        parentRoute = null,
        serializer = Params.serializer().nullable,
        guards = listOf(Guard.NOT_LOGGED_IN),
        extraGuards = listOf()
    ) {

        /**
         * Only emailAddress is required. Every other profile field may be null.
         */
        @Serializable
        data class AccountTransferDetails(
            override val emailAddress: String,
            override val firstName: String?,
            override val lastName: String?,
            override val gender: Gender?,
            override val dateOfBirth: LocalDate?,
            override val mobileNumber: String?,
            override val homeCity: String?,
            override val postcode: String?
        ) : AccountDetails

        @Serializable
        data class Params(
            val transferDetails: AccountTransferDetails,
            val origin: Origin
        )

        /**
         * Records which entry point opened the transfer.
         */
        @Serializable
        enum class Origin {
            Initialization, TabBar
        }
    }

}
