/*
 * Defines every navigation destination as a singleton object with a fixed route string, and
 * converts between those objects and route strings in both directions. asRoute builds an outgoing
 * route by appending a fixed set of query parameters to the bare route. forRoute goes the other
 * way: it strips the query and matches the bare route against a list of every object subtype. That
 * list is gathered once by walking the sealed hierarchy with reflection. Objects under the nested
 * C3Screen branch report edge-to-edge layout, and all other objects keep the default of false.
 */
package com.ralnotra.compose.navigation

import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import java.net.URLEncoder
import kotlin.reflect.KClass

/**
 * Any reference to Screen or its members raises a deprecation warning, and the IDE offers C3Screen
 * as the replacement.
 */
@Deprecated(
    message = "Use [C3Screen] for C3 destinations. Retain [Screen] only for GMAL screens.",
    replaceWith = ReplaceWith("C3Screen")
)
/**
 * The route holds only the bare path, with no query. Routes need to be unique, because forRoute
 * returns the first object whose route matches and hides any later duplicate.
 */
sealed class Screen(val route: String) {
    /**
     * Among the shown objects, only the C3Screen branch overrides this default. Objects that
     * extend Screen directly therefore return false.
     */
    open fun isEdgeToEdge(): Boolean = false
    /**
     * Generates a navigation route for the screen with provided parameters.
     *
     * @param showTabBar Indicates whether the tab bar should be shown.
     * @param showModalAnimation Indicates whether the modal animation should be enabled.
     * @param modalIndex An optional index for the modal.
     * @param navigationButton The navigation button to show on the screen.
     * @param params Optional parameters to be appended to the route. Default is an empty string.
     *
     * @return A formatted navigation route string with the given parameters.
     */
    fun asRoute(
        showTabBar: Boolean,
        showModalAnimation: Boolean,
        modalIndex: Int?,
        navigationButton: NavigationButton,
        params: String = ""
    ): String {
        // Each argument goes into the string through its toString, and only params is URL-encoded.
        // A null modalIndex therefore appears as the literal text null. For example, Home with
        // true, false, null, a button and params "a b" gives
        // "home_screen?showTabBar=true&showModalAnimation=false&modalIndex=null&navigationButton=<button's
        // toString>&params=a+b".
        return "${route}?showTabBar=${showTabBar}&showModalAnimation=${showModalAnimation}&modalIndex=${modalIndex}&navigationButton=${navigationButton}&params=${
            URLEncoder.encode(
                params,
                "UTF-8"
            )
        }"
    }

    /**
     * Each data object is a singleton whose toString is its own name, and whose route is the key
     * that forRoute compares against the text before any '?'.
     */
    data object Home : Screen("home_screen")

    data object Deals : Screen("deals_screen")

    data object Login : Screen("login_screen")

    data object RestaurantFinder : Screen("restaurant_finder")

    data object RestaurantFinderFilter : Screen("restaurant_finder_filter")

    data object AutoSelectRestaurant : Screen("restaurant_auto_select")

    data object RestaurantSearch : Screen("restaurant_search")

    data object RestaurantDetails : Screen("restaurant_details")

    data object RestaurantOpeningHours : Screen("restaurant_opening_hours")

    data object MyPoints : Screen("my_points_screen")

    data object RewardsList : Screen("reward_list_screen")

    data object More : Screen("more_screen")

    data object Account : Screen("account_screen")

    data object AccountDetails : Screen("account_details_screen")

    data object AdditionalInfo : Screen("additional_info_screen")

    data object Consent : Screen("consents_screen")

    data object PrivacyAndData : Screen("privacy_and_data")

    data object CountryOptionList : Screen("country_option_list")

    data object DealDetail : Screen("deal_detail_screen")

    data object DealsRedemption : Screen("deals_redemption_screen")

    data object UserReview : Screen("user_review")

    data object DealsStackedList : Screen("deals_stacked_list")

    data object DealsTermsAndConditions : Screen("deals_terms_and_conditions")

    data object SecondaryWorkspacePrevention : Screen("secondary_workspace_prevention")

    data object Scanner : Screen("scanner")

    data object ProblemsScanning : Screen("problems_scanning_screen")

    data object DealsScan : Screen("deals_scan_screen")

    data object DealsTutorial : Screen("deals_tutorial_screen")

    data object PartnerInformation : Screen("partner_information_screen")

    data object Update : Screen("update")

    data object Registration : Screen("registration_screen")

    data object RegistrationTutorial : Screen("registration_tutorial")

    data object LoyaltyFollowUp : Screen("loyalty_follow_up_screen")

    data object MyPointsHistory : Screen("my_points_history_screen")

    data object MyPointsGlossary : Screen("my_points_glossary_screen")

    data object LoyaltyInfo : Screen("loyalty_info_screen")

    data object AppInitialization : Screen("app_initialization")

    data object SmartWebView : Screen("smartwebview")

    data object Video : Screen("video")

    data object ProfileDetails : Screen("profile_details_screen")

    data object ChangePassword : Screen("change_password_screen")

    data object PreRegistration : Screen("pre_registration_screen")

    data object InvoiceMethodsSelector : Screen("invoice_methods_selector")

    data object CustomTipping : Screen("custom_tipping_screen")

    data object NotYetImplemented : Screen("not_yet_implemented")

    data object GlobalCampaign : Screen("global_campaign_screen")

    data object ScanToRedeem : Screen("scan_to_redeem")

    data object OneTimePassword : Screen("one_time_password")

    data object ReportAnIssue : Screen("report_and_issue")

    data object ResetPassword : Screen("reset_password_screen")

    data object MarketPickerList : Screen("marketpickerlist_screen")

    data object MarketPickerUnsupported : Screen("marketpickerunsupported_screen")

    data object MarketPicker : Screen("marketpicker_screen")

    data object OnboardingMarketWelcome : Screen("onboarding_market_welcome_screen")

    data object HomeSplash : Screen("home_splash")

    data object HelpAndSupport : Screen("help_and_support")

    data object PickupLocationInput : Screen("pickup_location_input")

    data object AccountTransfer : Screen("account_transfer")

    data object OrderActivityComposeScreen : Screen("order_activity_compose_screen")

    data object OrderActivityToBagComposeScreen : Screen("order_activity_to_bag_compose_screen")

    data object OrderProductListPage : Screen("order_product_list_page")

    data object OrderProductDetailsPage : Screen("order_product_details_page")

    /**
     * This object extends C3Screen even though it is declared among the plain Screen objects. As a
     * result, isEdgeToEdge returns true for it, and collectObjectScreens reaches it by recursing
     * into C3Screen's sealed subclasses.
     */
    data object C3MenuSelector : C3Screen("c3_menu_selector")

    //region C3 Navigation

    sealed class C3Screen(route: String) : Screen(route) {
        /**
         * Every object declared with C3Screen as its parent inherits this true value. None of them
         * overrides it again.
         */
        override fun isEdgeToEdge(): Boolean = true
    }

    //region C3 Order Fulfillment
    data object C3OrderFulfillmentRestaurantSelection :
        C3Screen("c3_order_fulfillment_restaurant_selection")

    data object C3OrderFulfillmentSearch : C3Screen("c3_order_fulfillment_search")

    data object C3OrderFulfillmentOpeningHours : C3Screen("c3_order_fulfillment_opening_hours")

    data object C3OrderFulfillmentPodSelectionScreen :
        C3Screen("c3_order_fulfillment_pod_selection_screen")

    /**
     * This object extends Screen directly rather than C3Screen, so its isEdgeToEdge returns false
     * despite the region it sits in.
     */
    data object C3OrderFulfillmentPodLocation : Screen("c3_order_fulfillment_pod_location")
    //endregion

    //region C3 Application
    data object C3Profile : C3Screen("c3_profile_screen")

    data object C3MobileCode : C3Screen("c3_mobile_code_screen")

    data object C3PersonalInformationScreen : C3Screen("c3_account_information_screen")
    //endregion

    //region C3 Application - Onboarding
    data object C3Login : C3Screen("c3_login")

    data object C3Registration : C3Screen("c3_registration")

    data object C3Mfa : C3Screen("c3_mfa")

    data object C3Consent : C3Screen("c3_consent")
    //endregion

    //region C3 Loyalty
    data object C3LoyaltyRewardsList : C3Screen("c3_loyalty_rewards_list_screen")

    data object C3LoyaltyOffers : C3Screen("c3_loyalty_offers_screen")

    data object C3LoyaltyOfferDetails : C3Screen("c3_loyalty_offer_details_screen")
    //endregion

    //region C3 Authentication
    data object C3AuthenticationTest : C3Screen("c3_authentication_test")

    //endregion
    //region C3 OrderWall
    data object C3OrderWall : C3Screen("c3_order_wall_screen")

    data object C3OrderWallTutorial : C3Screen("c3_order_wall_tutorial_screen")

    data object C3OrderLocation : C3Screen("c3_order_location")

    //endregion
    //region C3 HomeWall
    data object C3HomeWall : C3Screen("c3_home_wall_screen")
    //endregion
    //endregion


    companion object {

        /**
         * List with all screens in the application
         */
        private val allScreens: Lazy<List<Screen>> = lazy {
            // The reflective walk runs only on the first read of allScreens.value, and its result
            // is cached after that. Kotlin's default lazy mode synchronizes this first computation
            // across threads.
            collectObjectScreens(Screen::class)
        }

        // A null route returns null. Otherwise the text up to the first '?' is kept, or the whole
        // string if there is no '?'. For example, "home_screen?showTabBar=true" is cut to
        // "home_screen", which resolves to Home. A route that matches no object, including the
        // empty string, returns null. The lookup is a linear scan of the cached list.
        fun forRoute(route: String?): Screen? = route?.substringBefore('?') ?.let { route ->
            allScreens.value.firstOrNull { it.route == route }
        }

        /**
         * This function iterates through all the subtypes of [Screen] recursively,
         * and retrieves the object instances of singleton objects.
         * @return A [List] of [Screen] objects corresponding to all singleton objects.
         */
        private fun collectObjectScreens(kc: KClass<*>): List<Screen> {
            // objectInstance is non-null only for object declarations. For the sealed classes
            // Screen and C3Screen it is null, so the function recurses into each sealed subclass
            // and flattens the resulting lists. A leaf object is returned as a one-element list.
            // The companion object is not a subclass of Screen, so it never appears in the result.
            val objectInstance = kc.objectInstance as Screen?
            return objectInstance?.let { listOf(it) }
                ?: kc.sealedSubclasses.map { collectObjectScreens(it) }.flatten()
        }
    }
}
