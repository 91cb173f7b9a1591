package com.ralnotra.core

// This excerpt is part 14 of 16 of the PhraseKeys class. It declares a block of phrase key
// constants and exposes them through read-only properties. The other parts hold the
// remaining members.
//
// Companion members used here but declared in other parts:
// val ORDER_FULFILLMENT_TRACKER_CURBSIDE_WITH_LOCATION: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_DELIVERY_WITH_ESTIMATE: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_DRIVE_THRU: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_EMPTY_SUBTITLE: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_EMPTY_TITLE: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_FRONT_COUNTER: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE_WITH_LOCATION: PhraseKey
// val ORDER_FULFILLMENT_TRACKER_WALK_UP_WINDOW: PhraseKey
// val ORDER_LOCATION_BOTTOM_SHEET_PICKUP_TITLE: PhraseKey
// val ORDER_LOCATION_BOTTOM_SHEET_TITLE: PhraseKey
// val ORDER_LOCATION_CALL_BUTTON: PhraseKey
// val ORDER_LOCATION_CALL_BUTTON_ACCESSIBILITY_LABEL: PhraseKey
// val ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT: PhraseKey
// val ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT: PhraseKey
// val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_BUTTON_TEXT: PhraseKey
// val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_MESSAGE: PhraseKey
// val ORDER_LOCATION_LIST_HEADER: PhraseKey
// val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_DESCRIPTION: PhraseKey
// val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_TITLE: PhraseKey
// val ORDER_LOCATION_SEARCH_AREA_BUTTON_TEXT: PhraseKey
// val ORDER_ORDERWALL_DELIVERY_SINGLE_ESTIMATE: PhraseKey
// val ORDER_ORDERWALL_ONGOING_ORDERS_ORDER_NUMBER: PhraseKey
// val ORDER_ORDER_WALL_CLOSING_SOON_BANNER: PhraseKey
// val ORDER_ORDER_WALL_EXPLORE_MENU_SUBTITLE: PhraseKey
// val ORDER_ORDER_WALL_HEADER: PhraseKey
// val ORDER_ORDER_WALL_HERO_LOGGEDIN_BUTTON_PRIMARY: PhraseKey
// val ORDER_ORDER_WALL_HERO_LOGGEDIN_TITLE: PhraseKey
// val ORDER_ORDER_WALL_HERO_LOGIN_BUTTON_PRIMARY: PhraseKey
// val ORDER_ORDER_WALL_HERO_LOGIN_TITLE: PhraseKey
// val ORDER_ORDER_WALL_INFORMATION_ALLERGIES: PhraseKey
// val ORDER_ORDER_WALL_INFORMATION_CALORIES: PhraseKey
// val ORDER_ORDER_WALL_INFORMATION_PICKUP: PhraseKey
// val ORDER_ORDER_WALL_MENU_SELECTOR_BUTTON_PRIMARY: PhraseKey
// val ORDER_ORDER_WALL_MENU_SELECTOR_SUBTITLE: PhraseKey
// val ORDER_ORDER_WALL_MENU_SERVING_UNTIL: PhraseKey
// val ORDER_ORDER_WALL_ORDER_AHEAD_BUTTON_PRIMARY: PhraseKey
// val ORDER_ORDER_WALL_ORDER_AHEAD_SUBTITLE: PhraseKey
// val ORDER_ORDER_WALL_PROFILE_BUTTON_CONTENT_DESCRIPTION: PhraseKey
// val ORDER_ORDER_WALL_RECENT_ORDERS_SUBTITLE: PhraseKey
// val ORDER_ORDER_WALL_RECENT_ORDERS_VIEW_ALL_BUTTON: PhraseKey
// val ORDER_PACKAGING_FEE: PhraseKey
// val ORDER_PACKAGING_OPTIONS_BANNER_MODIFY: PhraseKey
// val ORDER_PACKAGING_OPTIONS_BANNER_TITLE: PhraseKey
// val ORDER_PACKAGING_REUSABLE_DEPOSIT: PhraseKey
// val ORDER_PACKAGING_SELECTION_INFORMATION_REUSABLE: PhraseKey
// val ORDER_PACKAGING_SELECTION_INFORMATION_TITLE: PhraseKey
// val ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE: PhraseKey
// val ORDER_PACKAGING_SELECTION_PERSONAL_TITLE: PhraseKey
// val ORDER_PACKAGING_SELECTION_REUSABLE_TITLE: PhraseKey
// val ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE: PhraseKey
// val ORDER_PDP_PACKAGING_INFORMATION: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_DESCRIPTION: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_ERROR: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_LABEL: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_PLACEHOLDER: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_TITLE: PhraseKey
// val ORDER_PICKUP_METHOD_CURBSIDE_TOOLBAR_HEADER: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_DESCRIPTION: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_FAMILY_DESCRIPTION: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_LABEL: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_PLACEHOLDER: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_SINGLE_DESCRIPTION: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_TITLE: PhraseKey
// val ORDER_PICKUP_METHOD_TABLE_SERVICE_TOOLBAR_HEADER: PhraseKey
public class PhraseKeys {
    /**
     * The companion vals are built once, when the class's static state is initialized, and every
     * caller then shares them. Initializers run in declaration order. Each one is an independent
     * literal today, so the order has no effect. An initializer that read a val declared below it
     * would see null at that point, even though the type is non-null.
     */
    public companion object {
        /**
         * Every key string in this block is the constant name in lower case. For example,
         * ORDER_FULFILLMENT_TRACKER_CURBSIDE holds "order_fulfillment_tracker_curbside". The
         * Kotlin name and the string change independently. Renaming the constant affects only
         * callers' source, while editing the string changes the key value that every caller
         * receives.
         */
        public val ORDER_FULFILLMENT_TRACKER_CURBSIDE: PhraseKey = PhraseKey("order_fulfillment_tracker_curbside")

        public val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_title")

        public val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_body")

        public val ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_drivethru_description")

        public val ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pricing_info")

        public val ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_tableservice_description")

        public val ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_walkthru_description")

        /**
         * OVERSHEET_TITLE and SCREEN_TITLE below are separate keys with separate strings. Neither
         * one falls back to the other.
         */
        public val ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_oversheet_title")

        public val ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_screen_title")

        public val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_delivery_name")

        public val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_delivery_description")

        public val ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_pod_selected_error")

        /**
         * This key spells walk_thru with an underscore, while WALKTHRU_DESCRIPTION above spells
         * walkthru without one. Both strings are kept exactly as written, because normalizing
         * either spelling produces a different key value.
         */
        public val ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_walk_thru_name")

        public val ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_lobby_description")

        public val ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_curbside_description")

        public val ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_pickup_option_unavailable")

        /**
         * Like the other entries, this key carries only the string. The fee it names is not
         * computed or stored here.
         */
        public val ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_bag_fee_info")

        public val ORDER_FULFILLMENT_OPENING_HOUR_HEADER: PhraseKey = PhraseKey("order_fulfillment_opening_hour_header")

        public val ORDER_FULFILLMENT_SEARCH_BAR_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_bar_header")

        public val ORDER_FULFILLMENT_SEARCH_RESULT_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_result_header")

        public val ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_search_screen_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_qr_link_text")

        /**
         * The eating-location keys come in parallel curbside and table_service sets with matching
         * suffixes: description_body, description_title, error_dialog_body, error_dialog_title,
         * input_text_header and oversheet_title. A suffix added to one set has no counterpart in
         * the other unless it is added there as well.
         */
        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_BODY: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_description_body")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_description_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_BODY: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_body")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_INPUT_TEXT_HEADER: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_input_text_header")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_OVERSHEET_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_curbside_oversheet_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_ENTER_LATER_BUTTON_NAME: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_enter_later_button_name")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_SCANNER_OVERSHEET_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_qr_scanner_oversheet_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_BODY: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_description_body")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_description_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_BODY: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_body")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_title")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_INPUT_TEXT_HEADER: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_input_text_header")

        public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_OVERSHEET_TITLE: PhraseKey =
            PhraseKey("order_fulfillment_pod_eating_location_table_service_oversheet_title")

        /**
         * This key sits directly under ORDER_FULFILLMENT_POD_ rather than under
         * ORDER_FULFILLMENT_POD_SELECTION_. It and POD_SELECTION_POD_SELECTED_ERROR are distinct
         * keys with distinct strings.
         */
        public val ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR: PhraseKey = PhraseKey("order_fulfillment_pod_missing_selection_error")

        /**
         * Two groups of dining-option keys exist side by side.
         * ORDER_FULFILLMENT_POD_DINING_OPTION_* uses take_out and eat_in, and
         * ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_*_NAME uses takeout and eatin. Their
         * strings differ, so they are separate keys and one cannot stand in for the other.
         */
        public val ORDER_FULFILLMENT_POD_DINING_OPTION_TAKE_OUT: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_take_out")

        public val ORDER_FULFILLMENT_POD_DINING_OPTION_EAT_IN: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_eat_in")

        public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_title")

        public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_dining_option_required")

        public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_dining_option_eatin_name")

        public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME: PhraseKey =
            PhraseKey("order_fulfillment_pod_selection_dining_option_takeout_name")
    }

    /**
     * Each accessor must name Companion explicitly. Inside the class, an unqualified
     * ORDER_FULFILLMENT_TRACKER_CURBSIDE resolves to this instance property rather than the
     * companion one. Dropping the qualifier would make the getter call itself until the stack
     * overflows.
     */
    public val ORDER_FULFILLMENT_TRACKER_CURBSIDE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_CURBSIDE

    /**
     * These getters have no backing field, so a PhraseKeys instance holds no state of its own.
     * Every instance, and the companion, return the same PhraseKey object for a given name.
     */
    public val ORDER_FULFILLMENT_TRACKER_CURBSIDE_WITH_LOCATION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_CURBSIDE_WITH_LOCATION

    public val ORDER_FULFILLMENT_TRACKER_DELIVERY_WITH_ESTIMATE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_DELIVERY_WITH_ESTIMATE

    public val ORDER_FULFILLMENT_TRACKER_DRIVE_THRU: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_DRIVE_THRU

    public val ORDER_FULFILLMENT_TRACKER_EMPTY_SUBTITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_EMPTY_SUBTITLE

    public val ORDER_FULFILLMENT_TRACKER_EMPTY_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_EMPTY_TITLE

    public val ORDER_FULFILLMENT_TRACKER_FRONT_COUNTER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_FRONT_COUNTER

    public val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE

    public val ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE_WITH_LOCATION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_TABLE_SERVICE_WITH_LOCATION

    public val ORDER_FULFILLMENT_TRACKER_WALK_UP_WINDOW: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_TRACKER_WALK_UP_WINDOW

    public val ORDER_LOCATION_BOTTOM_SHEET_PICKUP_TITLE: PhraseKey
        get() = Companion.ORDER_LOCATION_BOTTOM_SHEET_PICKUP_TITLE

    public val ORDER_LOCATION_BOTTOM_SHEET_TITLE: PhraseKey
        get() = Companion.ORDER_LOCATION_BOTTOM_SHEET_TITLE

    public val ORDER_LOCATION_CALL_BUTTON: PhraseKey
        get() = Companion.ORDER_LOCATION_CALL_BUTTON

    public val ORDER_LOCATION_CALL_BUTTON_ACCESSIBILITY_LABEL: PhraseKey
        get() = Companion.ORDER_LOCATION_CALL_BUTTON_ACCESSIBILITY_LABEL

    public val ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT: PhraseKey
        get() = Companion.ORDER_LOCATION_CHANNEL_TOGGLE_DELIVERY_TEXT

    public val ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT: PhraseKey
        get() = Companion.ORDER_LOCATION_CHANNEL_TOGGLE_PICKUP_TEXT

    public val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_BUTTON_TEXT: PhraseKey
        get() = Companion.ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_BUTTON_TEXT

    public val ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_MESSAGE: PhraseKey
        get() = Companion.ORDER_LOCATION_EMPTY_RESTAURANT_FILTER_RESULT_MESSAGE

    public val ORDER_LOCATION_LIST_HEADER: PhraseKey
        get() = Companion.ORDER_LOCATION_LIST_HEADER

    public val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_LOCATION_LIST_LIMITED_RESTAURANT_DESCRIPTION

    public val ORDER_LOCATION_LIST_LIMITED_RESTAURANT_TITLE: PhraseKey
        get() = Companion.ORDER_LOCATION_LIST_LIMITED_RESTAURANT_TITLE

    public val ORDER_LOCATION_SEARCH_AREA_BUTTON_TEXT: PhraseKey
        get() = Companion.ORDER_LOCATION_SEARCH_AREA_BUTTON_TEXT

    /**
     * The names in use spell this prefix both as ORDERWALL, on this accessor and the next, and as
     * ORDER_WALL, on those that follow. A search for one spelling does not find the other.
     */
    public val ORDER_ORDERWALL_DELIVERY_SINGLE_ESTIMATE: PhraseKey
        get() = Companion.ORDER_ORDERWALL_DELIVERY_SINGLE_ESTIMATE

    public val ORDER_ORDERWALL_ONGOING_ORDERS_ORDER_NUMBER: PhraseKey
        get() = Companion.ORDER_ORDERWALL_ONGOING_ORDERS_ORDER_NUMBER

    public val ORDER_ORDER_WALL_CLOSING_SOON_BANNER: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_CLOSING_SOON_BANNER

    public val ORDER_ORDER_WALL_EXPLORE_MENU_SUBTITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_EXPLORE_MENU_SUBTITLE

    public val ORDER_ORDER_WALL_HEADER: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_HEADER

    public val ORDER_ORDER_WALL_HERO_LOGGEDIN_BUTTON_PRIMARY: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_HERO_LOGGEDIN_BUTTON_PRIMARY

    public val ORDER_ORDER_WALL_HERO_LOGGEDIN_TITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_HERO_LOGGEDIN_TITLE

    public val ORDER_ORDER_WALL_HERO_LOGIN_BUTTON_PRIMARY: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_HERO_LOGIN_BUTTON_PRIMARY

    public val ORDER_ORDER_WALL_HERO_LOGIN_TITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_HERO_LOGIN_TITLE

    public val ORDER_ORDER_WALL_INFORMATION_ALLERGIES: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_INFORMATION_ALLERGIES

    public val ORDER_ORDER_WALL_INFORMATION_CALORIES: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_INFORMATION_CALORIES

    public val ORDER_ORDER_WALL_INFORMATION_PICKUP: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_INFORMATION_PICKUP

    public val ORDER_ORDER_WALL_MENU_SELECTOR_BUTTON_PRIMARY: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_MENU_SELECTOR_BUTTON_PRIMARY

    public val ORDER_ORDER_WALL_MENU_SELECTOR_SUBTITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_MENU_SELECTOR_SUBTITLE

    public val ORDER_ORDER_WALL_MENU_SERVING_UNTIL: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_MENU_SERVING_UNTIL

    public val ORDER_ORDER_WALL_ORDER_AHEAD_BUTTON_PRIMARY: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_ORDER_AHEAD_BUTTON_PRIMARY

    public val ORDER_ORDER_WALL_ORDER_AHEAD_SUBTITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_ORDER_AHEAD_SUBTITLE

    public val ORDER_ORDER_WALL_PROFILE_BUTTON_CONTENT_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_PROFILE_BUTTON_CONTENT_DESCRIPTION

    public val ORDER_ORDER_WALL_RECENT_ORDERS_SUBTITLE: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_RECENT_ORDERS_SUBTITLE

    public val ORDER_ORDER_WALL_RECENT_ORDERS_VIEW_ALL_BUTTON: PhraseKey
        get() = Companion.ORDER_ORDER_WALL_RECENT_ORDERS_VIEW_ALL_BUTTON

    public val ORDER_PACKAGING_FEE: PhraseKey
        get() = Companion.ORDER_PACKAGING_FEE

    public val ORDER_PACKAGING_OPTIONS_BANNER_MODIFY: PhraseKey
        get() = Companion.ORDER_PACKAGING_OPTIONS_BANNER_MODIFY

    public val ORDER_PACKAGING_OPTIONS_BANNER_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_OPTIONS_BANNER_TITLE

    public val ORDER_PACKAGING_REUSABLE_DEPOSIT: PhraseKey
        get() = Companion.ORDER_PACKAGING_REUSABLE_DEPOSIT

    public val ORDER_PACKAGING_SELECTION_INFORMATION_REUSABLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_INFORMATION_REUSABLE

    public val ORDER_PACKAGING_SELECTION_INFORMATION_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_INFORMATION_TITLE

    public val ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE

    public val ORDER_PACKAGING_SELECTION_PERSONAL_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_PERSONAL_TITLE

    public val ORDER_PACKAGING_SELECTION_REUSABLE_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_REUSABLE_TITLE

    public val ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE: PhraseKey
        get() = Companion.ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE

    public val ORDER_PDP_PACKAGING_INFORMATION: PhraseKey
        get() = Companion.ORDER_PDP_PACKAGING_INFORMATION

    public val ORDER_PICKUP_METHOD_CURBSIDE_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_DESCRIPTION

    public val ORDER_PICKUP_METHOD_CURBSIDE_ERROR: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_ERROR

    public val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_LABEL: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_FIELD_LABEL

    public val ORDER_PICKUP_METHOD_CURBSIDE_FIELD_PLACEHOLDER: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_FIELD_PLACEHOLDER

    public val ORDER_PICKUP_METHOD_CURBSIDE_TITLE: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_TITLE

    public val ORDER_PICKUP_METHOD_CURBSIDE_TOOLBAR_HEADER: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_CURBSIDE_TOOLBAR_HEADER

    /**
     * The table-service pickup-method keys include FAMILY_DESCRIPTION and SINGLE_DESCRIPTION,
     * which the curbside set above does not have. The two sets therefore do not line up one to
     * one.
     */
    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_DESCRIPTION

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_FAMILY_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_FAMILY_DESCRIPTION

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_LABEL: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_LABEL

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_PLACEHOLDER: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_FIELD_PLACEHOLDER

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_SINGLE_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_SINGLE_DESCRIPTION

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_TITLE: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_TITLE

    public val ORDER_PICKUP_METHOD_TABLE_SERVICE_TOOLBAR_HEADER: PhraseKey
        get() = Companion.ORDER_PICKUP_METHOD_TABLE_SERVICE_TOOLBAR_HEADER

    /**
     * From here on, accessors follow the declaration order of the companion block rather than the
     * alphabetical order of the accessors above. Order has no runtime effect, since each getter
     * only reads its own companion value.
     */
    public val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE

    public val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY

    public val ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO

    public val ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE

    public val ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE

    public val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME

    public val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR

    public val ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME

    public val ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION

    public val ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE

    public val ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO

    public val ORDER_FULFILLMENT_OPENING_HOUR_HEADER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_OPENING_HOUR_HEADER

    public val ORDER_FULFILLMENT_SEARCH_BAR_HEADER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_SEARCH_BAR_HEADER

    public val ORDER_FULFILLMENT_SEARCH_RESULT_HEADER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_SEARCH_RESULT_HEADER

    public val ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_BODY: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_BODY

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_BODY: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_BODY

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_INPUT_TEXT_HEADER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_INPUT_TEXT_HEADER

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_OVERSHEET_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_OVERSHEET_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_ENTER_LATER_BUTTON_NAME: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_ENTER_LATER_BUTTON_NAME

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_SCANNER_OVERSHEET_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_SCANNER_OVERSHEET_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_BODY: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_BODY

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_BODY: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_BODY

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_TITLE

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_INPUT_TEXT_HEADER: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_INPUT_TEXT_HEADER

    public val ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_OVERSHEET_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_OVERSHEET_TITLE

    public val ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR

    public val ORDER_FULFILLMENT_POD_DINING_OPTION_TAKE_OUT: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_DINING_OPTION_TAKE_OUT

    public val ORDER_FULFILLMENT_POD_DINING_OPTION_EAT_IN: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_DINING_OPTION_EAT_IN

    public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE

    public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED

    public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME

    public val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME: PhraseKey
        get() = Companion.ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME
}
