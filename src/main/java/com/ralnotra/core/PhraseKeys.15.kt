package com.ralnotra.core

/**
 * Holds the PhraseKey constants. As a Kotlin object it is created once, on first access, so every
 * property given a PhraseKey(...) initializer is built then and the same instance is returned on
 * every later read. The string literal is the key itself and is separate from the property name:
 * editing a literal changes the key while callers keep compiling against the same name.
 */
internal object PhraseKeys {
    val ORDER_TABLE_SERVICE_UNAVAILABLE: PhraseKey = PhraseKey("order_table_service_unavailable")
    val ORDER_START_ORDER_HEADER_TITLE: PhraseKey = PhraseKey("order_start_order_header_title")
    val ORDER_START_ORDER_HEADER_SUBTITLE: PhraseKey = PhraseKey("order_start_order_header_subtitle")
    /**
     * "loggedin" is written as one word in the literal; keep the spelling exactly as it is,
     * because a split form would be a different key.
     */
    val ORDER_START_ORDER_HERO_LOGGEDIN_TITLE: PhraseKey = PhraseKey("order_start_order_hero_loggedin_title")
    val ORDER_START_ORDER_BUTTON_PRIMARY: PhraseKey = PhraseKey("order_start_order_button_primary")
    val ORDER_START_ORDER_BUTTON_ENABLE_LOCATION: PhraseKey = PhraseKey("order_start_order_button_enable_location")

    /**
     * These three keys put a dot after "order", where every other key here uses an underscore. The
     * separator is part of the string, so it has to stay exactly as written.
     */
    val ORDER_START_ORDER_LOCATION_SETTINGS_PRIMARY_BUTTON: PhraseKey = PhraseKey("order.start_order_location_settings_primary_button")
    val ORDER_START_ORDER_LOCATION_SETTINGS_TITLE: PhraseKey = PhraseKey("order.start_order_location_settings_title")
    val ORDER_START_ORDER_LOCATION_SETTINGS_MESSAGE: PhraseKey = PhraseKey("order.start_order_location_settings_message")

    /**
     * This key and ORDER_SELECT_POD_FRONT_COUNTER_FAMILY differ only by "front_". They are two
     * distinct keys, so one cannot stand in for the other.
     */
    val ORDER_SELECT_POD_COUNTER_FAMILY: PhraseKey = PhraseKey("order_select_pod_counter_family")
    val ORDER_SELECT_POD_CURBSIDE: PhraseKey = PhraseKey("order_select_pod_curbside")
    val ORDER_SELECT_POD_DRIVE_THRU: PhraseKey = PhraseKey("order_select_pod_drive_thru")
    val ORDER_SELECT_POD_FRONT_COUNTER: PhraseKey = PhraseKey("order_select_pod_front_counter")
    val ORDER_SELECT_POD_FRONT_COUNTER_FAMILY: PhraseKey = PhraseKey("order_select_pod_front_counter_family")
    val ORDER_SELECT_POD_FRONT_COUNTER_SINGLE: PhraseKey = PhraseKey("order_select_pod_front_counter_single")
    val ORDER_SELECT_POD_TABLE_SERVICE: PhraseKey = PhraseKey("order_select_pod_table_service")
    val ORDER_SELECT_POD_TABLE_SERVICE_FAMILY: PhraseKey = PhraseKey("order_select_pod_table_service_family")
    val ORDER_SELECT_POD_TABLE_SERVICE_SINGLE: PhraseKey = PhraseKey("order_select_pod_table_service_single")

    val ORDER_PRODUCTLIST_MEAL: PhraseKey = PhraseKey("order_productlist_meal")
    val ORDER_PRODUCTLIST_MEAL_AVAILABLE: PhraseKey = PhraseKey("order_productlist_meal_available")
    val ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE: PhraseKey = PhraseKey("order_productlist_product_unavailable")

    val ORDER_WALL_TUTORIAL_SCREEN_TITLE: PhraseKey = PhraseKey("order_wall_tutorial_screen_title")
    val ORDER_WALL_TUTORIAL_YOUR_WAY_DESCRIPTION: PhraseKey = PhraseKey("order_wall_tutorial_your_way_description")
    val ORDER_WALL_TUTORIAL_FAST_REORDERING_TITLE: PhraseKey = PhraseKey("order_wall_tutorial_fast_reordering_title")
    val ORDER_WALL_TUTORIAL_FAST_REORDERING_DESCRIPTION: PhraseKey = PhraseKey("order_wall_tutorial_fast_reordering_description")
    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_TITLE: PhraseKey = PhraseKey("order_wall_tutorial_choose_pickup_title")
    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_DESCRIPTION: PhraseKey = PhraseKey("order_wall_tutorial_choose_pickup_description")

    /**
     * From here through RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_KM, each constant is a custom
     * getter with no backing field. Its body runs on every read and returns whatever the
     * referenced property holds at that moment, instead of a value fixed when this object was
     * created. Converting one to an initializer would capture that value once at object creation.
     */
    val PARTNER_INFORMATION_LINK_TEXT: PhraseKey
        get() = partnerInformationLinkText
    val PARTNER_INFORMATION_HEADLINE: PhraseKey
        get() = partnerInformationHeadline
    val PARTNER_INFORMATION_SUPPORT_TEXT: PhraseKey
        get() = partnerInformationSupportText
    /**
     * Unlike the other ORDER_WALL_TUTORIAL_* keys above, this one comes through a getter. Its
     * string cannot be read from this object.
     */
    val ORDER_WALL_TUTORIAL_YOUR_WAY_TITLE: PhraseKey
        get() = orderWallTutorialYourWayTitle
    val PARTNERS_GOOGLE_ADS_DETAILS: PhraseKey
        get() = partnersGoogleAdsDetails
    val PARTNERS_KOCHAVA_DETAILS: PhraseKey
        get() = partnersKochavaDetails
    val PAYMENTS_INVOICE_METHOD_INPUT_ERROR_MESSAGE: PhraseKey
        get() = paymentsInvoiceMethodInputErrorMessage
    val PAYMENTS_INVOICE_METHOD_TOGGLE_DESCRIPTION: PhraseKey
        get() = paymentsInvoiceMethodToggleDescription
    val PAYMENTS_INVOICE_METHOD_BANNER_ERROR_MESSAGE: PhraseKey
        get() = paymentsInvoiceMethodBannerErrorMessage
    val PAYMENTS_INVOICE_METHOD_HEADER: PhraseKey
        get() = paymentsInvoiceMethodHeader
    val PAYMENTS_INVOICE_METHOD_WITH_ADVANCED_METHOD_HEADER: PhraseKey
        get() = paymentsInvoiceMethodWithAdvancedMethodHeader
    val PAYMENTS_INVOICE_METHOD_REQUIRED: PhraseKey
        get() = paymentsInvoiceMethodRequired
    val PAYMENTS_INVOICE_METHOD_OPTIONAL: PhraseKey
        get() = paymentsInvoiceMethodOptional
    val PAYMENTS_INVOICE_METHOD_NO_INVOICE: PhraseKey
        get() = paymentsInvoiceMethodNoInvoice
    val PAYMENTS_INVOICE_METHOD_DEFAULT_NO_INVOICE: PhraseKey
        get() = paymentsInvoiceMethodDefaultNoInvoice
    val PAYMENTS_INVOICE_METHOD_SELECTED_METHOD_ACCESSIBILITY_LABEL: PhraseKey
        get() = paymentsInvoiceMethodSelectedMethodAccessibilityLabel
    val PAYMENTS_INVOICE_METHOD_MOBILE_PHONE_BARCODE: PhraseKey
        get() = paymentsInvoiceMethodMobilePhoneBarcode
    val PAYMENTS_INVOICE_METHOD_MOBILE_PHONE_BARCODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodMobilePhoneBarcodeRule
    val PAYMENTS_INVOICE_METHOD_CITIZEN_CERTIFICATION_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodCitizenCertificationCarrierCode
    val PAYMENTS_INVOICE_METHOD_CITIZEN_CERTIFICATION_CARRIER_CODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodCitizenCertificationCarrierCodeRule
    val PAYMENTS_INVOICE_METHOD_GOVERNMENT_UNIFORM_INVOICE_CODE: PhraseKey
        get() = paymentsInvoiceMethodGovernmentUniformInvoiceCode
    val PAYMENTS_INVOICE_METHOD_GOVERNMENT_UNIFORM_INVOICE_CODE_RULE: PhraseKey
        get() = paymentsInvoiceMethodGovernmentUniformInvoiceCodeRule
    val PAYMENTS_INVOICE_METHOD_DONATION: PhraseKey
        get() = paymentsInvoiceMethodDonation
    val PAYMENTS_INVOICE_METHOD_DONATION_RULE: PhraseKey
        get() = paymentsInvoiceMethodDonationRule
    val PAYMENTS_INVOICE_METHOD_DONATION_DESCRIPTION: PhraseKey
        get() = paymentsInvoiceMethodDonationDescription
    val PAYMENTS_INVOICE_METHOD_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodCarrierCode
    val PAYMENTS_INVOICE_METHOD_NO_CARRIER_CODE: PhraseKey
        get() = paymentsInvoiceMethodNoCarrierCode
    val PAYMENTS_INVOICE_METHOD_TITLE: PhraseKey
        get() = paymentsInvoiceMethodTitle
    val PAYMENTS_INVOICE_METHOD_ADVANCED_OPTIONS: PhraseKey
        get() = paymentsInvoiceMethodAdvancedOptions
    /**
     * The payment method button keys each have their own getter. Adding a method means adding both
     * the constant here and the property it reads.
     */
    val PAYMENT_METHODS_MIDTRANS_BUTTON: PhraseKey
        get() = paymentMethodsMidtransButton
    val PAYMENT_METHODS_RALVOLIX_BUTTON: PhraseKey
        get() = paymentMethodsRalvolixButton
    val PAYMENT_METHODS_KCP_BUTTON: PhraseKey
        get() = paymentMethodsKcpButton
    val PAYMENT_METHODS_ADD_PAYMENT_BUTTON: PhraseKey
        get() = paymentMethodsAddPaymentButton
    val PAYMENT_METHODS_CARD_PAYMENT_TITLE: PhraseKey
        get() = paymentMethodsCardPaymentTitle
    val PAYMENT_METHODS_CASH_PAYMENT_TITLE: PhraseKey
        get() = paymentMethodsCashPaymentTitle
    val REGISTRATION_AGE_VERIFICATION_CHECKBOX_LABEL: PhraseKey
        get() = registrationAgeVerificationCheckboxLabel
    val REGISTRATION_TERMS_CHECKBOX_ERROR: PhraseKey
        get() = registrationTermsCheckboxError
    val REGISTRATION_TERMS_CHECKBOX_LABEL: PhraseKey
        get() = registrationTermsCheckboxLabel
    val REGISTRATION_AGE_VERIFICATION_CHECKBOX_ERROR: PhraseKey
        get() = registrationAgeVerificationCheckboxError
    val RESTAURANT_FINDER_DETAILS_CONTACT_INFO_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsContactInfoSubheader
    val RESTAURANT_FINDER_DETAILS_REMARKS_INFO_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsRemarksInfoSubheader
    val RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SCREEN_HEADER: PhraseKey
        get() = restaurantFinderDetailsOpeningHoursScreenHeader
    val RESTAURANT_FINDER_FILTERS_APPLIED_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderFiltersAppliedAccessibilityLabel
    val RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderFilterItemAccessibilityLabel
    val RESTAURANT_FINDER_FILTER_APPLY_BUTTON: PhraseKey
        get() = restaurantFinderFilterApplyButton
    val RESTAURANT_FINDER_FILTER_TITLE: PhraseKey
        get() = restaurantFinderFilterTitle
    val RESTAURANT_FINDER_DETAILS_SELECT_RESTAURANT_BUTTON: PhraseKey
        get() = restaurantFinderDetailsSelectRestaurantButton
    val RESTAURANT_FINDER_DETAILS_ORDER_HERE_BUTTON: PhraseKey
        get() = restaurantFinderDetailsOrderHereButton
    val RESTAURANT_FINDER_DETAILS_FACILITIES_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsFacilitiesSubheader
    val RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SUBHEADER: PhraseKey
        get() = restaurantFinderDetailsOpeningHoursSubheader
    val RESTAURANT_FINDER_MAP_IS_CLOSED_TEXT: PhraseKey
        get() = restaurantFinderMapIsClosedText
    val RESTAURANT_FINDER_MAP_ALWAYS_OPEN: PhraseKey
        get() = restaurantFinderMapAlwaysOpen
    val RESTAURANT_FINDER_MAP_CLOSES_TIME: PhraseKey
        get() = restaurantFinderMapClosesTime
    val RESTAURANT_FINDER_MAP_EMPTY_STATE_TITLE: PhraseKey
        get() = restaurantFinderMapEmptyStateTitle
    val RESTAURANT_FINDER_MAP_EMPTY_STATE_DESCRIPTION: PhraseKey
        get() = restaurantFinderMapEmptyStateDescription
    val RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_TITLE: PhraseKey
        get() = restaurantFinderLocationOutsideBoundsTitle
    val RESTAURANT_FINDER_LOCATION_OUTSIDE_BOUNDS_BODY: PhraseKey
        get() = restaurantFinderLocationOutsideBoundsBody
    val RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderMapClusterAccessibilityLabel
    val RESTAURANT_FINDER_MAP_CLUSTER_ACCESSIBILITY_HINT: PhraseKey
        get() = restaurantFinderMapClusterAccessibilityHint
    val RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON_ACCESSIBILITY_LABEL: PhraseKey
        get() = restaurantFinderMapGetDirectionButtonAccessibilityLabel
    val RESTAURANT_FINDER_MAP_GET_DIRECTION_BUTTON: PhraseKey
        get() = restaurantFinderMapGetDirectionButton
    /**
     * Distances in metres and in kilometres use two separate keys. Both must exist for both
     * captions to resolve.
     */
    val RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_M: PhraseKey
        get() = restaurantFinderMapDistanceCaptionInM
    val RESTAURANT_FINDER_MAP_DISTANCE_CAPTION_IN_KM: PhraseKey
        get() = restaurantFinderMapDistanceCaptionInKm
    /**
     * From here down the constants are stored again, built once with the object like those at the
     * top.
     */
    val ORDER_STATUS_TRACKER_VIEW_ORDER_DETAILS_BUTTON: PhraseKey = PhraseKey("order_status_tracker_view_order_details_button")
    val ORDER_STATUS_TRACKER_TITLE: PhraseKey = PhraseKey("order_status_tracker_title")
    val ORDER_STATUS_TRACKER_ORDER_READY_LABEL: PhraseKey = PhraseKey("order_status_tracker_order_ready_label")
    val ORDER_STATUS_TRACKER_ORDER_PREPARING_LABEL: PhraseKey = PhraseKey("order_status_tracker_order_preparing_label")
    val ORDER_STATUS_TRACKER_ORDER_RECEIVED_LABEL: PhraseKey = PhraseKey("order_status_tracker_order_received_label")
    val ORDER_STATUS_TRACKER_ENTER_TABLE_NUMBER: PhraseKey = PhraseKey("order_status_tracker_enter_table_number")
    val ORDER_STATUS_TRACKER_ENTER_CURBSIDE_NUMBER: PhraseKey = PhraseKey("order_status_tracker_enter_curbside_number")
    val ORDER_STATUS_TRACKER_GO_TO_RESTAURANT_TITLE: PhraseKey = PhraseKey("order_status_tracker_go_to_restaurant_title")
    val ORDER_STATUS_TRACKER_IM_ALREADY_HERE: PhraseKey = PhraseKey("order_status_tracker_im_already_here")
    /**
     * There is one "spot entered" key per on-premise variant: table service, curbside, drive thru,
     * front counter and walk up. A new variant needs its own key here.
     */
    val ORDER_STATUS_TRACKER_ON_PREMISE_TABLE_SERVICE_SPOT_ENTERED: PhraseKey = PhraseKey("order_status_tracker_on_premise_table_service_spot_entered")
    val ORDER_STATUS_TRACKER_ON_PREMISE_CURBSIDE_SPOT_ENTERED: PhraseKey = PhraseKey("order_status_tracker_on_premise_curbside_spot_entered")
    val ORDER_STATUS_TRACKER_ON_PREMISE_DRIVE_THRU_CODE_ENTERED: PhraseKey = PhraseKey("order_status_tracker_on_premise_drive_thru_code_entered")
    val ORDER_STATUS_TRACKER_ON_PREMISE_FRONT_COUNTER_CODE_ENTERED: PhraseKey = PhraseKey("order_status_tracker_on_premise_front_counter_code_entered")
    val ORDER_STATUS_TRACKER_ON_PREMISE_WALK_UP_CODE_ENTERED: PhraseKey = PhraseKey("order_status_tracker_on_premise_walk_up_code_entered")
    /**
     * Active, completed and incomplete are three separate keys. The description key that follows
     * is a fourth, distinct from all three.
     */
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_ACTIVE: PhraseKey = PhraseKey("order_status_accessibility_progress_active")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_COMPLETED: PhraseKey = PhraseKey("order_status_accessibility_progress_completed")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_INCOMPLETE: PhraseKey = PhraseKey("order_status_accessibility_progress_incomplete")
    val ORDER_STATUS_ACCESSIBILITY_PROGRESS_DESCRIPTION: PhraseKey = PhraseKey("order_status_accessibility_progress_description")
    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_MEAL_LABEL: PhraseKey = PhraseKey("order_productlist_product_accessibility_meal_label")
    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_HINT_LABEL: PhraseKey = PhraseKey("order_productlist_product_accessibility_hint_label")
    val ORDER_PRICE_ACCESSIBILITY_LABEL: PhraseKey = PhraseKey("order_price_accessibility_label")
    /**
     * These three fee keys are independent. ORDER_PRODUCT_SUGAR_LEVY uses the "order_product_"
     * prefix, while the bottle keys use "order_productlist_", so the prefixes are not
     * interchangeable.
     */
    val ORDER_PRODUCT_SUGAR_LEVY: PhraseKey = PhraseKey("order_product_sugar_levy")
    val ORDER_PRODUCTLIST_BOTTLE_FEE: PhraseKey = PhraseKey("order_productlist_bottle_fee")
    val ORDER_PRODUCTLIST_BOTTLE_DEPOSIT: PhraseKey = PhraseKey("order_productlist_bottle_deposit")
}
