/*
 * Declares every navigable screen as a singleton of the sealed generic class Route, where T is the
 * type of payload the screen accepts (Nothing when it takes none). Each object passes to the base
 * constructor its RouteName, an optional parent section route, a kotlinx KSerializer for T, a
 * guard list and optional feature toggles. Nested @Serializable Params classes carry the
 * arguments. Nested RouteResult types, sometimes next to a request-id string constant, describe
 * values handed back to the caller. Section links point only at other objects in this class, and
 * every section target here (Account, Initialization, Deals, Order, More, RestaurantFinder) has no
 * section itself, so parent chains are one level deep and never cycle.
 */
package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.Gender
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.market.models.SelectedLanguage
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * Base for all routes. The serializer is left null on every route whose T is Nothing and is set on
 * every route that has a payload. T has no upper bound, so a payload can be a plain String, as
 * with ExternalUrl, or a Params class that does not implement RouteParams. Guard lists are built
 * with List plus, which returns a new list, so the shared lists such as RouteGuards.baseGuards are
 * never changed.
 */
sealed class Route<T>(
    val name: RouteName,
    val section: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards>,
    val featureToggles: List<FeatureToggle> = listOf()
) {
    /**
     * Empty companion object; Kotlin lets extension functions and properties target
     * Route.Companion only when a companion exists, so these can be called as Route.something.
     */
    companion object {}

    /**
     * Section root for the account screens below; it has no section of its own and takes no
     * payload.
     */
    data object Account : Route<Nothing>(RouteName.Account, guards = RouteGuards.baseGuards)

    /**
     * Adds RouteGuards.Login to the base guards, so this screen runs one more check than Account
     * itself.
     */
    data object AccountPersonalDetails : Route<Nothing>(
        name = RouteName.AccountPersonalDetails, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * The third argument is positional after named ones; Kotlin accepts that only when the value
     * sits in its declared slot, so it binds to serializer.
     */
    data object AccountPasswordAndSecurity : Route<AccountDetailsParams>(
        name = RouteName.AccountPasswordAndSecurity, section = Account, AccountDetailsParams.Companion.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountChangePassword : Route<Nothing>(
        name = RouteName.AccountChangePassword, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Shares the AccountDetailsParams payload type with AccountPasswordAndSecurity,
     * AccountDeleteAccount and AccountLoyaltyConsent, so one value can be passed to any of the
     * four.
     */
    data object AccountCommunicationSettings : Route<AccountDetailsParams>(
        name = RouteName.AccountCommunicationSettings, section = Account, AccountDetailsParams.Companion.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Same payload and guards as AccountCommunicationSettings; only the name differs, and here the
     * serializer is passed by name.
     */
    data object AccountDeleteAccount : Route<AccountDetailsParams>(
        name = RouteName.AccountDeleteAccount, section = Account, serializer = AccountDetailsParams.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    data object AccountLoyaltyConsent : Route<AccountDetailsParams>(
        name = RouteName.AccountLoyaltyConsent, section = Account, serializer = AccountDetailsParams.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Logged-in account screen with no payload, so it has no serializer.
     */
    data object AccountTin : Route<Nothing>(
        name = RouteName.AccountTin, section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Listed under the Account section but given an empty guard list, unlike its sibling account
     * screens, so no guard runs before it opens.
     */
    data object AccountTransfer : Route<AccountTransfer.Params>(
        name = RouteName.AccountTransfer, section = Account, serializer = Params.serializer(),
        guards = listOf()
    ) {
        // Only origin has a default: a caller that omits it gets TabBar, and decoding input
        // without an origin field also yields TabBar. selectedMarket and accountDetails must
        // always be supplied.
        @Serializable
        data class Params(
            val origin: Origin = Origin.TabBar,
            val selectedMarket: TransferMarket,
            val accountDetails: AccountTransferDetails
        ) : RouteParams

        // Pairs a market id string with a SelectedLanguage; MarketPicker.MarketOverride has the
        // same shape but is a separate type.
        @Serializable
        data class TransferMarket(
            val marketId: String,
            val language: SelectedLanguage
        )

        // Implements AccountDetails with every field except emailAddress nullable, so a transfer
        // can start from an email alone. dateOfBirth is a kotlinx.datetime LocalDate, which
        // serializes as an ISO date string.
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

        // Either where the transfer flow was opened from; enum values serialize by their names.
        @Serializable
        enum class Origin {
            Initialization, TabBar
        }
    }

    /**
     * Logged-in wallet screen under Account, with no payload.
     */
    data object AccountWallet : Route<Nothing>(
        name = RouteName.AccountWallet,
        section = Account,
        guards = RouteGuards.baseGuards + RouteGuards.Login,
    )

    /**
     * AppOnboarding
     */
    data object AppOnboarding : Route<AppOnboarding.Params>(
        name = RouteName.AppOnboarding,
        section = Initialization,
        serializer = Params.serializer(),
        listOf(RouteGuards.Market, RouteGuards.Consent)
    ) {
        /**
         * AppOnboarding sits under the Initialization section and runs only the Market and Consent
         * guards, not the base set. Its payload carries the required KmmRoute to open once
         * onboarding succeeds.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute
        ) : RouteParams
    }

    /**
     * The fourth argument is positional and lands on guards. With section null, this route has no
     * parent.
     */
    data object C3Consent : Route<C3Consent.Params>(
        name = RouteName.C3Consent,
        section = null,
        serializer = Params.serializer(),
        RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * Both fields have defaults, so Params() is a full value: origin DeepLink and no redirect.
         */
        @Serializable
        data class Params(
            val origin: Origin = Origin.DeepLink,
            val redirectOnSuccessRoute : KmmRoute? = null
        ):RouteParams {
            /**
             * The enum is not annotated, but kotlinx serialization still handles enum values by
             * name.
             */
            enum class Origin {
                MFA,
                DeepLink
            }
        }
    }

    /**
     * C3 authentication test
     */
    data object C3AuthenticationTest : Route<Nothing>(
        name = RouteName.C3AuthenticationTest,
        section = null,
        null,
        RouteGuards.galsaVikBaseGuards
    )

    /**
     * C3 Checkout
     */
    data object C3Checkout: Route<Nothing>(
        name = RouteName.C3Checkout,
        section = null,
        serializer = null,
        RouteGuards.galsaVikBaseGuards
    )

    /**
     * Add Birthday
     */

    data object C3AddBirthday: Route<Nothing>(
        name = RouteName.C3AddBirthday,
        section = null,
        serializer = null,
        RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login
    ) {
        /**
         * Fixed request identifier exposed next to AddBirthdayResult; its value is the same text
         * as the constant's name.
         */
        const val ADD_BIRTHDAY_REQUEST_ID = "ADD_BIRTHDAY_REQUEST_ID"

        /**
         * Carries no data; receiving it is the whole result.
         */
        data object AddBirthdayResult : RouteResult
    }

  /**
   * C3 Deals route
   */
  data object C3Deals : Route<Nothing>(
    RouteName.C3Deals,
    guards = RouteGuards.galsaVikBaseGuards,
  )

  /**
   * C3 Deal Details route
   */
  data object C3DealDetails : Route<C3DealDetails.Params>(
    RouteName.C3DealDetails,
    serializer = C3DealDetails.Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards,
  ) {

    /**
     * Identifies an offer by C3OfferId together with whether it is a deal or a reward.
     */
    @Serializable
    data class Params(
      val offerId: C3OfferId,
      val offerType: OfferType,
    ) : RouteParams

    /**
     * Shared with C3DealsFulfillmentSelection.Params, so both routes use the same two values.
     */
    @Serializable
    enum class OfferType { Deal, Reward }
  }

  /**
   * Uses the same guards as C3DealDetails and no section.
   */
  data object C3DealsFulfillmentSelection : Route<C3DealsFulfillmentSelection.Params>(
    RouteName.C3DealsFulfillmentSelection,
    serializer = C3DealsFulfillmentSelection.Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards,
  ) {

    /**
     * Holds the same data as C3DealDetails.Params under the names id and type. The encoded field
     * names differ, so moving between the two takes an explicit mapping.
     */
    @Serializable
    data class Params(
      val id: C3OfferId,
      val type: C3DealDetails.OfferType,
    ) : RouteParams
  }

    /**
     * Placed in the Account section and guarded by Market alone, without the galsaVik base guards
     * the other C3 screens use.
     */
    data object C3Login : Route<C3Login.Params>(
        name = RouteName.C3Login,
        section = Account,
        serializer = Params.serializer(),
        guards = listOf(
            RouteGuards.Market
        ),
    ) {
        /**
         * Both fields default to null, so Params() opens login with no error and no follow-up
         * route.
         */
        @Serializable
        data class Params(
            val errorOnMfa: LoginError? = null,
            val redirectOnSuccessRoute: KmmRoute? = null,
        ) : RouteParams

        /**
         * The only value so far marks an MFA attempt that lacked an email; pass it through
         * errorOnMfa.
         */
        enum class LoginError {
            MissingEmailOnMfa,
        }
    }

    /**
     * Guarded by the galsaVik base set, with no section and no payload.
     */
    data object C3Home : Route<Nothing>(
        name = RouteName.C3Home,
        guards = RouteGuards.galsaVikBaseGuards,
    )

    data object C3MenuSelector : Route<Nothing>(
        name = RouteName.C3MenuSelector,
        guards = RouteGuards.galsaVikBaseGuards,
    )

    /**
     * Payload-carrying list screen guarded by the galsaVik base set.
     */
    data object C3DealsList : Route<C3DealsList.Params>(
        name = RouteName.C3DealsList,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards,
    ) {
        /**
         * This section is a free String inside the payload and is unrelated to Route.section,
         * which holds a parent route.
         */
        @Serializable
        data class Params(
            val section: String,
        ) : RouteParams
    }

    data object C3DealsPointsHistory : Route<Nothing>(
        name = RouteName.C3DealsPointsHistory,
        guards = RouteGuards.galsaVikBaseGuards,
    )

    /**
     * Adds RouteGuards.C3Login on top of the galsaVik base guards.
     */
    data object C3EditName : Route<Nothing>(
        name = RouteName.C3EditName,
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    ) {
        /**
         * Fixed request identifier paired with EditNameResult; its value is the same text as the
         * constant name.
         */
        const val EDIT_NAME_REQUEST_ID = "EDIT_NAME_REQUEST_ID"

        /**
         * Field-less result; only its arrival signals anything.
         */
        data object EditNameResult : RouteResult
    }

    /**
     * Requires RouteGuards.C3Login in addition to the galsaVik base guards.
     */
    data object C3DeleteAccount : Route<Nothing>(
        name = RouteName.C3DeleteAccount,
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    )

    /**
     * Despite its C3 prefix, it uses RouteGuards.baseGuards rather than the galsaVik set.
     */
    data object C3MoreMenu : Route<Nothing>(
        name = RouteName.C3MoreMenu,
        guards = RouteGuards.baseGuards
    )

    data object C3MobileCode : Route<C3MobileCode.Params>(
        name = RouteName.C3MobileCode,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * The offer id is optional and defaults to null, so Params() is valid.
         */
        @Serializable
        data class Params(
            val id: C3OfferId? = null,
        ) : RouteParams

    }

    /**
     * Named arguments are given out of declared order; guards before serializer is fine because
     * each is bound by name. Only the Market guard applies.
     */
    data object C3Mfa : Route<C3Mfa.Params>(
        name = RouteName.C3Mfa,
        section = Account,
        guards = listOf(RouteGuards.Market),
        serializer = Params.serializer(),
    ){
        /**
         * redirectOnSuccessRoute is nullable but has no default, so callers must pass it, even as
         * null. origin is required, while activationCode and isFromDeeplink fall back to null and
         * false.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute?,
            val origin: Origin,
            val activationCode: String? = null,
            val isFromDeeplink: Boolean = false,
        ): RouteParams

        /**
         * The two flows that can lead into this MFA step.
         */
        enum class Origin() {
            Login, Registration,
        }
    }

    /**
     * Order bag screen with a payload, guarded by the galsaVik base set.
     */
    data object C3OrderBag : Route<C3OrderBag.Params>(
        name = RouteName.C3OrderBag,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        data class C3OrderBagResult(val redirectRoute: RouteInstance<*>?) : RouteResult

        /**
         * origin is required; requestId is optional and defaults to null.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val requestId: String? = null
        ) : RouteParams {

            /**
             * Screens that can open the order bag.
             */
            enum class Origin {
                C3OrderWall, C3Home, C3Deals
            }
        }
    }

    /**
     * Uses the non-C3 Order route as its section.
     */
    data object C3OrderDetailsPage : Route<C3OrderDetailsPage.Params>(
        name = RouteName.C3OrderDetailsPage,
        section = Order,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * orderId is required; checkInCode may be omitted.
         */
        @Serializable
        data class Params(
            val orderId: String,
            val checkInCode: String? = null
        ) : RouteParams
    }

        //region C3
        data object C3OrderFulfillmentOpeningHour: Route<C3OrderFulfillmentOpeningHour.Params>(
            name = RouteName.C3OrderFulfillmentOpeningHour,
            section = null,
            serializer = Params.serializer(),
            guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
            featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
        ) {
            /**
             * The route adds RouteGuards.FeatureFlag and lists OrderRedesignEnabled and
             * C3EnableGalsaVik as its toggles. Its payload needs a restaurant id and a category
             * string, while the coordinates are optional.
             */
            @Serializable
            data class Params(
                val restaurantId: String,
                val category: String,
                val latitude: Double? = null,
                val longitude: Double? = null
            ) : RouteParams
        }

        /**
         * Declares the same two feature toggles as the other order-fulfillment routes, with
         * section explicitly null.
         */
        data object C3OrderFulfillmentPodLocation : Route<C3OrderFulfillmentPodLocation.Params>(
            name = RouteName.C3OrderFulfillmentPodLocation,
            serializer = Params.serializer(),
            guards = RouteGuards.galsaVikBaseGuards,
            section = null,
            featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
        ) {
            /**
             * Both fields are required: the restaurant and the kind of pickup spot.
             */
            @Serializable
            data class Params(
                val restaurantId: String,
                val podType: PodType
            ) : RouteParams {
                /**
                 * Same four names as OrderPickupLocationInput.LocationType but in a different
                 * order. Curbside is ordinal 0 here and 1 there, so converting by ordinal
                 * mismatches, while converting by name lines up.
                 */
                @Serializable
                enum class PodType {
                    Curbside,
                    TableService,
                    TableServiceFamily,
                    TableServiceSingle
                }
            }
        }

    // C3 Order Fulfillment
    data object C3OrderFulfillmentPodSelection : Route<C3OrderFulfillmentPodSelection.Params>(
        name = RouteName.C3OrderFulfillmentPodSelection,
        serializer = C3OrderFulfillmentPodSelection.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards,
        featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
    ) {
        /**
         * Only the restaurant id is needed for pod selection.
         */
        @Serializable
        data class Params(
            val restaurantId: String,
        ) : RouteParams
    }

    /**
     * Adds the FeatureFlag guard alongside the OrderRedesignEnabled and C3EnableGalsaVik toggles.
     */
    data object C3OrderFulfillmentRestaurantSelection : Route<C3OrderFulfillmentRestaurantSelection.Params>(
        name = RouteName.C3OrderFulfillmentRestaurantSelection,
        serializer = C3OrderFulfillmentRestaurantSelection.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
    ) {
        /**
         * requirePodSelection defaults to true, so Params() asks for pod selection.
         */
        @Serializable
        data class Params(
            val requirePodSelection: Boolean = true,
        ) : RouteParams
    }

    /**
     * Leaves featureToggles at its empty default.
     */
    data object C3OrderFulfillmentSearch : Route<C3OrderFulfillmentSearch.Params>(
        name = RouteName.C3OrderFulfillmentSearch,
        serializer = C3OrderFulfillmentSearch.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards,
    ) {
        /**
         * Same single defaulted flag as C3OrderFulfillmentRestaurantSelection.Params, but a
         * distinct type.
         */
        @Serializable
        data class Params(
            val requirePodSelection: Boolean = true,
        ) : RouteParams
    }

    // ===============================
// C3 Order Routes
// ===============================
    data object C3OrderLocation : Route<C3OrderLocation.Params>(
        name = RouteName.C3OrderLocation,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
    ) {
        /**
         * Every field is optional. Params() gives all-null map and restaurant values with
         * requirePodSelection true.
         */
        @Serializable
        data class Params(
            val latitude: Double? = null, // Optional default center latitude
            val longitude: Double? = null, // Optional default center longitude
            val zoomLevel: Double? = null, // Optional default zoom level
            val zoomDegree: Double? = null, // Optional default zoom degree
            val restaurantId: String? = null, // Optional selected restaurant ID
            val requirePodSelection: Boolean = true // Whether pod selection is required
        ) : RouteParams
    }

    /**
     * The route for the C3 Order Status Tracker screen.
     *
     * @property orderId The identifier of the order being tracked.
     * @property fulfillmentMethod The method by which the order will be fulfilled.
     * @property restaurantName The name of the restaurant where the order was placed.
     * @property restaurantAddress The address of the restaurant where the order was placed.
     * @property restaurantLatitude The latitude of the restaurant's location.
     * @property restaurantLongitude The longitude of the restaurant's location.
     * @property isOnPremise Whether the order is on premise.
     * @property checkInCode The check-in code associated with the order.
     * @property items The items in the order, represented as a list of name-quantity pairs.
     * @property paymentSummary The summary of the payment for the order.
     */
    data object C3OrderStatusTracker : Route<C3OrderStatusTracker.Params>(
        name = RouteName.C3OrderStatusTracker,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
    ) {
        /**
         * Order id, fulfillment method and all four restaurant fields are required, including
         * non-null coordinates, unlike the optional ones in C3OrderLocation. fulfillmentMethod is
         * a free string, not an enum.
         */
        @Serializable
        data class Params(
            val orderId: String,
            val fulfillmentMethod: String,
            // Restaurant details
            val restaurantName: String,
            val restaurantAddress: String,
            val restaurantLatitude: Double,
            val restaurantLongitude: Double,
            // Order details
            val isOnPremise: Boolean = false,
            val checkInCode: String? = null,
            val items: List<Item> = emptyList(),
            val paymentSummary: String? = null,
        ) : RouteParams {
            /**
             * One line of the order summary; quantity is a plain Int with no range check here.
             */
            @Serializable
            data class Item(
                val name: String,
                val quantity: Int,
            )
        }
    }

    /**
     * The route for the order wall screen
     */
    data object C3OrderWall : Route<Nothing>(
        name = RouteName.C3OrderWall,
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        featureToggles = listOf(
            FeatureToggle.OrderRedesignEnabled,
            FeatureToggle.C3EnableGalsaVik,
        )
    ) {
        /**
         * Fixed identifier paired with MenuSelectorResult.
         */
        const val MENU_SELECTOR_LIST_ID = "menu_selector_list_id"
        /**
         * A null selectedDaypartName means no daypart name was returned.
         */
        data class MenuSelectorResult(val selectedDaypartName: String?): RouteResult
    }

    /**
     * The route for the order wall tutorial screen
     */
    data object C3OrderWallTutorial : Route<Nothing>(
        name = RouteName.C3OrderWallTutorial,
        guards = RouteGuards.galsaVikBaseGuards,
    )

  /**
   * Requires RouteGuards.C3Login in addition to the galsaVik base set.
   */
  data object C3Profile : Route<C3Profile.Params>(
    name = RouteName.C3Profile,
    section = null,
    serializer = Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
  ) {
    /**
     * The only field is optional, so Params() is a complete payload.
     */
    @Serializable
    data class Params(val reserved: String? = null) : RouteParams
  }

  // Product-Page Feature Routes
  data object C3ProductListPage : Route<C3ProductListPage.Params>(
    name = RouteName.C3ProductListPage,
    section = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
    serializer = Params.serializer(),
    featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
  ) {
    /**
     * Does not implement RouteParams; Route places no bound on T, so it still serves as this
     * route's payload.
     */
    @Serializable
    data class Params(val categoryId: String)
  }

  /**
   * Guarded and toggled like C3ProductListPage.
   */
  data object C3ProductDetailsPage : Route<C3ProductDetailsPage.Params>(
    name = RouteName.C3ProductDetailsPage,
    section = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
    serializer = Params.serializer(),
    featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
  ){
    /**
     * Both ids are Long; neither has a default. Like the list-page payload, it does not implement
     * RouteParams.
     */
    @Serializable
    data class Params(val productId: Long, val groupId: Long)
  }

  /**
   * No payload, no section, galsaVik base guards only.
   */
  data object C3RecentOrders : Route<Nothing>(
    name = RouteName.C3RecentOrders,
    section = null,
    serializer = null,
    guards = RouteGuards.galsaVikBaseGuards,
  )

  /**
   * Personal Information
   */
  data object C3PersonalInformation : Route<Nothing>(
    name = RouteName.C3PersonalInformation,
    section = null,
    serializer = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
  )

    /**
     * Consent screen in the Account section, guarded by the base set.
     */
    data object Consent : Route<Consent.Params>(
        name = RouteName.Consent,
        section = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Reused by LoyaltyFollowUp and LoyaltyInfo, so adding a value here affects all three
         * routes.
         */
        enum class Origin { Registration, Initialization, Login }

        /**
         * plexureClient is declared var, unlike the val in Login and the registration payloads, so
         * it can be reassigned after construction. Both redirect routes must be given.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            var plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Guarded by Market only and placed under Account.
     */
    data object C3Registration : Route<C3Registration.Params>(
        name = RouteName.C3Registration,
        section = Account,
        serializer = Params.serializer(),
        guards = listOf(RouteGuards.Market)
    ) {
        /**
         * email is required; redirectOnSuccessRoute is nullable with no default, so it must be
         * passed explicitly.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute?,
            val email: String
        ) : RouteParams
    }

    /**
     * Rewards list guarded by the galsaVik base set, with no payload.
     */
    data object C3RewardsList : Route<Nothing>(
        name = RouteName.C3RewardsList,
        guards = RouteGuards.galsaVikBaseGuards
    )

    /**
     * All four constructor arguments are positional: name, no section, serializer, base guards.
     */
    data object CountryOptionsList : Route<CountryOptionsList.Params>(
        RouteName.CountryOptionsList,
        null,
        CountryOptionsList.Params.serializer(),
        RouteGuards.baseGuards
    ) {

        /**
         * Fixed identifier paired with CountryOptionsListResult.
         */
        const val COUNTRY_OPTIONS_LIST_ID = "country_options_list_id"

        /**
         * Optional phone code to preselect; Params() preselects nothing.
         */
        @Serializable
        data class Params(val preselectedPhoneCode: String? = null) : RouteParams

        /**
         * Returns the chosen phone code and country code together, both non-null.
         */
        data class CountryOptionsListResult(val selectedPhoneCode: String, val selectedCountryCode: String) : RouteResult
    }

    /**
     * Positional arguments as in CountryOptionsList.
     */
    data object CustomTipping : Route<CustomTipping.Params>(
        RouteName.CustomTipping,
        null,
        CustomTipping.Params.serializer(),
        RouteGuards.baseGuards
    ) {

        /**
         * prefilledValue has no default, so callers pass it explicitly, even as null.
         */
        @Serializable
        data class Params(val prefilledValue: String?) : RouteParams
    }

    /**
     * Section root for the deals screens below.
     */
    data object Deals : Route<Deals.Params>(
        RouteName.Deals,
        null,
        Deals.Params.serializer(),
        RouteGuards.baseGuards
    ) {

        /**
         * Optional filter id; Params() applies no filter.
         */
        @Serializable
        data class Params(val filterid: String? = null) : RouteParams
    }

    /**
     * Positional: section Deals, no serializer, and Login added to the base guards. The two routes
     * that follow use the same layout.
     */
    data object DealsMyPoints : Route<Nothing>(
        RouteName.DealsMyPoints,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    data object DealsMyPointsGlossary : Route<Nothing>(
        RouteName.DealsMyPointsGlossary,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    data object DealsMyPointsHistory : Route<Nothing>(
        RouteName.DealsMyPointsHistory,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * Deals detail screen under the Deals section, guarded by the base set.
     */
    data object DealsDetails : Route<DealsDetails.Params>(
        RouteName.DealsDetails,
        Deals,
        Params.serializer(),
        RouteGuards.baseGuards
    ) {
        /**
         * offerKey is nullable but has no default, so it must always be passed.
         */
        @Serializable
        data class Params(val offerKey: DealsOfferKey?) : RouteParams
    }

    /**
     * Under the Deals section, guarded by the base set.
     */
    data object DealsProblemWithScanning : Route<DealsProblemWithScanning.Params>(
        RouteName.DealsProblemWithScanning,
        Deals,
        Params.serializer(),
        RouteGuards.baseGuards
    ) {
        /**
         * Nothing in the constructor ties mode to redemptionCode; the companion factories below
         * keep the pairing.
         */
        @Serializable
        data class Params(
            val mode: Mode,
            val redemptionCode: String?
        ) : RouteParams {

            /**
             * Selects whether the problem concerns a deal or the loyalty card.
             */
            enum class Mode {
                Deal,
                LoyaltyCard
            }

            /**
             * The factories fix the two valid combinations. For example, dealParams("ABC") gives
             * mode Deal with code "ABC", while loyaltyCardParams() gives mode LoyaltyCard with a
             * null code.
             */
            companion object {
                /**
                 * Requires a non-null redemption code for deal mode.
                 */
                fun dealParams(redemptionCode: String) = Params(
                    mode = Mode.Deal,
                    redemptionCode = redemptionCode
                )

                /**
                 * Loyalty-card mode never carries a redemption code.
                 */
                fun loyaltyCardParams() = Params(
                    mode = Mode.LoyaltyCard,
                    redemptionCode = null
                )
            }
        }
    }

    /**
     * Declared public explicitly; in Kotlin that matches the default visibility.
     */
    public data object DealsRedemption : Route<DealsRedemption.Params>(
        name = RouteName.DealsRedemption,
        section = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        /**
         * offerKey is non-null here, unlike DealsDetails and DealsRedemptionDetails.
         */
        @Serializable
        public data class Params(val offerKey: DealsOfferKey) : RouteParams
    }

    /**
     * Redemption details screen under Deals.
     */
    public data object DealsRedemptionDetails : Route<DealsRedemptionDetails.Params>(
        name = RouteName.DealsRedemptionDetails,
        section = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        /**
         * offerKey is nullable and has no default.
         */
        @Serializable
        public data class Params(val offerKey: DealsOfferKey?) : RouteParams
    }

    /**
     * Rewards list under Deals, with no payload.
     */
    public data object DealsRewardsList : Route<Nothing>(
        name = RouteName.DealsRewardsList,
        section = Deals,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Scan screen under Deals, with no payload.
     */
    public data object DealsScanView : Route<Nothing>(
        name = RouteName.DealsScanView,
        section = Deals,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Stacked list under Deals, guarded by the base set.
     */
    public data object DealsStackedList : Route<DealsStackedList.Params>(
        name = RouteName.DealsStackedList,
        section = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        /**
         * The offer is identified by an Int here, not a DealsOfferKey.
         */
        @Serializable
        public data class Params(val offerId: Int) : RouteParams
    }

    /**
     * Has no section because the parameter defaults to null.
     */
    data object GlobalCampaign : Route<GlobalCampaign.Params>(
        name = RouteName.GlobalCampaign,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {

        /**
         * campaignId is required; origin falls back to DEFAULT.
         */
        @Serializable
        data class Params(
            val campaignId: String,
            val origin: Origin = Origin.DEFAULT
        ) : RouteParams

        /**
         * Where the campaign screen was opened from.
         */
        enum class Origin {
            DEFAULT,
            SMART_WEBVIEW
        }
    }

    /**
     * The payload is a bare String handled by the built-in String serializer, and the guard list
     * is empty, so no guard runs.
     */
    data object ExternalUrl : Route<String>(
        name = RouteName.ExternalUrl,
        serializer = String.serializer(),
        guards = emptyList()
    )

    /**
     * Tutorial under Deals, with no payload.
     */
    data object DealsTutorial : Route<Nothing>(
        name = RouteName.DealsTutorial,
        section = Deals,
        guards = RouteGuards.baseGuards
    )

    /**
     * Deals terms screen under the Deals section.
     */
    data object DealsTermsAndConditions : Route<DealsTermsAndConditions.Params>(
        name = RouteName.DealsTermsAndConditions,
        section = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Requires a non-null offer key.
         */
        @Serializable
        data class Params(val offerKey: DealsOfferKey) : RouteParams
    }

    /**
     * Empty guard list, so the screen opens without any guard checks.
     */
    data object HelpAndSupport : Route<Nothing>(
        name = RouteName.HelpAndSupport,
        guards = emptyList()
    )

    /**
     * Home screen guarded by the base set, with no payload.
     */
    data object Home : Route<Nothing>(
        name = RouteName.Home,
        guards = RouteGuards.baseGuards
    )

    /**
     * Opens with an empty guard list and no payload.
     */
    data object DeviceAppSettings : Route<Nothing>(
        name = RouteName.DeviceAppSettings,
        guards = emptyList()
    )

    /**
     * Section parent for AppOnboarding, MarketPicker, MarketPickerList, MarketPickerUnsupported
     * and Update. Its guard list is empty.
     */
    data object Initialization : Route<Initialization.Params>(
        RouteName.Initialization,
        serializer = Initialization.Params.serializer(),
        guards = emptyList()
    ) {
        @kotlinx.serialization.Serializable
        data class Params(val isMarketChange: Boolean)
    }

    /**
     * Splash screen guarded by the base set, with an Int payload.
     */
    data object HomeSplash : Route<HomeSplash.Params>(
        RouteName.HomeSplash,
        serializer = HomeSplash.Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Fixed identifier paired with HomeSplashResult.
         */
        const val SPLASH_REQUEST_ID = "splash_request_id"

        /**
         * Not serializable; a null redirectRoute means no follow-up route.
         */
        data class HomeSplashResult(
            val redirectRoute: RouteInstance<*>?
        ) : RouteResult

        /**
         * The only field is a required Int id.
         */
        @kotlinx.serialization.Serializable
        data class Params(val id: Int) : RouteParams
    }

    /**
     * Login is in the Account section and guarded only by Market.
     */
    data object Login : Route<Login.Params>(name = RouteName.Login, section = Account, serializer = Login.Params.serializer(), guards = listOf(RouteGuards.Market)) {
        /**
         * Both redirects are required; plexureClient defaults to "app".
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Reuses Consent.Origin for its origin field.
     */
    data object LoyaltyFollowUp : Route<LoyaltyFollowUp.Params>(name = RouteName.LoyaltyFollowUp, serializer = LoyaltyFollowUp.Params.serializer(), guards = RouteGuards.baseGuards) {
        /**
         * Same three fields as LoyaltyInfo.Params but a distinct type.
         */
        @Serializable
        data class Params(
            val origin: Consent.Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute
        ): RouteParams
    }

    /**
     * Guarded by the base set, with no section.
     */
    data object LoyaltyInfo : Route<LoyaltyInfo.Params>(
        RouteName.LoyaltyInfo,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * origin uses Consent.Origin; both redirects are required.
         */
        @Serializable
        data class Params(
            val origin: Consent.Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
        ) : RouteParams
    }

    /**
     * Under Initialization with an empty guard list.
     */
    public data object MarketPicker : Route<MarketPicker.Params>(
        name = RouteName.MarketPicker,
        section = Initialization,
        serializer = Params.serializer(),
        guards = emptyList()
    ) {
        /**
         * selectedMarketOverride defaults to null, so the override is opt-in.
         */
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val origin: Origin,
            val selectedMarketOverride: MarketOverride? = null
        ) : RouteParams

        /**
         * Either the initialization flow or the More screen opens the picker.
         */
        public enum class Origin {
            Initialization,
            More,
        }

        /**
         * Same fields as AccountTransfer.TransferMarket but a separate type.
         */
        @Serializable
        public data class MarketOverride(
            val marketId: String,
            val language: SelectedLanguage
        )
    }

    /**
     * Under Initialization with an empty guard list.
     */
    data object MarketPickerList :
        Route<MarketPickerList.Params>(
            name = RouteName.MarketPickerList,
            section = Initialization,
            serializer = MarketPickerList.Params.serializer(),
            guards = emptyList(),
        ) {
        /**
         * Both fields are optional, so Params() is valid.
         */
        @Serializable
        data class Params(
            val requestId: String? = null,
            val selectedMarket: String? = null,
        ) : RouteParams

        /**
         * Returns only the chosen market id.
         */
        data class MarketPickerListResult(val marketId: String) : RouteResult
    }

    /**
     * Under Initialization with an empty guard list.
     */
    data object MarketPickerUnsupported :
        Route<MarketPickerUnsupported.Params>(
            name = RouteName.MarketPickerUnsupported,
            section = Initialization,
            serializer = MarketPickerUnsupported.Params.serializer(),
            guards = emptyList(),
        ) {
        /**
         * Takes the market name as a plain required string.
         */
        @Serializable
        data class Params(
            val marketName: String,
        ) : RouteParams
    }

    /**
     * Arguments are positional: section Account, serializer, and a guard list of Market only.
     */
    data object Mfa : Route<Mfa.Params>(RouteName.Mfa, Account, Params.serializer(), listOf(RouteGuards.Market)) {

        /**
         * Four entry flows; Initialization and ChangeMarket exist here but not in C3Mfa.Origin.
         */
        enum class Origin {
            Initialization,
            ChangeMarket,
            Login,
            Registration,
        }

        /**
         * code is optional; both redirects and origin are required.
         */
        @Serializable
        data class Params(
            val code: String? = null,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val origin: Origin,
        ) : RouteParams
    }

    /**
     * Guarded by the base set, with a single-route payload.
     */
    data object MopInitialization : Route<MopInitialization.Params>(
        RouteName.MopInitialization,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {

        /**
         * The only field is a required KmmRoute.
         */
        @Serializable
        data class Params(
            val mainRoute: KmmRoute,
        ) : RouteParams
    }

    /**
     * Section parent of PrivacyAndData.
     */
    data object More : Route<Nothing>(RouteName.More, guards = RouteGuards.baseGuards)

    /**
     * Section parent of OrderBag, OrderProductListPage, OrderProductDetailsPage and
     * C3OrderDetailsPage.
     */
    data object Order : Route<Order.Params>(
        RouteName.Order,
        serializer = Order.Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Every field has a default, so Params() opens ordering with no restaurant, table, deal or
         * flow preset. isFromHome is nullable with a null default, so it has three states: true,
         * false or null.
         */
        @Serializable
        data class Params(
            val restaurantId: String? = null,
            val tableNumber: String? = null,
            val isScannedFromQRCode: Boolean = false,
            val dealToConfigure: DealsOfferKey? = null,
            val mopFlow: MopFlow? = null,
            val orderId: String? = null,
            val isFromHome: Boolean? = null,
        ) : RouteParams {
            /**
             * The trailing semicolon after the last value is allowed and changes nothing.
             */
            enum class MopFlow {
                Delivery,
                Pickup;
            }
        }
    }

    /**
     * Positional arguments: section Order, no serializer, base guards.
     */
    data object OrderBag : Route<Nothing>(RouteName.OrderBag, Order, null, RouteGuards.baseGuards)

    /**
     * Adds RouteGuards.Login to the base guards.
     */
    data object OrderPickupLocationInput : Route<OrderPickupLocationInput.Params>(
        RouteName.OrderPickupLocationInput,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    ) {
        /**
         * origin and locationType are required; requestId is optional.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val locationType: LocationType,
            val requestId: String? = null,
        ) : RouteParams

        /**
         * See the ordering note on C3OrderFulfillmentPodLocation.Params.PodType: the same names
         * appear there in a different order.
         */
        enum class LocationType {
            TableService, Curbside, TableServiceSingle, TableServiceFamily
        }

        /**
         * Opened either from the order flow or from the scanner.
         */
        enum class Origin {
            MOP, Scanner
        }

        /**
         * Not serializable; returns the entered location number as a string.
         */
        data class PickupOptionLocationNumberResult(
            val locationNumber: String
        ) : RouteResult
    }

    /**
     * Base-guarded screen with no payload or section.
     */
    data object OrderWallPage : Route<Nothing>(
        name = RouteName.OrderWallPage,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Top-level route guarded by the base guards; takes no params.
     */
    data object PackagingSelection : Route<Nothing>(
        name = RouteName.PackagingSelection,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Under Order with an empty guard list.
     */
    data object OrderProductListPage : Route<OrderProductListPage.Params>(
        name = RouteName.OrderProductListPage,
        section = Order,
        serializer = OrderProductListPage.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * The only field is the required group id.
         */
        @Serializable data class Params(
            val groupId: Long
        ) : RouteParams
    }

    /**
     * Under Order with an empty guard list.
     */
    data object OrderProductDetailsPage : Route<OrderProductDetailsPage.Params>(
        name = RouteName.OrderProductDetailsPage,
        section = Order,
        serializer = OrderProductDetailsPage.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * All fields are required. productType is a raw Int kept alongside the typed type enum.
         */
        @Serializable data class Params(
            val groupId: Long,
            val groupName: String,
            val productId: Long,
            val productName: String,
            val productType: Int,
            val type: Type,
        ) : RouteParams

        /**
         * The product variants this screen can show.
         */
        @Serializable enum class Type {  Item, ItemAndMeals, ItemSizes, Meals }
    }

    /**
     * Empty guard list, with arguments passed positionally.
     */
    data object PartnerInformation : Route<PartnerInformation.Params>(
        RouteName.PartnerInformation,
        null,
        PartnerInformation.Params.serializer(),
        emptyList()
    ) {

        /**
         * The two screens that can open partner information.
         */
        enum class Origin { Onboarding, DataAndPrivacy }

        /**
         * The origin is required.
         */
        @Serializable
        data class Params(val origin: Origin) : RouteParams
    }

    /**
     * Base-guarded, with arguments passed positionally.
     */
    data object PhoneNumberQas : Route<PhoneNumberQas.Params>(
        RouteName.PhoneNumberQas,
        null,
        PhoneNumberQas.Params.serializer(),
        RouteGuards.baseGuards
    ) {

        /**
         * phoneNumber has no default, so it must be passed even when null.
         */
        @Serializable
        data class Params(val phoneNumber: String?) : RouteParams
    }

    /**
     * Base-guarded, with arguments passed positionally.
     */
    data object PackagingSummary : Route<PackagingSummary.Params>(
        RouteName.PackagingSummary,
        null,
        PackagingSummary.Params.serializer(),
        RouteGuards.baseGuards
    ) {

        /**
         * Its single field has a default, so Params() is a complete payload.
         */
        @Serializable
        data class Params(val dummy: String = "") : RouteParams
    }

    /**
     * Positional arguments: no section, no serializer, Login added to the base guards.
     */
    data object PaymentsInvoiceMethod : Route<Nothing>(
        RouteName.PaymentsInvoiceMethod,
        null,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    // Registration
    data object Registration : Route<Registration.Params>(
        name = RouteName.Registration,
        section = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Registration payload; both redirects are required, and plexureClient defaults to "app".
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * The only route whose section is More.
     */
    data object PrivacyAndData : Route<Nothing>(
        name = RouteName.PrivacyAndData,
        section = More,
        guards = RouteGuards.baseGuards
    )

    /**
     * Under Account, guarded by the base set.
     */
    data object PreRegistration : Route<PreRegistration.Params>(
        name = RouteName.PreRegistration,
        section = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Same fields as Registration.Params but a separate type.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * No section, no payload and no guards.
     */
    public data object ReportAnIssue : Route<Nothing>(
        name = RouteName.ReportAnIssue,
        section = null,
        serializer = null,
        guards = emptyList(),
    )

    // endregion

    //*********************************************************************
    // region Registration

    /**
     * Asks for additional registration information.
     *
     */
    public data object RegistrationAdditionalInformation :
        Route<RegistrationAdditionalInformation.Params>(
            name = RouteName.RegistrationAdditionalInformation,
            section = Account,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        /**
         * Has a success redirect only, with no failed-route field, unlike the other registration
         * payloads.
         */
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Login tutorial shown during registration.
     *
     */
    public data object RegistrationLoginTutorial :
        Route<RegistrationLoginTutorial.Params>(
            name = RouteName.RegistrationLoginTutorial,
            section = Account,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        /**
         * Same three fields as Registration.Params.
         */
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Under Account, guarded by the base set.
     */
    data object ResetPassword : Route<ResetPassword.Params>(
        RouteName.ResetPassword,
        section = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * prefilledEmail has no default, so callers pass it even when null.
         */
        @Serializable
        data class Params(
            val prefilledEmail: String?,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Section parent of RestaurantFinderDetails and RestaurantFinderDetailsOpeningHours.
     */
    data object RestaurantFinder :
        Route<RestaurantFinder.Params>(
            name = RouteName.RestaurantFinder,
            section = null,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {

        /**
         * Shared by the finder's detail, filter and search routes.
         */
        enum class Origin {
            Mop,
            SmartWebView,
            RestaurantFinder
        }

        /**
         * Only origin is required. fromHome is nullable but defaults to false, so it is null only
         * when a caller passes null.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val latitude: Double? = null,
            val longitude: Double? = null,
            val zoomLevel: Double? = null,
            val zoomDegree: Double? = null,
            val requestId: String? = null,
            val preselectedRestaurantId: String? = null,
            val preselectedFilters:List<String> = emptyList(),
            val fromHome: Boolean? = false,
        ) : RouteParams

        /**
         * Not serializable; returns the chosen restaurant id.
         */
        data class SelectedRestaurantResult(
            val restaurantId:String
        ) : RouteResult
    }

    /**
     * Under the RestaurantFinder section.
     */
    data object RestaurantFinderDetails : Route<RestaurantFinderDetails.Params>(
        name = RouteName.RestaurantFinderDetails,
        section = RestaurantFinder,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * restaurantId and origin are required; fromHome defaults to false.
         */
        @Serializable
        data class Params(
            val restaurantId: String,
            val origin: RestaurantFinder.Origin,
            val requestId: String? = null,
            val fromHome: Boolean?= false
        ) : RouteParams
    }

    /**
     * Under the RestaurantFinder section.
     */
    data object RestaurantFinderDetailsOpeningHours :
        Route<RestaurantFinderDetailsOpeningHours.Params>(
            name = RouteName.RestaurantFinderDetailsOpeningHours,
            section = RestaurantFinder,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        /**
         * The category is passed as a String rather than a typed value.
         */
        @Serializable
        data class Params(
            val restaurantId: String,
            val categoryTypeSerialName: String
        ) : RouteParams
    }

    /**
     * No section; guarded by the base set.
     */
    data object RestaurantFinderFilter :
        Route<RestaurantFinderFilter.Params>(
            name = RouteName.RestaurantFinderFilter,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards,
        ) {
        /**
         * Filters are plain strings and default to an empty list.
         */
        @Serializable
        data class Params(
            val origin: RestaurantFinder.Origin,
            val preselectedFilters: List<String> = emptyList(),
        ): RouteParams
    }

    /**
     * No section; guarded by the base set.
     */
    data object RestaurantFinderSearch :
        Route<RestaurantFinderSearch.Params>(
            name = RouteName.RestaurantFinderSearch,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards,
        ) {
        /**
         * Only origin is required.
         */
        @Serializable
        data class Params(
            val origin: RestaurantFinder.Origin,
            val requestId: String? = null,
            val preselectedFilters: List<String> = emptyList(),
            val fromHome: Boolean? = false
        ): RouteParams
    }

    /**
     * Declared as a plain object, not a data object, so its toString is the default class name
     * with a hash rather than just Scanner.
     */
    object Scanner : Route<Scanner.Params>(
        name = RouteName.Scanner,
        section = null,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        /**
         * Both the request id and the scanner configuration are required.
         */
        @Serializable
        data class Params(val requestId: String, val config: ScannerConfig) : RouteParams {
            /**
             * Only mode is required. origin defaults to SmartWebView, and every other field
             * defaults to null.
             */
            @Serializable
            data class ScannerConfig(
                val mode: ScannerMode,
                val checksumAlgorithm: ChecksumAlgorithm? = null,
                val origin: Origin = Origin.SmartWebView,
                val manualInputButtonText: String? = null,
                val manualInputButtonRoute: KmmRoute? = null,
                val regex: String? = null,
                val substitutes: List<Substitute>? = null,
                val tooltip: String? = null,
            )

            /**
             * One target and replacement string pair; a list of these sits in
             * ScannerConfig.substitutes.
             */
            @Serializable
            data class Substitute(val target: String, val replacement: String)

            /**
             * The three capture modes the scanner can be asked for.
             */
            @Serializable
            enum class ScannerMode {
                OcrScanning,
                BarcodeScanning,
                QrCodeScanning,
            }

            /**
             * The checksum can be left null in ScannerConfig, which means none is named.
             */
            @Serializable
            enum class ChecksumAlgorithm {
                Luhn,
                LuhnModN,
            }

            /**
             * Not annotated, yet ScannerConfig serializes it by name like any enum.
             */
            enum class Origin {
                Mop,
                SmartWebView,
                C3PodFulfillmentEatingLocation,
            }
        }

        /**
         * Sealed, so a when over the result covers all cases with Success and Failure alone.
         */
        sealed class ScanResult : RouteResult {
            /**
             * Holds the scanned code as text.
             */
            data class Success(
                val code: String
            ) : ScanResult()

            /**
             * reason is required; message defaults to null.
             */
            data class Failure(
                val reason: Reason,
                val message: String? = null
            ) : ScanResult() {
                /**
                 * The ways a scan can end without a code.
                 */
                enum class Reason {
                    UserCancelled, PermissionDenied,
                    ManualEntryButtonPressed, InvalidChecksumAlgorithm
                }
            }
        }
    }

    /**
     * Uses its own explicit list of six guards instead of a shared guard list.
     */
    data object SmartWebView : Route<SmartWebView.Params>(
        name = RouteName.SmartWebView,
        section = null,
        serializer = Params.serializer(),
        guards = listOf(
            RouteGuards.SmartWebView,
            RouteGuards.OfflineMode,
            RouteGuards.Mfa,
            RouteGuards.Market,
            RouteGuards.ForceUpdate,
            RouteGuards.OptionalUpdate
        ),
    ) {
        /**
         * url is required; appBarTitle is nullable with no default; orientation defaults to User
         * and fullscreen to false.
         */
        @Serializable
        data class Params(
            val url: String,
            val appBarTitle: String?,
            val appOrientation: AppOrientation = AppOrientation.User,
            val fullscreen: Boolean = false
        ) : RouteParams
    }

    /**
     * No section, no payload and no guards.
     */
    data object SecondaryWorkspacePrevention : Route<Nothing>(
        name = RouteName.SecondaryWorkspacePrevention,
        section = null,
        serializer = null,
        guards = emptyList(),
    )

    /**
     * Under Initialization with an empty guard list.
     */
    data object Update : Route<Update.Params>(
        name = RouteName.Update,
        section = Initialization,
        serializer = Update.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * The required flag selects between a required and an optional update.
         */
        @Serializable
        data class Params(
            val isUpdateRequired: Boolean,
        ) : RouteParams
    }

    /**
     * Empty guard list and no section.
     */
    data object UserReview : Route<UserReview.Params>(
        name = RouteName.UserReview,
        serializer = UserReview.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * The single Boolean is required.
         */
        @Serializable
        data class Params(
            val isReviewFlow: Boolean,
        ) : RouteParams
    }

    /**
     * Empty guard list and no section.
     */
    data object Video : Route<Video.Params>(
        name = RouteName.Video,
        serializer = Video.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * The video is identified by a required Int id.
         */
        @Serializable
        data class Params(
            val videoId: Int,
        ) : RouteParams
    }
}
