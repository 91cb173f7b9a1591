package com.ralnotra.core

// Holds phrase key constants for order, payment, restaurant finder, scanner and shared text.
object PhraseKeys {
    // region ORDER
    val orderLocationBottomSheetTitle = PhraseKey(
        key = "order_location_bottom_sheet_title"
    )

    /**
     * Like every val in this object, this one is built once, on first access to PhraseKeys. The
     * JVM class initializer then runs all the PhraseKey constructors in declaration order, and
     * later reads return those same instances. The key is a plain string literal, so a misspelt
     * key still compiles everywhere the property is used, and nothing at build time checks it.
     */
    val orderLocationBottomSheetPickupTitle = PhraseKey(
        key = "order_location_bottom_sheet_pickup_title"
    )

    /**
     * Property names here mix camelCase and upper snake case with no pattern. The case of a name
     * says nothing about its key, which is always lowercase. Search by the key string, not the
     * property name.
     */
    val orderLocationListHeader = PhraseKey(
        key = "order_location_list_header"
    )

    val orderLocationListLimitedRestaurantTitle = PhraseKey(
        key = "order_location_list_limited_restaurant_title"
    )

    val orderLocationListLimitedRestaurantDescription = PhraseKey(
        key = "order_location_list_limited_restaurant_description"
    )

    val orderLocationSearchAreaButtonText = PhraseKey(
        key = "order_location_search_area_button_text"
    )

    val orderLocationCallButton = PhraseKey(
        key = "order_location_call_button"
    )

    val orderLocationCallButtonAccessibilityLabel = PhraseKey(
        key = "order_location_call_button_accessibility_label"
    )

    val orderLocationEmptyRestaurantFilterResultMessage = PhraseKey(
        key = "order_location_empty_restaurant_filter_result_message"
    )

    val orderLocationEmptyRestaurantFilterResultButtonText = PhraseKey(
        key = "order_location_empty_restaurant_filter_result_button_text"
    )

    val orderLocationChannelTogglePickupText = PhraseKey(
        key = "order_location_channel_toggle_pickup_text"
    )

    val orderLocationChannelToggleDeliveryText = PhraseKey(
        key = "order_location_channel_toggle_delivery_text"
    )

    /**
     * This key and the next one spell "orderwall" as one word. The later
     * orderOrderwallRecentOrdersSubtitle and all the orderOrderWall keys spell it "order_wall". A
     * search on either spelling misses the other group.
     */
    val orderOrderwallDeliverySingleEstimate = PhraseKey(
        key = "order_orderwall_delivery_single_estimate"
    )

    val orderOrderwallOngoingOrdersOrderNumber = PhraseKey(
        key = "order_orderwall_ongoing_orders_order_number"
    )

    /**
     * This key and the next two put a dot after "order". Every other key in the object joins its
     * words with underscores only. Keep the dot when editing these three. A search for
     * "order_start_order_location" will not find them.
     */
    val ORDER_START_ORDER_LOCATION_SETTINGS_TITLE = PhraseKey(
        key = "order.start_order_location_settings_title"
    )

    val ORDER_START_ORDER_LOCATION_SETTINGS_MESSAGE = PhraseKey(
        key = "order.start_order_location_settings_message"
    )

    val ORDER_START_ORDER_LOCATION_SETTINGS_PRIMARY_BUTTON = PhraseKey(
        key = "order.start_order_location_settings_primary_button"
    )

    /**
     * This key is separate from orderOrderWallHeroLoggedinTitle, whose string is
     * "order_order_wall_hero_loggedin_title". Editing one leaves the other unchanged.
     */
    val ORDER_START_ORDER_HERO_LOGGEDIN_TITLE = PhraseKey(
        key = "order_start_order_hero_loggedin_title"
    )

    val ORDER_START_ORDER_BUTTON_ENABLE_LOCATION = PhraseKey(
        key = "order_start_order_button_enable_location"
    )

    val ORDER_START_ORDER_HEADER_TITLE = PhraseKey(
        key = "order_start_order_header_title"
    )

    val ORDER_START_ORDER_HEADER_SUBTITLE = PhraseKey(
        key = "order_start_order_header_subtitle"
    )

    val ORDER_START_ORDER_BUTTON_PRIMARY = PhraseKey(
        key = "order_start_order_button_primary"
    )

    /**
     * Only curbside and drive thru get a single key each. Table service and front counter each
     * have a plain, a _single and a _family key. Counter has only a _family key. Adding a variant
     * means adding a new property with its own string.
     */
    val ORDER_SELECT_POD_CURBSIDE = PhraseKey(
        key = "order_select_pod_curbside"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE_SINGLE = PhraseKey(
        key = "order_select_pod_table_service_single"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE_FAMILY = PhraseKey(
        key = "order_select_pod_table_service_family"
    )

    val ORDER_SELECT_POD_TABLE_SERVICE = PhraseKey(
        key = "order_select_pod_table_service"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER_FAMILY = PhraseKey(
        key = "order_select_pod_front_counter_family"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER_SINGLE = PhraseKey(
        key = "order_select_pod_front_counter_single"
    )

    val ORDER_SELECT_POD_FRONT_COUNTER = PhraseKey(
        key = "order_select_pod_front_counter"
    )

    val ORDER_SELECT_POD_COUNTER_FAMILY = PhraseKey(
        key = "order_select_pod_counter_family"
    )

    val ORDER_SELECT_POD_DRIVE_THRU = PhraseKey(
        key = "order_select_pod_drive_thru"
    )

    /**
     * These scanner keys sit inside the ORDER region even though their strings carry a scanner_
     * prefix. The same holds for the partners, rewards and secondary workspace keys below. Region
     * markers are editor folding comments only, so moving a property between regions changes
     * nothing at runtime.
     */
    val SCANNER_ACCESSIBILITY_FLASH_OFF_LABEL = PhraseKey(
        key = "scanner_accessibility_flash_off_label"
    )

    val SCANNER_ACCESSIBILITY_FLASH_ON_LABEL = PhraseKey(
        key = "scanner_accessibility_flash_on_label"
    )

    val SCANNER_QRCODE_POSITION_TOOLTIP = PhraseKey(
        key = "scanner_qrcode_position_tooltip"
    )

    val SCANNER_MANUAL_INPUT_LABEL = PhraseKey(
        key = "scanner_manual_input_label"
    )

    val SCANNER_DEFAULT_ALERT_TITLE = PhraseKey(
        key = "scanner_default_alert_title"
    )

    val SCANNER_DEFAULT_ALERT_DESCRIPTION = PhraseKey(
        key = "scanner_default_alert_description"
    )

    val SCANNER_NO_CAMERA_ACCESS_TITLE = PhraseKey(
        key = "scanner_no_camera_access_title"
    )

    val SCANNER_NO_CAMERA_ACCESS_DESCRIPTION = PhraseKey(
        key = "scanner_no_camera_access_description"
    )

    val SCANNER_NO_CAMERA_ACCESS_OPEN_SETTINGS = PhraseKey(
        key = "scanner_no_camera_access_open_settings"
    )

    val SCANNER_INCORRECT_TABLE_TITLE = PhraseKey(
        key = "scanner_incorrect_table_title"
    )

    val SCANNER_INCORRECT_TABLE_DESC = PhraseKey(
        key = "scanner_incorrect_table_desc"
    )

    val SCANNER_CHANGE_LOCATION = PhraseKey(
        key = "scanner_change_location"
    )

    /**
     * The property name says "Orderwall", but the key says "order_wall". It belongs with the
     * orderOrderWall group below, not with the two "orderwall" keys above.
     */
    val orderOrderwallRecentOrdersSubtitle = PhraseKey(
        key = "order_order_wall_recent_orders_subtitle"
    )

    /**
     * Each partner has its own details key, named for that partner. A new partner needs a new
     * property, because nothing derives these strings.
     */
    val partnersGoogleAdsDetails = PhraseKey(
        key = "partners_google_ads_details"
    )

    val partnersKochavaDetails = PhraseKey(
        key = "partners_kochava_details"
    )

    val REWARDS_SCREEN_RESTAURANT_NO_OPT_IN = PhraseKey(
        key = "rewards_screen_restaurant_no_opt_in"
    )

    val REWARDS_SCREEN_NO_RESTAURANT_SELECTED = PhraseKey(
        key = "rewards_screen_no_restaurant_selected"
    )

    val REWARDS_SCREEN_CHOOSE_RESTAURANT_BUTTON = PhraseKey(
        key = "rewards_screen_choose_restaurant_button"
    )

    val SECONDARY_WORKSPACE_PREVENTION_TITLE = PhraseKey(
        key = "secondary_workspace_prevention_title"
    )

    val SECONDARY_WORKSPACE_PREVENTION_DESCRIPTION = PhraseKey(
        key = "secondary_workspace_prevention_description"
    )

    /**
     * The keys from here to orderOrderWallProfileButtonContentDescription all begin with
     * "order_order_wall_". The doubled "order" is part of the string and must stay when a key is
     * edited.
     */
    val orderOrderWallInformationAllergies = PhraseKey(
        key = "order_order_wall_information_allergies"
    )

    val orderOrderWallInformationPickup = PhraseKey(
        key = "order_order_wall_information_pickup"
    )

    val orderOrderWallInformationCalories = PhraseKey(
        key = "order_order_wall_information_calories"
    )

    val orderOrderWallHeroLoginTitle = PhraseKey(
        key = "order_order_wall_hero_login_title"
    )

    val orderOrderWallHeroLoginButtonPrimary = PhraseKey(
        key = "order_order_wall_hero_login_button_primary"
    )

    val orderOrderWallHeroLoggedinTitle = PhraseKey(
        key = "order_order_wall_hero_loggedin_title"
    )

    val orderOrderWallHeroLoggedinButtonPrimary = PhraseKey(
        key = "order_order_wall_hero_loggedin_button_primary"
    )

    val orderOrderWallExploreMenuSubtitle = PhraseKey(
        key = "order_order_wall_explore_menu_subtitle"
    )

    val orderOrderWallOrderAheadSubtitle = PhraseKey(
        key = "order_order_wall_order_ahead_subtitle"
    )

    val orderOrderWallOrderAheadButtonPrimary = PhraseKey(
        key = "order_order_wall_order_ahead_button_primary"
    )

    val orderOrderWallMenuSelectorSubtitle = PhraseKey(
        key = "order_order_wall_menu_selector_subtitle"
    )

    val orderOrderWallMenuSelectorButtonPrimary = PhraseKey(
        key = "order_order_wall_menu_selector_button_primary"
    )

    val orderOrderWallMenuServingUntil = PhraseKey(
        key = "order_order_wall_menu_serving_until"
    )

    val orderOrderWallRecentOrdersViewAllButton = PhraseKey(
        key = "order_order_wall_recent_orders_view_all_button"
    )

    val orderOrderWallHeader = PhraseKey(
        key = "order_order_wall_header"
    )

    val orderOrderWallClosingSoonBanner = PhraseKey(
        key = "order_order_wall_closing_soon_banner"
    )

    val orderOrderWallProfileButtonContentDescription = PhraseKey(
        key = "order_order_wall_profile_button_content_description"
    )

    /**
     * Table service and curbside each get the same set of suffixes: _field_label,
     * _field_placeholder, _title, _toolbar_header, _description and _error. Table service also has
     * _single_description and _family_description, matching its _single and _family pod keys.
     */
    val orderPickupMethodTableServiceFieldLabel = PhraseKey(
        key = "order_pickup_method_table_service_field_label"
    )

    val orderPickupMethodTableServiceFieldPlaceholder = PhraseKey(
        key = "order_pickup_method_table_service_field_placeholder"
    )

    val orderPickupMethodTableServiceTitle = PhraseKey(
        key = "order_pickup_method_table_service_title"
    )

    val orderPickupMethodTableServiceToolbarHeader = PhraseKey(
        key = "order_pickup_method_table_service_toolbar_header"
    )

    val orderPickupMethodTableServiceSingleDescription = PhraseKey(
        key = "order_pickup_method_table_service_single_description"
    )

    val orderPickupMethodTableServiceFamilyDescription = PhraseKey(
        key = "order_pickup_method_table_service_family_description"
    )

    val orderPickupMethodTableServiceDescription = PhraseKey(
        key = "order_pickup_method_table_service_description"
    )

    val orderPickupMethodTableServiceError = PhraseKey(
        key = "order_pickup_method_table_service_error"
    )

    val orderPickupMethodCurbsideFieldLabel = PhraseKey(
        key = "order_pickup_method_curbside_field_label"
    )

    val orderPickupMethodCurbsideFieldPlaceholder = PhraseKey(
        key = "order_pickup_method_curbside_field_placeholder"
    )

    val orderPickupMethodCurbsideTitle = PhraseKey(
        key = "order_pickup_method_curbside_title"
    )

    val orderPickupMethodCurbsideToolbarHeader = PhraseKey(
        key = "order_pickup_method_curbside_toolbar_header"
    )

    val orderPickupMethodCurbsideDescription = PhraseKey(
        key = "order_pickup_method_curbside_description"
    )

    val orderPickupMethodCurbsideError = PhraseKey(
        key = "order_pickup_method_curbside_error"
    )

    val ORDER_WALL_TUTORIAL_SCREEN_TITLE = PhraseKey(
        key = "order_wall_tutorial_screen_title"
    )

    val ORDER_WALL_TUTORIAL_FAST_REORDERING_TITLE = PhraseKey(
        key = "order_wall_tutorial_fast_reordering_title"
    )

    val ORDER_WALL_TUTORIAL_FAST_REORDERING_DESCRIPTION = PhraseKey(
        key = "order_wall_tutorial_fast_reordering_description"
    )

    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_TITLE = PhraseKey(
        key = "order_wall_tutorial_choose_pickup_title"
    )

    val ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_DESCRIPTION = PhraseKey(
        key = "order_wall_tutorial_choose_pickup_description"
    )

    val orderWallTutorialYourWayTitle = PhraseKey(
        key = "order_wall_tutorial_your_way_title"
    )

    val ORDER_WALL_TUTORIAL_YOUR_WAY_DESCRIPTION = PhraseKey(
        key = "order_wall_tutorial_your_way_description"
    )

    val ORDER_STATUS_TRACKER_TITLE = PhraseKey(
        key = "order_status_tracker_title"
    )

    val ORDER_STATUS_TRACKER_ORDER_RECEIVED_LABEL = PhraseKey(
        key = "order_status_tracker_order_received_label"
    )

    val ORDER_STATUS_TRACKER_ORDER_PREPARING_LABEL = PhraseKey(
        key = "order_status_tracker_order_preparing_label"
    )

    val ORDER_STATUS_TRACKER_ORDER_READY_LABEL = PhraseKey(
        key = "order_status_tracker_order_ready_label"
    )

    val orderCheckoutFooterPrice = PhraseKey(
        key = "order_checkout_footer_price"
    )

    val orderCheckoutFooterCheckoutButton = PhraseKey(
        key = "order_checkout_footer_checkout_button"
    )

    val ORDER_CHECKOUT_PRICE_LABEL = PhraseKey(
        key = "order_checkout_price_label"
    )

    val orderCheckoutPriceDetailsHeader = PhraseKey(
        key = "order_checkout_price_details_header"
    )

    val orderCheckoutPriceDetailsVoucherSave = PhraseKey(
        key = "order_checkout_price_details_voucher_save"
    )

    val orderCheckoutPriceDetailsTotal = PhraseKey(
        key = "order_checkout_price_details_total"
    )

    val orderCheckoutPriceDetailsSubtotal = PhraseKey(
        key = "order_checkout_price_details_subtotal"
    )

    val orderCheckoutPriceDetailsPoints = PhraseKey(
        key = "order_checkout_price_details_points"
    )

    val orderCheckoutPriceDetailsTax = PhraseKey(
        key = "order_checkout_price_details_tax"
    )

    val orderCheckoutPriceDetailsExemptTax = PhraseKey(
        key = "order_checkout_price_details_exempt_tax"
    )

    /**
     * The loading text and the slide-to-pay text are separate keys. The second repeats
     * "slide_to_pay" in its string, and that repeat must be kept when the key is edited.
     */
    val orderCheckoutSlideToPayWhileLoading = PhraseKey(
        key = "order_checkout_slide_to_pay_while_loading"
    )

    val orderCheckoutSlideToPaySlideToPayText = PhraseKey(
        key = "order_checkout_slide_to_pay_slide_to_pay_text"
    )

    val orderCheckoutPromoSectionHeader = PhraseKey(
        key = "order_checkout_promo_section_header"
    )

    val orderCheckoutPromoSectionTextFieldLabel = PhraseKey(
        key = "order_checkout_promo_section_text_field_label"
    )

    val orderCheckoutPromoSectionApply = PhraseKey(
        key = "order_checkout_promo_section_apply"
    )

    val orderCheckoutPromoSectionRemove = PhraseKey(
        key = "order_checkout_promo_section_remove"
    )

    /**
     * Each invalid input type has its own toast key: promo, receipt and voucher. Points and mcp
     * have toast keys of their own too.
     */
    val orderCheckoutVoucherToastInvalidPromo = PhraseKey(
        key = "order_checkout_voucher_toast_invalid_promo"
    )

    val orderCheckoutVoucherToastInvalidReceipt = PhraseKey(
        key = "order_checkout_voucher_toast_invalid_receipt"
    )

    val orderCheckoutVoucherToastInvalidVoucher = PhraseKey(
        key = "order_checkout_voucher_toast_invalid_voucher"
    )

    val orderCheckoutVoucherToastPoints = PhraseKey(
        key = "order_checkout_voucher_toast_points"
    )

    val orderCheckoutVoucherToastMcp = PhraseKey(
        key = "order_checkout_voucher_toast_mcp"
    )

    val orderCheckoutVoucherAccessibilityApplied = PhraseKey(
        key = "order_checkout_voucher_accessibility_applied"
    )

    val orderPdpPackagingInformation = PhraseKey(
        key = "order_pdp_packaging_information"
    )

    val ORDER_PRODUCTLIST_MEAL = PhraseKey(
        key = "order_productlist_meal"
    )

    val ORDER_PRODUCTLIST_MEAL_AVAILABLE = PhraseKey(
        key = "order_productlist_meal_available"
    )

    val ORDER_PRODUCTLIST_BOTTLE_DEPOSIT = PhraseKey(
        key = "order_productlist_bottle_deposit"
    )

    val ORDER_PRODUCTLIST_BOTTLE_FEE = PhraseKey(
        key = "order_productlist_bottle_fee"
    )

    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_MEAL_LABEL = PhraseKey(
        key = "order_productlist_product_accessibility_meal_label"
    )

    val ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_HINT_LABEL = PhraseKey(
        key = "order_productlist_product_accessibility_hint_label"
    )

    val ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE = PhraseKey(
        key = "order_productlist_product_unavailable"
    )

    val ORDER_PRODUCT_SUGAR_LEVY = PhraseKey(
        key = "order_product_sugar_levy"
    )

    val ORDER_PRICE_ACCESSIBILITY_LABEL = PhraseKey(
        key = "order_price_accessibility_label"
    )

    val ORDER_CONFIGURATION_ACTION_OPTIONS_TITLE = PhraseKey(
        key = "order_configuration_action_options_title"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_TITLE = PhraseKey(
        key = "order_configuration_action_modify_title"
    )

    val ORDER_CONFIGURATION_ACTION_OPTIONS_CLEAR = PhraseKey(
        key = "order_configuration_action_options_clear"
    )

    val ORDER_CONFIGURATION_ACTION_OPTIONS_CANCEL = PhraseKey(
        key = "order_configuration_action_options_cancel"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_EXIT = PhraseKey(
        key = "order_configuration_action_modify_exit"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_SAVE = PhraseKey(
        key = "order_configuration_action_modify_save"
    )

    val ORDER_CONFIGURATION_ACTION_MODIFY_CANCEL = PhraseKey(
        key = "order_configuration_action_modify_cancel"
    )

    val orderConfigurationBackNavigationDialogCancel = PhraseKey(
        key = "order_configuration_back_navigation_dialog_cancel"
    )

    val orderConfigurationBackNavigationDialogConfirm = PhraseKey(
        key = "order_configuration_back_navigation_dialog_confirm"
    )

    val ORDER_TABLE_SERVICE_UNAVAILABLE = PhraseKey(
        key = "order_table_service_unavailable"
    )

    val ORDER_PACKAGING_OPTIONS_BANNER_TITLE = PhraseKey(
        key = "order_packaging_options_banner_title"
    )

    val ORDER_PACKAGING_OPTIONS_BANNER_MODIFY = PhraseKey(
        key = "order_packaging_options_banner_modify"
    )

    val ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE = PhraseKey(
        key = "order_packaging_selection_navigation_title"
    )

    val ORDER_PACKAGING_SELECTION_REUSABLE_TITLE = PhraseKey(
        key = "order_packaging_selection_reusable_title"
    )

    val ORDER_PACKAGING_REUSABLE_DEPOSIT = PhraseKey(
        key = "order_packaging_reusable_deposit"
    )

    val ORDER_PACKAGING_SELECTION_INFORMATION_TITLE = PhraseKey(
        key = "order_packaging_selection_information_title"
    )

    val ORDER_PACKAGING_SELECTION_PERSONAL_TITLE = PhraseKey(
        key = "order_packaging_selection_personal_title"
    )

    val ORDER_PACKAGING_SELECTION_SINGLE_USE_TITLE = PhraseKey(
        key = "order_packaging_selection_single_use_title"
    )

    val ORDER_PACKAGING_SELECTION_INFORMATION_REUSABLE = PhraseKey(
        key = "order_packaging_selection_information_reusable"
    )

    val ORDER_PACKAGING_FEE = PhraseKey(
        key = "order_packaging_fee"
    )

    val orderDepartmentGridDepartmentGridTitle = PhraseKey(
        key = "order_department_grid_department_grid_title"
    )

    val orderDepartmentGridDepartmentGridSubtitle = PhraseKey(
        key = "order_department_grid_department_grid_subtitle"
    )

    val ORDER_STATUS_TRACKER_VIEW_ORDER_DETAILS_BUTTON = PhraseKey(
        key = "order_status_tracker_view_order_details_button"
    )

    /**
     * There are two table service tracker keys. One is plain, and one ends in _with_location.
     * Editing one does not affect the other.
     */
    val orderFulfillmentTrackerTableService = PhraseKey(
        key = "order_fulfillment_tracker_table_service"
    )

    val orderFulfillmentTrackerTableServiceWithLocation = PhraseKey(
        key = "order_fulfillment_tracker_table_service_with_location"
    )

    val orderFulfillmentTrackerWalkUpWindow = PhraseKey(
        key = "order_fulfillment_tracker_walk_up_window"
    )

    val ORDER_STATUS_TRACKER_GO_TO_RESTAURANT_TITLE = PhraseKey(
        key = "order_status_tracker_go_to_restaurant_title"
    )

    val ORDER_STATUS_TRACKER_IM_ALREADY_HERE = PhraseKey(
        key = "order_status_tracker_im_already_here"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_TABLE_SERVICE_SPOT_ENTERED = PhraseKey(
        key = "order_status_tracker_on_premise_table_service_spot_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_CURBSIDE_SPOT_ENTERED = PhraseKey(
        key = "order_status_tracker_on_premise_curbside_spot_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_FRONT_COUNTER_CODE_ENTERED = PhraseKey(
        key = "order_status_tracker_on_premise_front_counter_code_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_DRIVE_THRU_CODE_ENTERED = PhraseKey(
        key = "order_status_tracker_on_premise_drive_thru_code_entered"
    )

    val ORDER_STATUS_TRACKER_ON_PREMISE_WALK_UP_CODE_ENTERED = PhraseKey(
        key = "order_status_tracker_on_premise_walk_up_code_entered"
    )

    /**
     * The property name includes "TRACKER", but the key string does not. It begins
     * "order_status_accessibility_". The next three properties follow the same pattern.
     */
    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION = PhraseKey(
        key = "order_status_accessibility_progress_description"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_ACTIVE = PhraseKey(
        key = "order_status_accessibility_progress_active"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_COMPLETED = PhraseKey(
        key = "order_status_accessibility_progress_completed"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_INCOMPLETE = PhraseKey(
        key = "order_status_accessibility_progress_incomplete"
    )

    /**
     * This property name describes a table-service progress description. Its key, though, is
     * "order_status_tracker_enter_table_number". The curbside property below pairs with
     * "order_status_tracker_enter_curbside_number" in the same way.
     */
    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION_TABLE_SERVICE = PhraseKey(
        key = "order_status_tracker_enter_table_number"
    )

    val ORDER_STATUS_TRACKER_ACCESSIBILITY_PROGRESS_DESCRIPTION_CURBSIDE = PhraseKey(
        key = "order_status_tracker_enter_curbside_number"
    )

    val orderCheckoutScannedCouponInvalidBody = PhraseKey(
        key = "order_checkout_scanned_coupon_invalid_body"
    )

    val orderCheckoutScannedCouponInvalidSnackbarText = PhraseKey(
        key = "order_checkout_scanned_coupon_invalid_snackbar_text"
    )

    val orderCheckoutRestaurantClosedSnackbarText = PhraseKey(
        key = "order_checkout_restaurant_closed_snackbar_text"
    )

    val orderCheckoutRestaurantNotFoundSnackbarText = PhraseKey(
        key = "order_checkout_restaurant_not_found_snackbar_text"
    )

    val orderCheckoutRestaurantUnavailableSubtitle = PhraseKey(
        key = "order_checkout_restaurant_unavailable_subtitle"
    )

    val orderCheckoutRestaurantCloseDescription = PhraseKey(
        key = "order_checkout_restaurant_close_description"
    )

    val orderCheckoutDeliveryRestaurantCloseDescription = PhraseKey(
        key = "order_checkout_delivery_restaurant_close_description"
    )

    val orderCheckoutDeliveryRestaurantClosedPopupBody = PhraseKey(
        key = "order_checkout_delivery_restaurant_closed_popup_body"
    )

    val orderCheckoutDeliveryChangeAddressButton = PhraseKey(
        key = "order_checkout_delivery_change_address_button"
    )

    val orderCheckoutVouchersLabel = PhraseKey(
        key = "order_checkout_vouchers_label"
    )

    val ORDER_CHECKOUT_RECEIPT_VOUCHER_TYPE = PhraseKey(
        key = "order_checkout_receipt_voucher_type"
    )

    val ORDER_BULK_CONFIG_ACCESSIBILITY_RESET = PhraseKey(
        key = "order_bulk_config_accessibility_reset"
    )

    /**
     * The short and long calorie declarations are two independent keys. Nothing here links them.
     */
    val ORDER_CALORIE_UNITS_DECLARATION_SHORT = PhraseKey(
        key = "order_calorie_units_declaration_short"
    )

    val ORDER_CALORIE_UNITS_DECLARATION_LONG = PhraseKey(
        key = "order_calorie_units_declaration_long"
    )

    val orderDynamicBannerAnimationPlusTagSubtitle = PhraseKey(
        key = "order_dynamic_banner_animation_plus_tag_subtitle"
    )

    val orderDynamicBannerAnimationPlusTagBodyTitle = PhraseKey(
        key = "order_dynamic_banner_animation_plus_tag_body_title"
    )

    /**
     * This is the last key in the ORDER region. The keys after it begin with payment_methods_,
     * payments_, registration_, partner_information_, restaurant_ and shared_.
     */
    val ORDER_DYNAMIC_BURGER_BANNER_LOADING_DESCRIPTION = PhraseKey(
        key = "order_dynamic_burger_banner_loading_description"
    )
    // endregion

    // region PAYMENTS
    // region PAYMENT METHODS
    val paymentMethodsMidtransButton = PhraseKey(
        key = "payment_methods_midtrans_button"
    )

    /**
     * The payment method keys use the prefix "payment_methods_". The invoice method keys below use
     * "payments_invoice_method_", with a plural "payments". A single prefix search will not find
     * both groups.
     */
    val paymentMethodsRalvolixButton = PhraseKey(
        key = "payment_methods_ralvolix_button"
    )

    val paymentMethodsKcpButton = PhraseKey(
        key = "payment_methods_kcp_button"
    )

    val paymentMethodsCashPaymentTitle = PhraseKey(
        key = "payment_methods_cash_payment_title"
    )

    val paymentMethodsCardPaymentTitle = PhraseKey(
        key = "payment_methods_card_payment_title"
    )

    val PAYMENT_METHODS_ADD_PAYMENT_BUTTON = PhraseKey(
        key = "payment_methods_add_payment_button"
    )
    // endregion

    // region INVOICE METHOD
    val paymentsInvoiceMethodTitle = PhraseKey(
        key = "payments_invoice_method_title"
    )

    val paymentsInvoiceMethodToggleDescription = PhraseKey(
        key = "payments_invoice_method_toggle_description"
    )

    val paymentsInvoiceMethodNoInvoice = PhraseKey(
        key = "payments_invoice_method_no_invoice"
    )

    val paymentsInvoiceMethodDonation = PhraseKey(
        key = "payments_invoice_method_donation"
    )

    /**
     * Four invoice options each come with a paired _rule key: donation, mobile phone barcode,
     * citizen certification carrier code and government uniform invoice code. When one of these
     * options is added or renamed, its rule key needs the same change.
     */
    val paymentsInvoiceMethodDonationRule = PhraseKey(
        key = "payments_invoice_method_donation_rule"
    )

    val paymentsInvoiceMethodMobilePhoneBarcode = PhraseKey(
        key = "payments_invoice_method_mobile_phone_barcode"
    )

    val paymentsInvoiceMethodMobilePhoneBarcodeRule = PhraseKey(
        key = "payments_invoice_method_mobile_phone_barcode_rule"
    )

    val paymentsInvoiceMethodCitizenCertificationCarrierCode = PhraseKey(
        key = "payments_invoice_method_citizen_certification_carrier_code"
    )

    val paymentsInvoiceMethodCitizenCertificationCarrierCodeRule = PhraseKey(
        key = "payments_invoice_method_citizen_certification_carrier_code_rule"
    )

    val paymentsInvoiceMethodGovernmentUniformInvoiceCode = PhraseKey(
        key = "payments_invoice_method_government_uniform_invoice_code"
    )

    val paymentsInvoiceMethodGovernmentUniformInvoiceCodeRule = PhraseKey(
        key = "payments_invoice_method_government_uniform_invoice_code_rule"
    )

    val paymentsInvoiceMethodAdvancedOptions = PhraseKey(
        key = "payments_invoice_method_advanced_options"
    )

    /**
     * The "default no invoice" key is a different string from paymentsInvoiceMethodNoInvoice
     * above. Both exist side by side.
     */
    val paymentsInvoiceMethodDefaultNoInvoice = PhraseKey(
        key = "payments_invoice_method_default_no_invoice"
    )

    val paymentsInvoiceMethodDonationDescription = PhraseKey(
        key = "payments_invoice_method_donation_description"
    )

    val paymentsInvoiceMethodSelectedMethodAccessibilityLabel = PhraseKey(
        key = "payments_invoice_method_selected_method_accessibility_label"
    )

    val paymentsInvoiceMethodOptional = PhraseKey(
        key = "payments_invoice_method_optional"
    )

    val paymentsInvoiceMethodRequired = PhraseKey(
        key = "payments_invoice_method_required"
    )

    val paymentsInvoiceMethodNoCarrierCode = PhraseKey(
        key = "payments_invoice_method_no_carrier_code"
    )

    val paymentsInvoiceMethodHeader = PhraseKey(
        key = "payments_invoice_method_header"
    )

    val paymentsInvoiceMethodWithAdvancedMethodHeader = PhraseKey(
        key = "payments_invoice_method_with_advanced_method_header"
    )

    val paymentsInvoiceMethodCarrierCode = PhraseKey(
        key = "payments_invoice_method_carrier_code"
    )

    /**
     * Input errors and banner errors use separate keys. A change to one wording leaves the other
     * as it is.
     */
    val paymentsInvoiceMethodInputErrorMessage = PhraseKey(
        key = "payments_invoice_method_input_error_message"
    )

    val paymentsInvoiceMethodBannerErrorMessage = PhraseKey(
        key = "payments_invoice_method_banner_error_message"
    )

    // endregion

    // endregion

    // region REGISTRATION
    val registrationTermsCheckboxLabel = PhraseKey(
        key = "registration_terms_checkbox_label"
    )

    /**
     * Each registration checkbox has a _label key and an _error key. The terms checkbox and the
     * age verification checkbox follow the same pattern.
     */
    val registrationTermsCheckboxError = PhraseKey(
        key = "registration_terms_checkbox_error"
    )

    val registrationAgeVerificationCheckboxLabel = PhraseKey(
        key = "registration_age_verification_checkbox_label"
    )

    val registrationAgeVerificationCheckboxError = PhraseKey(
        key = "registration_age_verification_checkbox_error"
    )

    // endregion

    // region PARTNER INFORMATION
    val partnerInformationHeadline = PhraseKey(
        key = "partner_information_headline"
    )

    val partnerInformationSupportText = PhraseKey(
        key = "partner_information_support_text"
    )

    val partnerInformationLinkText = PhraseKey(
        key = "partner_information_link_text"
    )
    // endregion

    // region RESTAURANT FINDER
    val RESTAURANT_FINDER_MAP_TITLE = PhraseKey(
        key = "restaurant_finder_map_title"
    )

    val RESTAURANT_FINDER_SEARCH_HEADER = PhraseKey(
        key = "restaurant_finder_search_header"
    )

    /**
     * There are two opens-time keys. One is plain, and one ends in _with_date. Both are kept as
     * distinct strings.
     */
    val RESTAURANT_FINDER_MAP_OPENS_TIME = PhraseKey(
        key = "restaurant_finder_map_opens_time"
    )

    val RESTAURANT_FINDER_MAP_OPENS_TIME_WITH_DATE = PhraseKey(
        key = "restaurant_finder_map_opens_time_with_date"
    )

    val RESTAURANT_FINDER_MAP_IS_CLOSING_SOON_TEXT = PhraseKey(
        key = "restaurant_finder_map_is_closing_soon_text"
    )

    val RESTAURANT_FINDER_MAP_MOP_NOT_SUPPORTED = PhraseKey(
        key = "restaurant_finder_map_mop_not_supported"
    )

    val RESTAURANT_FINDER_MAP_PIN_ACCESSIBILITY_LABEL = PhraseKey(
        key = "restaurant_finder_map_pin_accessibility_label"
    )

    val restaurantFinderMapPinMopUnavailableAccessibilityLabel = PhraseKey(
        key = "restaurant_finder_map_pin_mop_unavailable_accessibility_label"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE = PhraseKey(
        key = "restaurant_finder_map_location_request_title"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE = PhraseKey(
        key = "restaurant_finder_map_location_request_message"
    )

    val RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON = PhraseKey(
        key = "restaurant_finder_map_location_request_settings_button"
    )

    val RESTAURANT_FINDER_MAP_IS_OPEN_TEXT = PhraseKey(
        key = "restaurant_finder_map_is_open_text"
    )

    /**
     * The open text is an upper snake case property and this closed text is camelCase. Their key
     * strings still share the "restaurant_finder_map_is_" prefix.
     */
    val restaurantFinderMapIsClosedText = PhraseKey(
        key = "restaurant_finder_map_is_closed_text"
    )

    /**
     * Both the map empty state and the search "no restaurants" keys (further below) describe an
     * empty result. They are separate strings, so changing one does not change the other.
     */
    val restaurantFinderMapEmptyStateTitle = PhraseKey(
        key = "restaurant_finder_map_empty_state_title"
    )

    val restaurantFinderMapEmptyStateDescription = PhraseKey(
        key = "restaurant_finder_map_empty_state_description"
    )

    /**
     * This key has no "finder_map" in its string. restaurantFinderMapGetDirectionButton below is a
     * separate key with its own accessibility label. Neither one stands in for the other.
     */
    val RESTAURANT_GET_DIRECTIONS = PhraseKey(
        key = "restaurant_get_directions"
    )

    val RESTAURANT_FINDER_MAP_ORDER_HERE_BUTTON = PhraseKey(
        key = "restaurant_finder_map_order_here_button"
    )

    val RESTAURANT_FINDER_MAP_VIEW_DETAILS_TEXT = PhraseKey(
        key = "restaurant_finder_map_view_details_text"
    )

    val RESTAURANT_FINDER_MAP_SELECT_RESTAURANT_BUTTON = PhraseKey(
        key = "restaurant_finder_map_select_restaurant_button"
    )

    /**
     * The always-open key sits apart from the open and closed texts above. It does not share their
     * "is_" prefix.
     */
    val RESTAURANT_FINDER_MAP_ALWAYS_OPEN = PhraseKey(
        key = "restaurant_finder_map_always_open"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_VIEW_DETAILS_TEXT = PhraseKey(
        key = "restaurant_finder_search_result_item_view_details_text"
    )

    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_TITLE = PhraseKey(
        key = "restaurant_finder_search_no_restaurants_title"
    )

    val RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_DESCRIPTION = PhraseKey(
        key = "restaurant_finder_search_no_restaurants_description"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_ORDER_HERE_BUTTON = PhraseKey(
        key = "restaurant_finder_search_result_item_order_here_button"
    )

    val restaurantFinderSearchResultItemSelectRestaurantButton = PhraseKey(
        key = "restaurant_finder_search_result_item_select_restaurant_button"
    )

    val RESTAURANT_FINDER_SEARCH_RESULT_ITEM_MOP_NOT_SUPPORTED = PhraseKey(
        key = "restaurant_finder_search_result_item_mop_not_supported"
    )

    val RESTAURANT_FINDER_MAP_MY_LOCATION_ACCESSIBILITY_LABEL = PhraseKey(
        key = "restaurant_finder_map_my_location_accessibility_label"
    )

    val restaurantFinderMapLocationRecenterButtonAccessibilityText = PhraseKey(
        key = "restaurant_finder_map_location_recenter_button_accessibility_text"
    )

    /**
     * The time range has two keys, a plain one and one ending in _accessibility_label. Edit both
     * when the displayed range changes.
     */
    val RESTAURANT_FINDER_TIME_RANGE = PhraseKey(
        key = "restaurant_finder_time_range"
    )

    val RESTAURANT_FINDER_TIME_RANGE_ACCESSIBILITY_LABEL = PhraseKey(
        key = "restaurant_finder_time_range_accessibility_label"
    )

    val restaurantFinderMapGetDirectionButton = PhraseKey(
        key = "restaurant_finder_map_get_direction_button"
    )

    val restaurantFinderMapGetDirectionButtonAccessibilityLabel = PhraseKey(
        key = "restaurant_finder_map_get_direction_button_accessibility_label"
    )

    val restaurantFinderMapClusterAccessibilityLabel = PhraseKey(
        key = "restaurant_finder_map_cluster_accessibility_label"
    )

    val restaurantFinderMapClusterAccessibilityHint = PhraseKey(
        key = "restaurant_finder_map_cluster_accessibility_hint"
    )

    val restaurantFinderMapClosesTime = PhraseKey(
        key = "restaurant_finder_map_closes_time"
    )

    val restaurantFinderDetailsRemarksInfoSubheader = PhraseKey(
        key = "restaurant_finder_details_remarks_info_subheader"
    )

    val restaurantFinderDetailsOpeningHoursSubheader = PhraseKey(
        key = "restaurant_finder_details_opening_hours_subheader"
    )

    val restaurantFinderDetailsOpeningHoursScreenHeader = PhraseKey(
        key = "restaurant_finder_details_opening_hours_screen_header"
    )

    val restaurantFinderDetailsContactInfoSubheader = PhraseKey(
        key = "restaurant_finder_details_contact_info_subheader"
    )

    val restaurantFinderDetailsFacilitiesSubheader = PhraseKey(
        key = "restaurant_finder_details_facilities_subheader"
    )

    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE = PhraseKey(
        key = "restaurant_finder_no_compatible_map_found_popup_title"
    )

    val RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY = PhraseKey(
        key = "restaurant_finder_no_compatible_map_found_popup_body"
    )

    val restaurantFinderNoCompatibleMapFoundPopupCancelButton = PhraseKey(
        key = "restaurant_finder_no_compatible_map_found_popup_cancel_button"
    )

    /**
     * At 80 characters, this is the longest key string in the object. It must match exactly,
     * "platform_store" included.
     */
    val restaurantFinderNoCompatibleMapFoundPopupShowInPlatformStoreButton = PhraseKey(
        key = "restaurant_finder_no_compatible_map_found_popup_show_in_platform_store_button"
    )

    val restaurantFinderDetailsSelectRestaurantButton = PhraseKey(
        key = "restaurant_finder_details_select_restaurant_button"
    )

    val restaurantFinderDetailsOrderHereButton = PhraseKey(
        key = "restaurant_finder_details_order_here_button"
    )

    val restaurantFinderFilterTitle = PhraseKey(
        key = "restaurant_finder_filter_title"
    )

    val restaurantFinderFilterApplyButton = PhraseKey(
        key = "restaurant_finder_filter_apply_button"
    )

    val restaurantFinderFilterItemAccessibilityLabel = PhraseKey(
        key = "restaurant_finder_filter_item_accessibility_label"
    )

    val restaurantFinderFiltersAppliedAccessibilityLabel = PhraseKey(
        key = "restaurant_finder_filters_applied_accessibility_label"
    )

    val restaurantFinderLocationOutsideBoundsTitle = PhraseKey(
        key = "restaurant_finder_location_outside_bounds_title"
    )

    val restaurantFinderLocationOutsideBoundsBody = PhraseKey(
        key = "restaurant_finder_location_outside_bounds_body"
    )

    /**
     * The distance caption has one key per unit, ending in _km or _m. Each unit is a separate
     * property.
     */
    val restaurantFinderMapDistanceCaptionInKm = PhraseKey(
        key = "restaurant_finder_map_distance_caption_in_km"
    )

    val restaurantFinderMapDistanceCaptionInM = PhraseKey(
        key = "restaurant_finder_map_distance_caption_in_m"
    )
    // endregion

    // region SHARED
    val sharedContinue = PhraseKey(
        key = "shared_continue"
    )

    val sharedConfirm = PhraseKey(
        key = "shared_confirm"
    )

    /**
     * This key is independent of sharedContinue and sharedConfirm. It is the only shared key with
     * an upper snake case name apart from SHARED_ACCESSIBILITY_CHECKED.
     */
    val SHARED_ACCEPT_AND_CONTINUE = PhraseKey(
        key = "shared_accept_and_continue"
    )

    val sharedCancel = PhraseKey(
        key = "shared_cancel"
    )

    /**
     * Friday is the only weekday key defined in this object.
     */
    val sharedFriday = PhraseKey(
        key = "shared_friday"
    )

    val sharedCountry = PhraseKey(
        key = "shared_country"
    )

    /**
     * The checked and unchecked keys are a pair, but their property names use different cases.
     * Keep their strings aligned when editing either one.
     */
    val SHARED_ACCESSIBILITY_CHECKED = PhraseKey(
        key = "shared_accessibility_checked"
    )

    val sharedAccessibilityUnchecked = PhraseKey(
        key = "shared_accessibility_unchecked"
    )

    val sharedAccessibilityPushToRefresh = PhraseKey(
        key = "shared_accessibility_push_to_refresh"
    )

    val sharedAccessibilityErrorIcon = PhraseKey(
        key = "shared_accessibility_error_icon"
    )

    val sharedEnabled = PhraseKey(
        key = "shared_enabled"
    )

    val sharedDisabled = PhraseKey(
        key = "shared_disabled"
    )

    val sharedBack = PhraseKey(
        key = "shared_back"
    )

    val sharedClose = PhraseKey(
        key = "shared_close"
    )

    val sharedDone = PhraseKey(
        key = "shared_done"
    )

    val sharedClear = PhraseKey(
        key = "shared_clear"
    )
    // endregion
}
