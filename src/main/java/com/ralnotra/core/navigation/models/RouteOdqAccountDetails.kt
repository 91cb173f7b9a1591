/*
 * Models navigation destinations as a sealed route hierarchy, where each route holds a RouteName,
 * an optional parent route, an optional serializer, guards and extras. The account-details branch
 * passes only a name and parent, so the other three keep their defaults.
 */
package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

typealias OdqEatInStartKey = String
typealias OdqEatInEndKey = String
typealias OdqMcDeliveryStartKey = String

/**
 * The out projection lets a parent route have any type argument.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<out Any?>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards> = emptyList(),
    val extras: List<Any> = emptyList()
) {
    sealed class OdqAccountDetails<T>(
        name: RouteName,
        parentRoute: Route<out Any?>?
    ) : Route<T>(name, parentRoute) {
        data object Home : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsHome, null)
        data object CarPreferenceHistory : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsCarPreferencesHistory, null)
        data object OrderHistoryDelivery : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsOrderHistoryDelivery, null)
        data object OrderHistoryEatIn : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsOrderHistoryEatIn, null)
        data object PersonalInfo : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsPersonalInfo, null)
        /**
         * Profile is the only account-details route whose parent is Home.
         */
        data object Profile : OdqAccountDetails<Any>(RouteName.OdqAccountDetailsProfile, Home)
    }
}
