/*
 * Declares typed navigation destinations, each binding a route name, the serializer for its
 * parameter type and the guard lists checked before entry. The finder route carries a serializable
 * parameter set plus an enum telling where navigation started. The scanner route chooses its
 * screen through a sealed config, so each variant fixes its screen name. Generic parameter T ties
 * each route object to its own Params class, while serializer holds the matching kotlinx
 * serializer.
 */
package com.ralnotra.core.navigation.models

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<*>,
    val guards: List<GuardType>,
    val extraGuards: List<GuardType>? = null,
    ) {


    /**
     * Guards are the base list followed by the location list, joined by list concatenation.
     */
    object RestaurantFinder : Route<RestaurantFinder.Params>(
        name = RouteName.RestaurantFinder,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.locationGuards,
    ) {
        @Serializable
        data class Params(
            val origin: Origin,
            val geoLocationModel: GeoLocationModel? = null,
            val preselectedFilters: List<String> = emptyList(),
            val addressLine1: String? = null,
            val restaurantList: List<String> = emptyList(),
            val shouldRedirectToRecommendedRestaurant: Boolean = false,
            val shouldReturnToInitiativeFlow: String? = null,
            val mcDeliveryFilterOnOpen: Boolean = false,
            val autoSelectFirstRestaurant: Boolean = false,
        ) : RouteParams {
            /**
             * Only origin and geoLocationModel take part in equality, so two Params that differ
             * only in filters, address, restaurant list or flags compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Params) return false

                return origin == other.origin && geoLocationModel == other.geoLocationModel
            }

            /**
             * Matches equals by hashing the same two fields; a null geoLocationModel adds 0, so
             * origin BACK with no location hashes as 31 times the hash of BACK.
             */
            override fun hashCode(): Int {
                var result = origin.hashCode()
                result = 31 * result + (geoLocationModel?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * Each value string equals the constant name except the first three, which add a FROM_
         * prefix, as BACK gives FROM_BACK; kotlinx serialization encodes the constant name, not
         * value.
         */
        @Serializable
        enum class Origin(val value: String) {
            BACK("FROM_BACK"),
            SUGGESTED_CAROUSEL("FROM_SUGGESTED_CAROUSEL"),
            SIGN_IN_INITIALIZE("FROM_SIGN_IN_INITIALIZE"),
            DELIVERY_HOME("DELIVERY_HOME"),
            DELIVERY_SUGGESTIONS("DELIVERY_SUGGESTIONS"),
            HOME_MY_MCDONALDS("HOME_MY_MCDONALDS"),
            DELIVERY_OFFERS("DELIVERY_OFFERS"),
            PAYMENT_LOCATION_DETAILED("PAYMENT_LOCATION_DETAILED"),
            TRIGGER_DAPP("TRIGGER_DAPP"),
            RESTAURANT_FILTERS("RESTAURANT_FILTERS"),
            PDP_RECOMMENDED("PDP_RECOMMENDED"),
            CART_DIRECTIONS("CART_DIRECTIONS"),
            NOTIFICATION_DD("NOTIFICATION_DD"),
            APPEND_HEADER("APPEND_HEADER"),
            PRODUCT_DETAIL_FRE("PRODUCT_DETAIL_FRE"),
            FROM_APP_OPEN("FROM_APP_OPEN"),
            FROM_GAMIFICATION("FROM_GAMIFICATION"),
            FROM_OFFERS("FROM_OFFERS"),
            FROM_HOMEEE("FROM_HOMEEE"),
            FROM_NEARBY_FRE("FROM_NEARBY_FRE"),
            FROM_SET_ADDRESS_HEADER("FROM_SET_ADDRESS_HEADER"),
            FROM_APPEND_HEADER("FROM_APPEND_HEADER"),
            RESTAURANT_FILTER_MY_MCDONALDS("RESTAURANT_FILTER_MY_MCDONALDS"),
            DIGITAL_MENU_BOARD("DIGITAL_MENU_BOARD"),
        }
    }

    /**
     * Unlike the finder, only the base guards apply here.
     */
    data object Scanner : Route<Scanner.Params>(
        name = RouteName.Scanner,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        @Serializable
        class Params(
            val requestId: String,
            val config: ScannerConfig,
        ): RouteParams

        @Serializable
        sealed class ScannerConfig(
            val screenConfig: ScannerScreenConfig,
        ) {
            /**
             * The screenName given here is also passed up as screenConfig, so both always hold the
             * same name.
             */
            @Serializable
            class ScreenScanner(
                val screenName: String = Screen.SCANNER_SCREEN,
                val restaurantId: String,
                val disableCache: Boolean,
            ) : ScannerConfig(ScannerScreenConfig(screenName = screenName))

            @Serializable
            class ScanQrCode : ScannerConfig(ScannerScreenConfig(screenName = Screen.SCAN_QRCODE_SCREEN))
        }

        @Serializable
        data class ScannerScreenConfig(
            val screenName: String = Screen.SCANNER_SCREEN,
        )

        /**
         * When no id is supplied, construction draws a fresh random UUID string, so two default
         * instances get different ids.
         */
        @OptIn(ExperimentalUuidApi::class)
        @Serializable
        class ScanSheetFast(val scannerRequestId: String = Uuid.random().toString()) : RouteParams

        object Errors {
            @Serializable
            object Scanner : RouteParams
        }
    }
}
