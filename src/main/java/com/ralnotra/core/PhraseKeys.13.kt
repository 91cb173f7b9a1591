package com.ralnotra.core

// This file shows part 13 of 16 of the PhraseKeys object. It holds phrase keys for order bag,
// checkout, confirm, details, delivery and entry screens. The members below are declared in
// other parts of the object and are used here:
// val orderConfirmTippingSheetDescription: PhraseKey
// val orderConfirmTippingSheetFieldHint: PhraseKey
// val orderConfirmTippingSheetFieldTitle: PhraseKey
// val orderConfirmTippingSheetTitle: PhraseKey
// val orderConfirmTippingSheetValidationError: PhraseKey
// val orderConfirmTippingSummaryItem: PhraseKey
// val orderConfirmTippingTitle: PhraseKey
// val orderDaypartScreenTitle: PhraseKey
// val orderDaypartTimeRange: PhraseKey
// val orderDaypartViewingMenu: PhraseKey
// val orderDaypartWarningBannerText: PhraseKey
// val orderDeliveryAccessibilityClearTextFieldLabel: PhraseKey
// val orderDeliveryAccessibilityRefineSearchAction: PhraseKey
// val orderDeliveryAddressSelectionAllowLocationDeniedDescription: PhraseKey
// val orderDeliveryAddressSelectionAllowLocationDescription: PhraseKey
// val orderDeliveryAddressSelectionAllowLocationSettingsLink: PhraseKey
// val orderDeliveryAddressSelectionAllowLocationTitle: PhraseKey
// val orderDeliveryAddressSelectionCurrentLocationNoLocationDescription: PhraseKey
// val orderDeliveryAddressSelectionCurrentLocationTitle: PhraseKey
// val orderDeliveryAddressSelectionNoResultDescription: PhraseKey
// val orderDeliveryAddressSelectionNoResultTitle: PhraseKey
// val orderDeliveryMapAddAddressTitle: PhraseKey
// val orderDetailsCancelorderPopupGoback: PhraseKey
// val orderDetailsCancelorderPopupMessage: PhraseKey
// val orderDetailsCancelorderPopupTitle: PhraseKey
// val orderDetailsCancelOrderButtonTitle: PhraseKey
// val orderDetailsCannotCancelorderPopupMessage: PhraseKey
// val orderDetailsCannotCancelorderPopupTitle: PhraseKey
// val orderDetailsDeliveryFee: PhraseKey
// val orderDetailsDiscount: PhraseKey
// val orderDetailsOrderSummary: PhraseKey
// val orderDetailsPodCounterFamily: PhraseKey
// val orderDetailsPodTableServiceSingle: PhraseKey
// val orderDetailsPricingDetails: PhraseKey
// val orderDetailsRestaurant: PhraseKey
// val orderDetailsSalesTax: PhraseKey
// val orderDetailsSubtotal: PhraseKey
// val orderDetailsTitle: PhraseKey
// val orderDetailsTotal: PhraseKey
// val orderDropdownMenuExpandedAccessibilityLabel: PhraseKey
// val orderDropdownMenuExpandAccessibilityLabel: PhraseKey
// val orderEntryDeliveryFeeWarning: PhraseKey
// val orderEntryFavoriteRestaurantHeader: PhraseKey
// val orderEntryFulfillmentConfirmDeliveryTitle: PhraseKey
// val orderEntryFulfillmentConfirmPickupTitle: PhraseKey
// val orderEntryFulfillmentMopUnavailable: PhraseKey
// val orderEntryFulfillmentMopUnavailableBackButton: PhraseKey
// val orderEntryFulfillmentMopUnavailableBody: PhraseKey
// val orderEntryFulfillmentMopUnavailableTitle: PhraseKey
// val orderEntryFulfillmentPodCurbsideWithEatingLocation: PhraseKey
// val orderEntryFulfillmentPodFrontCounterEatin: PhraseKey
// val orderEntryFulfillmentPodFrontCounterTakeout: PhraseKey
// val orderEntryFulfillmentPodTableserviceEatinLocation: PhraseKey
// val orderEntryFulfillmentSelectedDeliveryAddressHeader: PhraseKey
// val orderEntryFulfillmentSelectedDeliveryRestaurantHeader: PhraseKey
// val orderEntryFulfillmentSelectedPickupOptionHeader: PhraseKey
// val orderEntryFulfillmentSelectedRestaurantHeader: PhraseKey
// val orderEntryLocateMeButton: PhraseKey
// val orderEntryNearbyRestaurantHeader: PhraseKey
// val orderEntryPickupFeeWarning: PhraseKey
// val orderEntryRecentRestaurantHeader: PhraseKey
// val orderEntryRestaurantSelectionTitle: PhraseKey
// val orderEntrySearchMyLocationHeader: PhraseKey
// val orderErrorStoreNotFound: PhraseKey
// val orderErrorStoreNotFoundDesc: PhraseKey
object PhraseKeys {

    /**
     * Each key below is built once, when the object is first accessed, and held for the life of
     * the process. Its string is the constant's name in lower snake case:
     * ORDER_BAG_SCREEN_SUBTOTAL holds "order_bag_screen_subtotal". Keep that pairing when adding
     * or renaming a key, so a key can be found from either form. Entries are sorted by name in
     * plain character order, where '_' comes after every capital letter.
     */
    public val ORDER_BAG_SCREEN_MAX_ITEMS_ALERT: PhraseKey =
        PhraseKey("order_bag_screen_max_items_alert")
    public val ORDER_BAG_SCREEN_OVERSHEET_TITLE: PhraseKey =
        PhraseKey("order_bag_screen_oversheet_title")
    public val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_DESCRIPTION: PhraseKey =
        PhraseKey("order_bag_screen_remove_item_dialog_description")
    public val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_REMOVE_BUTTON: PhraseKey =
        PhraseKey("order_bag_screen_remove_item_dialog_remove_button")
    public val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_TITLE: PhraseKey =
        PhraseKey("order_bag_screen_remove_item_dialog_title")
    /**
     * The plain and VAT-inclusive subtotal keys are separate keys with separate strings. Choosing
     * between them is left to the caller; nothing here links the two.
     */
    public val ORDER_BAG_SCREEN_SUBTOTAL: PhraseKey =
        PhraseKey("order_bag_screen_subtotal")
    public val ORDER_BAG_SCREEN_SUBTOTAL_INCL_VAT: PhraseKey =
        PhraseKey("order_bag_screen_subtotal_incl_vat")
    /**
     * The checkout bag fee has its own string and does not share it with ORDER_CONFIRM_BAG_FEE
     * further down. Changing one leaves the other as it is.
     */
    public val ORDER_CHECKOUT_BAG_FEE: PhraseKey =
        PhraseKey("order_checkout_bag_fee")
    public val ORDER_CHECKOUT_BAR_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("order_checkout_bar_accessibility_label")
    public val ORDER_CHECKOUT_BAR_TITLE: PhraseKey =
        PhraseKey("order_checkout_bar_title")
    public val ORDER_CHECKOUT_CALORIE_DISCLAIMER: PhraseKey =
        PhraseKey("order_checkout_calorie_disclaimer")
    public val ORDER_CHECKOUT_CANCELLATION_BODY: PhraseKey =
        PhraseKey("order_checkout_cancellation_body")
    public val ORDER_CHECKOUT_CANCELLATION_LINK: PhraseKey =
        PhraseKey("order_checkout_cancellation_link")
    public val ORDER_CHECKOUT_CANCELLATION_NOTE: PhraseKey =
        PhraseKey("order_checkout_cancellation_note")
    public val ORDER_CHECKOUT_CANCELLATION_TITLE: PhraseKey =
        PhraseKey("order_checkout_cancellation_title")
    public val ORDER_CHECKOUT_CONTAINERS_BODY: PhraseKey =
        PhraseKey("order_checkout_containers_body")
    public val ORDER_CHECKOUT_CONTAINERS_LINK: PhraseKey =
        PhraseKey("order_checkout_containers_link")
    public val ORDER_CHECKOUT_CONTAINERS_TITLE: PhraseKey =
        PhraseKey("order_checkout_containers_title")
    public val ORDER_CHECKOUT_CTA_BUTTON: PhraseKey =
        PhraseKey("order_checkout_cta_button")
    public val ORDER_CHECKOUT_DRIVE_THRU_NOTE: PhraseKey =
        PhraseKey("order_checkout_drive_thru_note")
    public val ORDER_CHECKOUT_LOYALTY_BODY: PhraseKey =
        PhraseKey("order_checkout_loyalty_body")
    public val ORDER_CHECKOUT_NAVIGATION_TITLE: PhraseKey =
        PhraseKey("order_checkout_navigation_title")
    public val ORDER_CHECKOUT_NEED_BAG_BODY: PhraseKey =
        PhraseKey("order_checkout_need_bag_body")
    public val ORDER_CHECKOUT_NEED_BAG_TITLE: PhraseKey =
        PhraseKey("order_checkout_need_bag_title")
    public val ORDER_CHECKOUT_ON_PREMISE_NOTE: PhraseKey =
        PhraseKey("order_checkout_on_premise_note")
    public val ORDER_CHECKOUT_PAYMENT_METHOD_ERROR: PhraseKey =
        PhraseKey("order_checkout_payment_method_error")
    public val ORDER_CHECKOUT_PAYMENT_METHOD_LABEL: PhraseKey =
        PhraseKey("order_checkout_payment_method_label")
    public val ORDER_CHECKOUT_PAYMENT_METHOD_TITLE: PhraseKey =
        PhraseKey("order_checkout_payment_method_title")
    public val ORDER_CHECKOUT_PICKUP_OPTION_LOBBY: PhraseKey =
        PhraseKey("order_checkout_pickup_option_lobby")
    public val ORDER_CHECKOUT_PICKUP_OPTION_TITLE: PhraseKey =
        PhraseKey("order_checkout_pickup_option_title")
    public val ORDER_CHECKOUT_PICKUP_RESTAURANT_TITLE: PhraseKey =
        PhraseKey("order_checkout_pickup_restaurant_title")
    public val ORDER_CHECKOUT_SEPARATE_AREAS_ENTRANCE_INFO: PhraseKey =
        PhraseKey("order_checkout_separate_areas_entrance_info")
    public val ORDER_CHECKOUT_SEPARATE_AREAS_INFO: PhraseKey =
        PhraseKey("order_checkout_separate_areas_info")
    public val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_FAMILY: PhraseKey =
        PhraseKey("order_checkout_separate_areas_pickup_family")
    public val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_SINGLE: PhraseKey =
        PhraseKey("order_checkout_separate_areas_pickup_single")
    public val ORDER_CHECKOUT_TAX_NOTE: PhraseKey =
        PhraseKey("order_checkout_tax_note")
    public val ORDER_CHECKOUT_TERMS_BODY: PhraseKey =
        PhraseKey("order_checkout_terms_body")
    public val ORDER_CHECKOUT_TERMS_ERROR_MESSAGE: PhraseKey =
        PhraseKey("order_checkout_terms_error_message")
    public val ORDER_CHECKOUT_TERMS_LINK: PhraseKey =
        PhraseKey("order_checkout_terms_link")
    /**
     * The curbside and table service warnings are parallel keys that differ only in the service
     * word. A new service type would need its own key in the same form.
     */
    public val ORDER_COLLECT_MODAL_CURBSIDE_ALPHA_NUMERIC_WARNING: PhraseKey =
        PhraseKey("order_collect_modal_curbside_alpha_numeric_warning")
    public val ORDER_COLLECT_MODAL_TABLESERVICE_ALPHA_NUMERIC_WARNING: PhraseKey =
        PhraseKey("order_collect_modal_tableservice_alpha_numeric_warning")
    /**
     * This is the confirm-screen bag fee, with string "order_confirm_bag_fee". It is a separate
     * value from ORDER_CHECKOUT_BAG_FEE.
     */
    public val ORDER_CONFIRM_BAG_FEE: PhraseKey =
        PhraseKey("order_confirm_bag_fee")
    public val ORDER_CONFIRM_FREE_LABEL: PhraseKey =
        PhraseKey("order_confirm_free_label")
    public val ORDER_CONFIRM_GROSS_TAX_HEADER: PhraseKey =
        PhraseKey("order_confirm_gross_tax_header")
    public val ORDER_CONFIRM_OPTIONAL_ADDON_TITLE: PhraseKey =
        PhraseKey("order_confirm_optional_addon_title")
    public val ORDER_CONFIRM_REVIEW_CONTACT_PHONE_NUMBER: PhraseKey =
        PhraseKey("order_confirm_review_contact_phone_number")
    public val ORDER_CONFIRM_SERVICE_FEE: PhraseKey =
        PhraseKey("order_confirm_service_fee")
    public val ORDER_CONFIRM_SMALL_ORDER_FEE: PhraseKey =
        PhraseKey("order_confirm_small_order_fee")
    public val ORDER_CONFIRM_TAKEOUT_FEE: PhraseKey =
        PhraseKey("order_confirm_takeout_fee")
    public val ORDER_CONFIRM_TIPPING_CUSTOM_TIP: PhraseKey =
        PhraseKey("order_confirm_tipping_custom_tip")
    public val ORDER_CONFIRM_TIPPING_DEFINITIONS_ACCESSIBILITY_HINT: PhraseKey =
        PhraseKey("order_confirm_tipping_definitions_accessibility_hint")
    public val ORDER_CONFIRM_TIPPING_DESCRIPTION: PhraseKey =
        PhraseKey("order_confirm_tipping_description")
    /**
     * This is the last key in this stretch built from a literal. The keys that follow hold no
     * value of their own.
     */
    public val ORDER_CONFIRM_TIPPING_NO_TIP: PhraseKey =
        PhraseKey("order_confirm_tipping_no_tip")

    /**
     * From here on each key is a getter with no backing field. It returns the camelCase member of
     * the same name on every read, and that member is declared elsewhere in the object. The getter
     * runs only when read, not while the object initializes, so it does not depend on where that
     * member sits in declaration order. Renaming or removing the camelCase member breaks the
     * matching getter at compile time.
     */
    public val ORDER_CONFIRM_TIPPING_SHEET_DESCRIPTION: PhraseKey
        get() = orderConfirmTippingSheetDescription

    public val ORDER_CONFIRM_TIPPING_SHEET_FIELD_HINT: PhraseKey
        get() = orderConfirmTippingSheetFieldHint

    public val ORDER_CONFIRM_TIPPING_SHEET_FIELD_TITLE: PhraseKey
        get() = orderConfirmTippingSheetFieldTitle

    public val ORDER_CONFIRM_TIPPING_SHEET_TITLE: PhraseKey
        get() = orderConfirmTippingSheetTitle

    public val ORDER_CONFIRM_TIPPING_SHEET_VALIDATION_ERROR: PhraseKey
        get() = orderConfirmTippingSheetValidationError

    public val ORDER_CONFIRM_TIPPING_SUMMARY_ITEM: PhraseKey
        get() = orderConfirmTippingSummaryItem

    public val ORDER_CONFIRM_TIPPING_TITLE: PhraseKey
        get() = orderConfirmTippingTitle

    /**
     * The daypart keys read through like the tipping sheet keys above them. A change to
     * orderDaypartScreenTitle and its siblings shows up under these names too.
     */
    public val ORDER_DAYPART_SCREEN_TITLE: PhraseKey
        get() = orderDaypartScreenTitle

    public val ORDER_DAYPART_TIME_RANGE: PhraseKey
        get() = orderDaypartTimeRange

    public val ORDER_DAYPART_VIEWING_MENU: PhraseKey
        get() = orderDaypartViewingMenu

    public val ORDER_DAYPART_WARNING_BANNER_TEXT: PhraseKey
        get() = orderDaypartWarningBannerText

    /**
     * The two delivery accessibility keys sit before the address selection keys only because
     * "ACCESSIBILITY" sorts before "ADDRESS". The position reflects name order, not screen order.
     */
    public val ORDER_DELIVERY_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL: PhraseKey
        get() = orderDeliveryAccessibilityClearTextFieldLabel

    public val ORDER_DELIVERY_ACCESSIBILITY_REFINE_SEARCH_ACTION: PhraseKey
        get() = orderDeliveryAccessibilityRefineSearchAction

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_DENIED_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationDeniedDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_SETTINGS_LINK: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationSettingsLink

    public val ORDER_DELIVERY_ADDRESS_SELECTION_ALLOW_LOCATION_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionAllowLocationTitle

    public val ORDER_DELIVERY_ADDRESS_SELECTION_CURRENT_LOCATION_NO_LOCATION_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionCurrentLocationNoLocationDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_CURRENT_LOCATION_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionCurrentLocationTitle

    public val ORDER_DELIVERY_ADDRESS_SELECTION_NO_RESULT_DESCRIPTION: PhraseKey
        get() = orderDeliveryAddressSelectionNoResultDescription

    public val ORDER_DELIVERY_ADDRESS_SELECTION_NO_RESULT_TITLE: PhraseKey
        get() = orderDeliveryAddressSelectionNoResultTitle

    public val ORDER_DELIVERY_MAP_ADD_ADDRESS_TITLE: PhraseKey
        get() = orderDeliveryMapAddAddressTitle

    /**
     * CANCELORDER, written as one word, sorts before CANCEL_ORDER because 'O' comes before '_'.
     * That is why the button title follows the popup keys.
     */
    public val ORDER_DETAILS_CANCELORDER_POPUP_GOBACK: PhraseKey
        get() = orderDetailsCancelorderPopupGoback

    public val ORDER_DETAILS_CANCELORDER_POPUP_MESSAGE: PhraseKey
        get() = orderDetailsCancelorderPopupMessage

    public val ORDER_DETAILS_CANCELORDER_POPUP_TITLE: PhraseKey
        get() = orderDetailsCancelorderPopupTitle

    public val ORDER_DETAILS_CANCEL_ORDER_BUTTON_TITLE: PhraseKey
        get() = orderDetailsCancelOrderButtonTitle

    /**
     * The "cannot cancel" pair keeps the one-word CANCELORDER spelling, matching the popup keys
     * above and not the button title. The getter names must match the camelCase members exactly as
     * they are spelled.
     */
    public val ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_MESSAGE: PhraseKey
        get() = orderDetailsCannotCancelorderPopupMessage

    public val ORDER_DETAILS_CANNOT_CANCELORDER_POPUP_TITLE: PhraseKey
        get() = orderDetailsCannotCancelorderPopupTitle

    public val ORDER_DETAILS_DELIVERY_FEE: PhraseKey
        get() = orderDetailsDeliveryFee

    public val ORDER_DETAILS_DISCOUNT: PhraseKey
        get() = orderDetailsDiscount

    public val ORDER_DETAILS_ORDER_SUMMARY: PhraseKey
        get() = orderDetailsOrderSummary

    /**
     * Only the family variant of the counter pod and the single variant of table service are
     * listed here. Each getter maps to one member, so a missing variant has no fallback in this
     * stretch.
     */
    public val ORDER_DETAILS_POD_COUNTER_FAMILY: PhraseKey
        get() = orderDetailsPodCounterFamily

    public val ORDER_DETAILS_POD_TABLE_SERVICE_SINGLE: PhraseKey
        get() = orderDetailsPodTableServiceSingle

    public val ORDER_DETAILS_PRICING_DETAILS: PhraseKey
        get() = orderDetailsPricingDetails

    public val ORDER_DETAILS_RESTAURANT: PhraseKey
        get() = orderDetailsRestaurant

    public val ORDER_DETAILS_SALES_TAX: PhraseKey
        get() = orderDetailsSalesTax

    public val ORDER_DETAILS_SUBTOTAL: PhraseKey
        get() = orderDetailsSubtotal

    public val ORDER_DETAILS_TITLE: PhraseKey
        get() = orderDetailsTitle

    public val ORDER_DETAILS_TOTAL: PhraseKey
        get() = orderDetailsTotal

    /**
     * EXPANDED sorts before EXPAND_ because 'E' comes before '_'. That places the expanded label
     * ahead of the expand label.
     */
    public val ORDER_DROPDOWN_MENU_EXPANDED_ACCESSIBILITY_LABEL: PhraseKey
        get() = orderDropdownMenuExpandedAccessibilityLabel

    public val ORDER_DROPDOWN_MENU_EXPAND_ACCESSIBILITY_LABEL: PhraseKey
        get() = orderDropdownMenuExpandAccessibilityLabel

    public val ORDER_ENTRY_DELIVERY_FEE_WARNING: PhraseKey
        get() = orderEntryDeliveryFeeWarning

    public val ORDER_ENTRY_FAVORITE_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFavoriteRestaurantHeader

    public val ORDER_ENTRY_FULFILLMENT_CONFIRM_DELIVERY_TITLE: PhraseKey
        get() = orderEntryFulfillmentConfirmDeliveryTitle

    public val ORDER_ENTRY_FULFILLMENT_CONFIRM_PICKUP_TITLE: PhraseKey
        get() = orderEntryFulfillmentConfirmPickupTitle

    /**
     * MOP_UNAVAILABLE and its BACK_BUTTON, BODY and TITLE keys are four independent keys. Reading
     * one does not read the others.
     */
    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE: PhraseKey
        get() = orderEntryFulfillmentMopUnavailable

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BACK_BUTTON: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableBackButton

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_BODY: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableBody

    public val ORDER_ENTRY_FULFILLMENT_MOP_UNAVAILABLE_TITLE: PhraseKey
        get() = orderEntryFulfillmentMopUnavailableTitle

    public val ORDER_ENTRY_FULFILLMENT_POD_CURBSIDE_WITH_EATING_LOCATION: PhraseKey
        get() = orderEntryFulfillmentPodCurbsideWithEatingLocation

    public val ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_EATIN: PhraseKey
        get() = orderEntryFulfillmentPodFrontCounterEatin

    public val ORDER_ENTRY_FULFILLMENT_POD_FRONT_COUNTER_TAKEOUT: PhraseKey
        get() = orderEntryFulfillmentPodFrontCounterTakeout

    public val ORDER_ENTRY_FULFILLMENT_POD_TABLESERVICE_EATIN_LOCATION: PhraseKey
        get() = orderEntryFulfillmentPodTableserviceEatinLocation

    /**
     * The selected-header keys for delivery address, delivery restaurant, pickup option and
     * restaurant are distinct keys. Their order follows the name sort, not any order on screen.
     */
    public val ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_ADDRESS_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedDeliveryAddressHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_DELIVERY_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedDeliveryRestaurantHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_PICKUP_OPTION_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedPickupOptionHeader

    public val ORDER_ENTRY_FULFILLMENT_SELECTED_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryFulfillmentSelectedRestaurantHeader

    public val ORDER_ENTRY_LOCATE_ME_BUTTON: PhraseKey
        get() = orderEntryLocateMeButton

    public val ORDER_ENTRY_NEARBY_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryNearbyRestaurantHeader

    public val ORDER_ENTRY_PICKUP_FEE_WARNING: PhraseKey
        get() = orderEntryPickupFeeWarning

    public val ORDER_ENTRY_RECENT_RESTAURANT_HEADER: PhraseKey
        get() = orderEntryRecentRestaurantHeader

    public val ORDER_ENTRY_RESTAURANT_SELECTION_TITLE: PhraseKey
        get() = orderEntryRestaurantSelectionTitle

    public val ORDER_ENTRY_SEARCH_MY_LOCATION_HEADER: PhraseKey
        get() = orderEntrySearchMyLocationHeader

    /**
     * The store-not-found title and its DESC text are separate keys, read through to their
     * camelCase members in the same way as the keys above.
     */
    public val ORDER_ERROR_STORE_NOT_FOUND: PhraseKey
        get() = orderErrorStoreNotFound

    public val ORDER_ERROR_STORE_NOT_FOUND_DESC: PhraseKey
        get() = orderErrorStoreNotFoundDesc
}
