/*
 * Defines a closed set of analytics parameter keys as singleton objects, each carrying the wire
 * name passed to the constructor. The type argument T fixes which value type is paired with a key.
 * Keys with a fixed vocabulary nest an inline `Value` class wrapping a String, plus predefined
 * constants. `Items` also exposes a kotlinx serializer for its list of item records. There is no
 * mutable state: every key and constant is built once, when its enclosing object is first
 * initialized.
 */
package com.ralnotra.lib.analytics

import kotlin.jvm.JvmInline

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// Analytics parameters, each identified by the parameter name sent with an event.
sealed class AnalyticsParameters<T>(
    val parameterName: kotlin.String
) {

    /**
     * T is not used by any member of the sealed class. It is a phantom type, so an API taking an
     * `AnalyticsParameters<T>` together with a `T` rejects a mismatched pair at compile time, e.g.
     * `Delivery` with a String.
     */
    object Affiliation : AnalyticsParameters<String>("affiliation")

    object ClickUrl : AnalyticsParameters<String>("click_url")

    object ContentGroup : AnalyticsParameters<String>("content_group")

    /**
     * Because T is `ContentId.Value`, a raw String does not type-check against this key. Free text
     * has to be wrapped as `Value("...")` or derived from a constant with `+`.
     */
    object ContentId : AnalyticsParameters<ContentId.Value>("content_id") {
        /**
         * As an inline class, `Value` is usually represented at runtime by its String. It is boxed
         * wherever it is used as `AnalyticsParameterValue` or as a generic argument. Equality
         * compares the wrapped string.
         */
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            /**
             * Joins the two parts with exactly one space and returns a new `Value`, leaving the
             * receiver unchanged. For example, `LEAVE_REVIEW + "now"` yields `Value("rate us
             * now")`.
             */
            operator fun plus(other: String): Value = Value("$value $other")
            /**
             * String interpolation of a `Value` gives the wrapper form, e.g. `LOGIN` prints
             * `Value(value=login)`. Read `.value` to get the bare text.
             */
            override fun toString() = "Value(value=$value)"
        }

        val NO_RESTAURANT_FOUND = Value("no restaurant found")
        val OPEN_RESTAURANT_DETAILS = Value("open restaurant details")
        val ACCEPT_AND_CONTINUE = Value("accept and continue")
        /**
         * The wrapped string, not the constant name, is the content value.
         * `NEGATIVE_USER_REVIEW_FLOW` carries "needs work". Renaming the constant keeps the data
         * the same, while editing the string changes it.
         */
        val NEGATIVE_USER_REVIEW_FLOW = Value("needs work")
        val POSITIVE_USER_REVIEW_FLOW = Value("im lovin it")
        val LEAVE_REVIEW = Value("rate us")
        val LEAVE_FEEDBACK = Value("leave feedback")
        val LEAVE_FEEDBACK_LATER = Value("maybe later")
        val LOCATION_PROMPT = Value("location prompt")

        /**
         * Wraps the same string as `LEAVE_FEEDBACK_LATER`, so the two compare equal and cannot be
         * told apart by value.
         */
        val MAYBE_LATER_BUTTON = Value("maybe later")

        val USER_REVIEW = Value("feedback and review")
        val PRIVACY_STATEMENT = Value("privacy statement")
        val PRIVACY_POLICY = Value("privacy policy")
        val TERMS_AND_CONDITIONS = Value("terms and conditions")
        val THIRD_CONSENT_LINK = Value("third consent link")
        val SET_PASSWORD = Value("set password")
        val DISMISS = Value("dismiss")

        val ACTIVATED = Value("activate")
        val DEACTIVATED = Value("deactivate")

        val SAVE = Value("save")
        val SAVE_CHANGES = Value("save changes")
        val BACK = Value("back")
        val CANCEL = Value("cancel")

        val TOGGLE = Value("toggle")

        val EDIT_PROFILE = Value("edit profile")
        val ORDER_HERE_BUTTON = Value("order here")
        val DIRECTIONS_BUTTON = Value("get directions")
        val SELECT_BUTTON = Value("select")
        val LIST_OF_PARTNERS = Value("list of partners")

        val VIEW_RESTAURANT_DETAILS_LINK = Value("view restaurant details")

        val SIGN_IN = Value("sign in")
        val LOGOUT = Value("logout")
        val SIGN_UP = Value("sign up")
        val GOT_IT = Value("got it")
        val CONTINUE = Value("continue")
        val LOGIN = Value("login")
        val LEARN_MORE = Value("learn more")
        val GO_TO_MY_ACCOUNT = Value("go to my account")
        val REDEEM = Value("redeem")
        val LOGIN_TO_REDEEM = Value("login to redeem")
        val PICKUP = Value("pickup")
        val DELIVERY = Value("delivery")

        val IN_RESTAURANT = Value("in restaurant")

        val THIRD_PARTY = Value("third party")
        val LOCATE_ME = Value("locate me")
        val REQUEST_LOCATION_PERMISSION = Value("request location permission")
        val REQUEST_ENABLE_LOCATION = Value("request enable location")
        val RESEND_CODE = Value("resend code")

        val SUBMIT = Value("submit")

        val OK = Value("ok")
        val SAVE_DETAILS = Value("save details")
        val CREATE_ACCOUNT = Value("create account")
        val ACCEPT = Value("accept")
        val REJECT = Value("reject")

        /**
         * Carries "directions", which differs from `DIRECTIONS_BUTTON` ("get directions"). The two
         * constants therefore produce distinct values.
         */
        val ADDRESS_INFORMATION = Value("directions")

        val PHONE_INFORMATION = Value("phone")

        val HELP_AND_SUPPORT = Value("help and support")
        val FEEDBACK_FORM = Value("feedback form")
        val POINTS_CARD_LIMIT = Value("max points reached")
        val POINTS_CARD_CLOSE_TO_LIMIT = Value("max points close")
        /**
         * The "+" here is a literal character in the string and has nothing to do with the `plus`
         * operator, which inserts a space.
         */
        val POINTS_CARD_HAS_POINTS_AND_CLOSE_TO_LIMIT = Value("max points close + points expiring")
        val POINTS_CARD_EXPIRING = Value("points expiring")
        val POINTS_CARD_LIMIT_AND_HAS_POINTS = Value("max point reached + points expiring")
        val ACTION_CARD_CONSENT = Value("action card consent")
        val ACTION_CARD_DEALS = Value("action card deals")
        val ACTION_CARD_LOCATION = Value("action card location")
        val ACTION_CARD_LOGIN = Value("action card login")
        val ACTION_CARD_NOTIFICATION = Value("action card notification")
        val APPLY_FILTER = Value("apply filter")
        val CLEAR_FILTER = Value("clear filter")
        val MAP_CARD_VIEW_ALL = Value("map card view all")
        val LOYALTY_ACTIVATE = Value("loyalty activate")
        val LOYALTY_DEACTIVATE = Value("loyalty deactivate")
        /**
         * `CONSENT_DEACTIVATE` and `CONSENT_ACTIVATE` wrap the same strings as `DEACTIVATED` and
         * `ACTIVATED`, so each pair is equal by value.
         */
        val CONSENT_DEACTIVATE = Value("deactivate")
        val CONSENT_ACTIVATE = Value("activate")
        val UNDEFINED_CONSENT_CLICKED = Value("undefined consent clicked")
        val MAP_CARD_ORDER = Value("map card order")
        val MAP_CARD_DIRECTIONS = Value("map card directions")
        val PIN = Value("restaurant pin")
        val MAP_SHORTCUT_ORDER = Value("map shortcut order here")
        val MAP_SHORTCUT_DIRECTIONS = Value("map shortcut get directions")
        val RESTAURANT_SHORTCUT = Value("restaurant shortcut")
        val QR_CODE_ICON = Value("qr code icon")
        val POINTS_BALANCE = Value("points balance")
        val BAG_BAR = Value("bag bar checkout now")
        val MOP_TO_DEALS_LINK = Value("mop to deals link")
        val CLOSE_RESTAURANT_SELECTION = Value("close restaurant selection")
        val USE_IT_LATER_EXIT = Value("use it later exit")
        val USE_THE_DEAL_LATER = Value("use the deal later")
        val ALREADY_SCANNED = Value("already scanned")
        val DEAL_USED = Value("used")

        val SEE_ACTIVE_DEALS = Value("see active deals")

        val GO_TO_UNUSED_REWARDS = Value("go to unused rewards")
    }

    object ContentListPosition : AnalyticsParameters<String>("content_list_position")
    object ContentName : AnalyticsParameters<String>("content_name")
    /**
     * Has its own nested `Value` type, separate from `ContentId.Value`. A `ContentType.TOGGLE`
     * cannot be passed where a `ContentId` value is expected, even though both wrap "toggle".
     */
    object ContentType : AnalyticsParameters<ContentType.Value>("content_type") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val EMPTY_STATE = Value("empty state")
        val LIST_ITEM = Value("list item")
        val CONSENT_LINK = Value("consent link")
        val LINK = Value("link")
        val BANNER = Value("banner")
        val BAG_BAR = Value("bag bar")
        val BUTTON = Value("button")
        val TOGGLE = Value("toggle")
        val PROMPT = Value("prompt")
        val ACTION_CARD = Value("action card")
        val SOCIAL_MEDIA_CARD = Value("some card")
        val OPENING_HOURS_LINK = Value("opening hours")
        val CONTACT_LINK = Value("contact")
        val DEALS_FILTER = Value("deals filter")
        val RESTAURANTS_FILTER = Value("restaurants filter")
        val REWARDS_FILTER = Value("rewards filter")
        val MAIN_MENU = Value("main menu")
        val HERO = Value("hero")
        val NEWS_CARD = Value("news card")
        val CHECKBOX = Value("checkbox")
        val COPY = Value("copy")
        val STACK = Value("stack")
        val SHORTCUT_CARD = Value("shortcut card")
        val VIDEO_HERO_BANNER = Value("video hero banner")
        val VIDEO_BANNER = Value("video banner")
        val MAP_CARD = Value("map card")
        /**
         * Carries "pin", whereas `ContentId.PIN` carries "restaurant pin". The same concept maps
         * to different strings per parameter.
         */
        val RESTAURANT_PIN = Value("pin")
        val SWIPE_TO_SELECT = Value("swipe to select")
        val SPLASH_FULL_SCREEN = Value("fullscreen splash banner")
        val SPLASH_HALF_SCREEN = Value("halfscreen splash banner")
        val QR_CODE = Value("qr code")
        val DEAL_CODE = Value("deal code")
        val BARCODE = Value("barcode")
        val USED_QR_CODE = Value("used qr code")
        val SCANNED_QR_CODE = Value("scanned qr code")
        val SYSTEM_DIALOG = Value("system dialog")
        val SNACKBAR = Value("snackbar")
    }

    object Currency : AnalyticsParameters<String>("currency")

    object DeepLinkURL : AnalyticsParameters<String>("deeplink_url")

    object Delivery : AnalyticsParameters<Boolean>("delivery")

    object Email : AnalyticsParameters<String>("email")

    /**
     * The wire name "from_id" does not follow the Kotlin name. `ToMarketId` follows the same
     * pattern with "to_id".
     */
    object FromMarketId : AnalyticsParameters<String>("from_id")

    object IsPunchCard : AnalyticsParameters<Boolean>("is_punchcard")

    object ItemListId : AnalyticsParameters<String>("item_list_id")

    object ItemListName : AnalyticsParameters<String>("item_list_name")

    object ItemName : AnalyticsParameters<String>("item_name")

    /**
     * T is `List<Item>`. The serializer is created once, when the object initializes, and can be
     * handed to any kotlinx format, e.g. `Json.encodeToString(Items.serializer, items)`, to encode
     * the list.
     */
    object Items : AnalyticsParameters<List<Items.Item>>("items") {
        val serializer: KSerializer<List<Item>> = ListSerializer(Item.serializer())

        @Serializable
        data class Item(
            @SerialName("item_id") val itemId: String,
            @SerialName("item_name") val itemName: String,
            @SerialName("item_list_id") val groupId: String,
            @SerialName("item_list_name") val groupName: String,
            val quantity: Int = 1,
            val index: Int,
            val price: Double
        )
    }

    object MedsLinkCode : AnalyticsParameters<String>("meds_link_code")

    object MedsSessionId : AnalyticsParameters<String>("meds_session_id")

    object Method : AnalyticsParameters<Method.Value>("method") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val EMAIL = Value("email")
    }

    /**
     * As a `data object`, `toString()` returns "NumberOfSearchResults" instead of the class name
     * with a hash code that the plain objects print. Equality is the same either way, since there
     * is a single instance.
     */
    data object NumberOfSearchResults : AnalyticsParameters<Int>("number_of_search_results")

    object OfferId : AnalyticsParameters<String>("offer_id")

    object OfferName : AnalyticsParameters<String>("offer_name")

    /**
     * `STACKED` carries "stacked offer", while the other two constants here are single words
     * matching their names.
     */
    object OfferType : AnalyticsParameters<OfferType.Value>("offer_type") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val REWARD = Value("reward")
        val DEAL = Value("deal")

        val STACKED = Value("stacked offer")
    }

    /**
     * This `Value` has no `plus` operator, so its values cannot be extended with `+`. Only the
     * constants below or a direct `Value("...")` can be used.
     */
    data object PluginMethod : AnalyticsParameters<PluginMethod.Value>("plugin_method") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            override fun toString() = "Value(value=$value)"
        }

        val GET_POINTS = Value("get points")
        val GET_ALL_POINTS = Value("get all points")
        val GET_POINTS_FOR_LOYALTY_IDS = Value("get points for loyalty ids")

        val BURN_POINTS = Value("burn points")
        val GET_SCAN_CODE = Value("get scan code")
    }

    /**
     * This `Value` also lacks `plus`, and the object defines a single constant.
     */
    data object PluginName : AnalyticsParameters<PluginName.Value>("plugin_name") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            override fun toString() = "Value(value=$value)"
        }

        val DEALS = Value("deals plugin")
    }

    object PushDeviceTime : AnalyticsParameters<String>("push_device_time")
    object PushId : AnalyticsParameters<String>("push_id")
    object PushTime : AnalyticsParameters<String>("push_time")
    object PushTitle : AnalyticsParameters<String>("push_title")
    object RestaurantName : AnalyticsParameters<String>("restaurant_name")
    object ScreenName : AnalyticsParameters<String>("screen_name")
    object SearchTerm : AnalyticsParameters<String>("search_term")
    object ShippingTier : AnalyticsParameters<ShippingTier.Value>("shipping_tier") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        /**
         * Unlike most constants in this file, this string uses underscores. Applying `+` to it
         * still joins the extra text with a space.
         */
        val QR_CODE_TABLE_SERVICE = Value("qr_table_service")
    }

    object ToMarketId : AnalyticsParameters<String>("to_id")

    object TutorialId : AnalyticsParameters<TutorialId.Value>("tutorial_id") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val DEALS_TUTORIAL_ID = Value("deals")
        val ONBOARDING_MAIN = Value("main")
    }

    /**
     * These five String keys use the UTM campaign parameter names unchanged.
     */
    object UTMCampaign : AnalyticsParameters<String>("utm_campaign")
    object UTMContent : AnalyticsParameters<String>("utm_content")
    object UTMMedium : AnalyticsParameters<String>("utm_medium")
    object UTMSource : AnalyticsParameters<String>("utm_source")
    object UTMTerm : AnalyticsParameters<String>("utm_term")

    /**
     * The constants use lower camel case rather than the upper snake case used elsewhere, so they
     * are referenced as `UserProfileType.workProfile`.
     */
    object UserProfileType : AnalyticsParameters<UserProfileType.Value>("user_profile_type") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val workProfile = Value("work profile")
        val secureFolder = Value("secure folder")
        val dualWorkspace = Value("dual workspace")
        val normal = Value("normal")
    }

    /**
     * This key object is named `Value`. Inside each nested object the nested `Value` class is the
     * closer scope, so a bare `Value(...)` there constructs that class rather than referring to
     * this object. Elsewhere in the sealed class, bare `Value` means this key.
     */
    object Value : AnalyticsParameters<Int>("value")
    object VideoAutoStart : AnalyticsParameters<Boolean>("video_autostart")
    object VideoCurrentTime : AnalyticsParameters<Int>("video_current_time")
    object VideoDuration : AnalyticsParameters<Int>("video_duration")
    /**
     * The video keys from here to `VideoPercent` are typed Int, so a fractional figure such as
     * 37.5 percent has to be converted to an Int first.
     */
    object VideoId : AnalyticsParameters<Int>("video_id")
    object VideoPercent : AnalyticsParameters<Int>("video_percent")
    object VideoTargetUrl : AnalyticsParameters<String>("video_target_url")
    object VideoTitle : AnalyticsParameters<String>("video_title")
    object VideoType : AnalyticsParameters<String>("video_type")
    object VideoUrl : AnalyticsParameters<String>("video_url") {
        /**
         * A compile-time constant, inlined at each use site. This file only declares the limit;
         * nothing here shortens a URL to 100 characters.
         */
        const val CHARACTER_LIMIT: Int = 100
    }

    /**
     * The nested `Value` keeps currency names to wrapped strings. `LOYALTY_POINTS` is the only
     * predefined one.
     */
    object VirtualCurrencyName : AnalyticsParameters<VirtualCurrencyName.Value>("virtual_currency_name") {
        @JvmInline
        value class Value(override val value: String) : AnalyticsParameterValue {
            operator fun plus(other: String): Value = Value("$value $other")
            override fun toString() = "Value(value=$value)"
        }

        val LOYALTY_POINTS = Value("loyalty points")
    }

    /**
     * Typed String, while the related `NumberOfSearchResults` is typed Int. The two keys take
     * different value types.
     */
    data object ZeroSearchResults : AnalyticsParameters<String>("zero_search_results")
}
