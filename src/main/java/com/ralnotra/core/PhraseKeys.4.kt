package com.ralnotra.core

/**
 * Holds the string identifiers used to look up phrases, one PhraseKey per phrase. As an object,
 * every property is built once, the first time the object is touched, and all callers share those
 * instances. The Kotlin property name and the quoted string are independent. Renaming a property
 * is a source change only, while editing a string changes which phrase is requested.
 */
public object PhraseKeys {

    /**
     * Each key string is the snake_case form of its property name, feature prefix included.
     * Keeping that pairing for new entries lets a key be traced from either side.
     */
    val offerButtonMcdeliveryLabel: PhraseKey = PhraseKey("offer_button_mcdelivery_label")
    val offerButtonPickupLabel: PhraseKey = PhraseKey("offer_button_pickup_label")
    val offerButtonShowAllDealsLabel: PhraseKey = PhraseKey("offer_button_show_all_deals_label")
    val offerButtonShowAllLabel: PhraseKey = PhraseKey("offer_button_show_all_label")
    val offerButtonViewAllRewardsLabel: PhraseKey = PhraseKey("offer_button_view_all_rewards_label")
    val offerButtonViewPointsHistoryLabel: PhraseKey = PhraseKey("offer_button_view_points_history_label")
    val offerDealCardMcdeliveryExclusive: PhraseKey = PhraseKey("offer_deal_card_mcdelivery_exclusive")
    val offerDealCardPickupExclusive: PhraseKey = PhraseKey("offer_deal_card_pickup_exclusive")
    val offerFilteredResultsCount: PhraseKey = PhraseKey("offer_filtered_results_count")
    val offerItemLabelUnavailableDuringBreakfast: PhraseKey = PhraseKey("offer_item_label_unavailable_during_breakfast")
    val offerItemLabelUnavailableDuringDinner: PhraseKey = PhraseKey("offer_item_label_unavailable_during_dinner")
    val offerItemLabelUnavailableDuringLunch: PhraseKey = PhraseKey("offer_item_label_unavailable_during_lunch")
    val offerItemLabelUnavailableSoldOut: PhraseKey = PhraseKey("offer_item_label_unavailable_sold_out")
    val offerItemLabelUnavailableUnknown: PhraseKey = PhraseKey("offer_item_label_unavailable_unknown")
    val offerLearnMoreAllDealsLink: PhraseKey = PhraseKey("offer_learn_more_all_deals_link")
    val offerLearnMorePartnerCodesLink: PhraseKey = PhraseKey("offer_learn_more_partner_codes_link")
    val offerLearnMorePartnerRewardsLink: PhraseKey = PhraseKey("offer_learn_more_partner_rewards_link")
    val offerLearnMoreReadyToRedeem: PhraseKey = PhraseKey("offer_learn_more_ready_to_redeem")
    val offerLearnMoreYourRewardsLink: PhraseKey = PhraseKey("offer_learn_more_your_rewards_link")
    /**
     * The doubled "offer" is part of the key string itself. Shortening the property name leaves
     * the lookup unchanged, but shortening the string points at a different phrase.
     */
    val offerOfferTypeToggleDealsText: PhraseKey = PhraseKey("offer_offer_type_toggle_deals_text")
    val offerOfferTypeToggleRewardsText: PhraseKey = PhraseKey("offer_offer_type_toggle_rewards_text")
    val offerPartnerRewardsHeader: PhraseKey = PhraseKey("offer_partner_rewards_header")
    val offerPickupAtCounterCaption: PhraseKey = PhraseKey("offer_pickup_at_counter_caption")
    val offerPointsAbbreviation: PhraseKey = PhraseKey("offer_points_abbreviation")
    val offerPointsHeader: PhraseKey = PhraseKey("offer_points_header")
    /**
     * The string is distinct from the one in offerPointsHeader, so the two resolve independently
     * and one does not stand in for the other.
     */
    val offerPointsHeaderNumber: PhraseKey = PhraseKey("offer_points_header_number")
    val offerPointsToGoAbbreviation: PhraseKey = PhraseKey("offer_points_to_go_abbreviation")
    val offerReadyToUseCaption: PhraseKey = PhraseKey("offer_ready_to_use_caption")
    val offerTitleBarLabel: PhraseKey = PhraseKey("offer_title_bar_label")
    val offerYourActiveCodesDescription: PhraseKey = PhraseKey("offer_your_active_codes_description")
    val offerYourActiveCodesHeader: PhraseKey = PhraseKey("offer_your_active_codes_header")
    val offerYourRewardsHeader: PhraseKey = PhraseKey("offer_your_rewards_header")

    val onboardingActionPageAccessibility: PhraseKey = PhraseKey("onboarding_action_page_accessibility")

    val onboardingAdvertidBody: PhraseKey = PhraseKey("onboarding_advertid_body")

    val onboardingAdvertidTitle: PhraseKey = PhraseKey("onboarding_advertid_title")

    val onboardingAnalyticConsentBody: PhraseKey = PhraseKey("onboarding_analytic_consent_body")

    val onboardingAnalyticConsentTitle: PhraseKey = PhraseKey("onboarding_analytic_consent_title")

    /**
     * This pair and the pair below differ only by the underscore between "google" and "advertid",
     * so they are four distinct key strings. Swapping one spelling for the other changes which
     * phrase is requested.
     */
    val onboardingGoogleadvertidBody: PhraseKey = PhraseKey("onboarding_googleadvertid_body")

    val onboardingGoogleadvertidTitle: PhraseKey = PhraseKey("onboarding_googleadvertid_title")

    val onboardingGoogleAdvertidBody: PhraseKey = PhraseKey("onboarding_google_advertid_body")
    val onboardingGoogleAdvertidTitle: PhraseKey = PhraseKey("onboarding_google_advertid_title")

    val onboardingInfoPageAccessibility: PhraseKey = PhraseKey("onboarding_info_page_accessibility")
    val onboardingPartnersBody: PhraseKey = PhraseKey("onboarding_partners_body")
    val onboardingPartnersListButton: PhraseKey = PhraseKey("onboarding_partners_list_button")
    val onboardingPartnersTitle: PhraseKey = PhraseKey("onboarding_partners_title")
    val onboardingThirdPartyTrackingDescription: PhraseKey = PhraseKey("onboarding_third_party_tracking_description")
    val onboardingThirdPartyTrackingHeader: PhraseKey = PhraseKey("onboarding_third_party_tracking_header")

    /**
     * The type is left to inference here. The constructor call makes it PhraseKey, the same as the
     * explicitly typed entries.
     */
    val openInExternalAppLinkIconAccessibilityLabel = PhraseKey("open_in_external_app_link_icon_accessibility_label")
    val openInNavigationAppLinkIconAccessibilityLabel = PhraseKey("open_in_navigation_app_link_icon_accessibility_label")

    /**
     * The prefix is "orderwall_" with no underscore inside, so these keys do not share the
     * "order_" prefix used by the entries that follow.
     */
    val orderwallDeliverySwitchAccessibilityHint = PhraseKey("orderwall_delivery_switch_accessibility_hint")
    val orderwallDeliverySwitchAccessibilityLabel = PhraseKey("orderwall_delivery_switch_accessibility_label")

    val orderwallFeatureBannerLoyaltyHeadline = PhraseKey("orderwall_feature_banner_loyalty_headline")
    val orderwallFeatureBannerLoyaltySubtext = PhraseKey("orderwall_feature_banner_loyalty_subtext")
    val orderwallFeatureBannerNonLoyaltyHeadline = PhraseKey("orderwall_feature_banner_non_loyalty_headline")
    val orderwallFeatureBannerNonLoyaltySubtext = PhraseKey("orderwall_feature_banner_non_loyalty_subtext")

    val orderAgeRestrictedPopUpBody: PhraseKey = PhraseKey("order_age_restricted_pop_up_body")

    val orderAgeRestrictedPopUpTitle: PhraseKey = PhraseKey("order_age_restricted_pop_up_title")

    val orderAgeRestrictedProductAnnotation: PhraseKey = PhraseKey("order_age_restricted_product_annotation")

    val orderAgeRestrictedProductWarningMessage: PhraseKey = PhraseKey("order_age_restricted_product_warning_message")

    val orderAmountOfItemAccessibilityLabel: PhraseKey = PhraseKey("order_amount_of_item_accessibility_label")

    val orderBagScreenBottleFeeText: PhraseKey = PhraseKey("order_bag_screen_bottle_fee_text")

    val orderBagScreenEmptyDescription: PhraseKey = PhraseKey("order_bag_screen_empty_description")

    val orderBagScreenEmptyTitle: PhraseKey = PhraseKey("order_bag_screen_empty_title")

    val orderBagScreenEmptyViewMenuButton: PhraseKey = PhraseKey("order_bag_screen_empty_view_menu_button")

    /**
     * Upper-case names are plain vals like the camelCase ones and are read the same way. They
     * cannot be const, because the initializer is a call, which const does not accept.
     */
    val ORDER_BAG_SCREEN_MAX_ITEMS_ALERT: PhraseKey = PhraseKey("order_bag_screen_max_items_alert")

    val ORDER_BAG_SCREEN_OVERSHEET_TITLE: PhraseKey = PhraseKey("order_bag_screen_oversheet_title")

    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_DESCRIPTION: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_description")

    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_REMOVE_BUTTON: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_remove_button")

    val ORDER_BAG_SCREEN_REMOVE_ITEM_DIALOG_TITLE: PhraseKey = PhraseKey("order_bag_screen_remove_item_dialog_title")

    val ORDER_BAG_SCREEN_SUBTOTAL: PhraseKey = PhraseKey("order_bag_screen_subtotal")

    val ORDER_BAG_SCREEN_SUBTOTAL_INCL_VAT: PhraseKey = PhraseKey("order_bag_screen_subtotal_incl_vat")

    val ORDER_CHECKOUT_BAG_FEE: PhraseKey = PhraseKey("order_checkout_bag_fee")

    val ORDER_CHECKOUT_BAR_ACCESSIBILITY_LABEL: PhraseKey = PhraseKey("order_checkout_bar_accessibility_label")

    val ORDER_CHECKOUT_BAR_TITLE: PhraseKey = PhraseKey("order_checkout_bar_title")

    val ORDER_CHECKOUT_CALORIE_DISCLAIMER: PhraseKey = PhraseKey("order_checkout_calorie_disclaimer")

    val ORDER_CHECKOUT_CANCELLATION_BODY: PhraseKey = PhraseKey("order_checkout_cancellation_body")

    val ORDER_CHECKOUT_CANCELLATION_LINK: PhraseKey = PhraseKey("order_checkout_cancellation_link")

    val ORDER_CHECKOUT_CANCELLATION_NOTE: PhraseKey = PhraseKey("order_checkout_cancellation_note")

    val ORDER_CHECKOUT_CANCELLATION_TITLE: PhraseKey = PhraseKey("order_checkout_cancellation_title")

    val ORDER_CHECKOUT_CONTAINERS_BODY: PhraseKey = PhraseKey("order_checkout_containers_body")

    val ORDER_CHECKOUT_CONTAINERS_LINK: PhraseKey = PhraseKey("order_checkout_containers_link")

    val ORDER_CHECKOUT_CONTAINERS_TITLE: PhraseKey = PhraseKey("order_checkout_containers_title")

    val ORDER_CHECKOUT_CTA_BUTTON: PhraseKey = PhraseKey("order_checkout_cta_button")

    val ORDER_CHECKOUT_DRIVE_THRU_NOTE: PhraseKey = PhraseKey("order_checkout_drive_thru_note")

    val ORDER_CHECKOUT_LOYALTY_BODY: PhraseKey = PhraseKey("order_checkout_loyalty_body")

    val ORDER_CHECKOUT_NAVIGATION_TITLE: PhraseKey = PhraseKey("order_checkout_navigation_title")

    val ORDER_CHECKOUT_NEED_BAG_BODY: PhraseKey = PhraseKey("order_checkout_need_bag_body")

    val ORDER_CHECKOUT_NEED_BAG_TITLE: PhraseKey = PhraseKey("order_checkout_need_bag_title")

    val ORDER_CHECKOUT_ON_PREMISE_NOTE: PhraseKey = PhraseKey("order_checkout_on_premise_note")

    val ORDER_CHECKOUT_PAYMENT_METHOD_ERROR: PhraseKey = PhraseKey("order_checkout_payment_method_error")

    val ORDER_CHECKOUT_PAYMENT_METHOD_LABEL: PhraseKey = PhraseKey("order_checkout_payment_method_label")

    val ORDER_CHECKOUT_PAYMENT_METHOD_TITLE: PhraseKey = PhraseKey("order_checkout_payment_method_title")

    val ORDER_CHECKOUT_PICKUP_OPTION_LOBBY: PhraseKey = PhraseKey("order_checkout_pickup_option_lobby")

    val ORDER_CHECKOUT_PICKUP_OPTION_TITLE: PhraseKey = PhraseKey("order_checkout_pickup_option_title")

    val ORDER_CHECKOUT_PICKUP_RESTAURANT_TITLE: PhraseKey = PhraseKey("order_checkout_pickup_restaurant_title")

    val ORDER_CHECKOUT_SEPARATE_AREAS_ENTRANCE_INFO: PhraseKey = PhraseKey("order_checkout_separate_areas_entrance_info")

    val ORDER_CHECKOUT_SEPARATE_AREAS_INFO: PhraseKey = PhraseKey("order_checkout_separate_areas_info")

    val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_FAMILY: PhraseKey = PhraseKey("order_checkout_separate_areas_pickup_family")

    val ORDER_CHECKOUT_SEPARATE_AREAS_PICKUP_SINGLE: PhraseKey = PhraseKey("order_checkout_separate_areas_pickup_single")

    val ORDER_CHECKOUT_TAX_NOTE: PhraseKey = PhraseKey("order_checkout_tax_note")

    val ORDER_CHECKOUT_TERMS_BODY: PhraseKey = PhraseKey("order_checkout_terms_body")

    val ORDER_CHECKOUT_TERMS_ERROR_MESSAGE: PhraseKey = PhraseKey("order_checkout_terms_error_message")

    val ORDER_CHECKOUT_TERMS_LINK: PhraseKey = PhraseKey("order_checkout_terms_link")

    val ORDER_COLLECT_MODAL_CURBSIDE_ALPHA_NUMERIC_WARNING: PhraseKey = PhraseKey("order_collect_modal_curbside_alpha_numeric_warning")

    val ORDER_COLLECT_MODAL_TABLESERVICE_ALPHA_NUMERIC_WARNING: PhraseKey = PhraseKey("order_collect_modal_tableservice_alpha_numeric_warning")

    val ORDER_CONFIRM_BAG_FEE: PhraseKey = PhraseKey("order_confirm_bag_fee")

    val ORDER_CONFIRM_FREE_LABEL: PhraseKey = PhraseKey("order_confirm_free_label")

    val ORDER_CONFIRM_GROSS_TAX_HEADER: PhraseKey = PhraseKey("order_confirm_gross_tax_header")

    val ORDER_CONFIRM_OPTIONAL_ADDON_TITLE: PhraseKey = PhraseKey("order_confirm_optional_addon_title")

    val ORDER_CONFIRM_REVIEW_CONTACT_PHONE_NUMBER: PhraseKey = PhraseKey("order_confirm_review_contact_phone_number")

    val ORDER_CONFIRM_SERVICE_FEE: PhraseKey = PhraseKey("order_confirm_service_fee")

    val ORDER_CONFIRM_SMALL_ORDER_FEE: PhraseKey = PhraseKey("order_confirm_small_order_fee")

    val ORDER_CONFIRM_TAKEOUT_FEE: PhraseKey = PhraseKey("order_confirm_takeout_fee")

    val ORDER_CONFIRM_TIPPING_CUSTOM_TIP: PhraseKey = PhraseKey("order_confirm_tipping_custom_tip")

    val ORDER_CONFIRM_TIPPING_DEFINITIONS_ACCESSIBILITY_HINT: PhraseKey = PhraseKey("order_confirm_tipping_definitions_accessibility_hint")

    val ORDER_CONFIRM_TIPPING_DESCRIPTION: PhraseKey = PhraseKey("order_confirm_tipping_description")

    val ORDER_CONFIRM_TIPPING_NO_TIP: PhraseKey = PhraseKey("order_confirm_tipping_no_tip")
    /**
     * The property names return to camelCase while the key strings keep the
     * "order_confirm_tipping_" prefix. Property casing has no effect on the key.
     */
    val orderConfirmTippingSheetDescription: PhraseKey = PhraseKey("order_confirm_tipping_sheet_description")
    val orderConfirmTippingSheetFieldHint: PhraseKey = PhraseKey("order_confirm_tipping_sheet_field_hint")
    val orderConfirmTippingSheetFieldTitle: PhraseKey = PhraseKey("order_confirm_tipping_sheet_field_title")
    val orderConfirmTippingSheetTitle: PhraseKey = PhraseKey("order_confirm_tipping_sheet_title")
    val orderConfirmTippingSheetValidationError: PhraseKey = PhraseKey("order_confirm_tipping_sheet_validation_error")
    val orderConfirmTippingSummaryItem: PhraseKey = PhraseKey("order_confirm_tipping_summary_item")
    val orderConfirmTippingTitle: PhraseKey = PhraseKey("order_confirm_tipping_title")
    val orderDaypartScreenTitle: PhraseKey = PhraseKey("order_daypart_screen_title")

    val orderDaypartTimeRange: PhraseKey = PhraseKey("order_daypart_time_range")

    val orderDaypartViewingMenu: PhraseKey = PhraseKey("order_daypart_viewing_menu")

    val orderDaypartWarningBannerText: PhraseKey = PhraseKey("order_daypart_warning_banner_text")
    val orderDeliveryAccessibilityClearTextFieldLabel: PhraseKey = PhraseKey("order_delivery_accessibility_clear_text_field_label")
    val orderDeliveryAccessibilityRefineSearchAction: PhraseKey = PhraseKey("order_delivery_accessibility_refine_search_action")
    val orderDeliveryAddressSelectionAllowLocationDeniedDescription: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_denied_description")
    val orderDeliveryAddressSelectionAllowLocationDescription: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_description")
    val orderDeliveryAddressSelectionAllowLocationSettingsLink: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_settings_link")
    val orderDeliveryAddressSelectionAllowLocationTitle: PhraseKey = PhraseKey("order_delivery_address_selection_allow_location_title")
    val orderDeliveryAddressSelectionCurrentLocationNoLocationDescription: PhraseKey = PhraseKey("order_delivery_address_selection_current_location_no_location_description")
    val orderDeliveryAddressSelectionCurrentLocationTitle: PhraseKey = PhraseKey("order_delivery_address_selection_current_location_title")
    val orderDeliveryAddressSelectionNoResultDescription: PhraseKey = PhraseKey("order_delivery_address_selection_no_result_description")
    val orderDeliveryAddressSelectionNoResultTitle: PhraseKey = PhraseKey("order_delivery_address_selection_no_result_title")
    val orderDeliveryMapAddAddressTitle: PhraseKey = PhraseKey("order_delivery_map_add_address_title")
    /**
     * "cancelorder" is joined in this key but split as "cancel_order" in
     * orderDetailsCancelOrderButtonTitle. Each entry must keep its exact string, or it requests a
     * different phrase.
     */
    val orderDetailsCancelorderPopupGoback: PhraseKey = PhraseKey("order_details_cancelorder_popup_goback")

    val orderDetailsCancelorderPopupMessage: PhraseKey = PhraseKey("order_details_cancelorder_popup_message")

    val orderDetailsCancelorderPopupTitle: PhraseKey = PhraseKey("order_details_cancelorder_popup_title")

    val orderDetailsCancelOrderButtonTitle: PhraseKey = PhraseKey("order_details_cancel_order_button_title")

    val orderDetailsCannotCancelorderPopupMessage: PhraseKey = PhraseKey("order_details_cannot_cancelorder_popup_message")

    val orderDetailsCannotCancelorderPopupTitle: PhraseKey = PhraseKey("order_details_cannot_cancelorder_popup_title")

    val orderDetailsDeliveryFee: PhraseKey = PhraseKey("order_details_delivery_fee")

    val orderDetailsDiscount: PhraseKey = PhraseKey("order_details_discount")

    val orderDetailsOrderSummary: PhraseKey = PhraseKey("order_details_order_summary")

    val orderDetailsPodCounterFamily: PhraseKey = PhraseKey("order_details_pod_counter_family")

    val orderDetailsPodTableServiceSingle: PhraseKey = PhraseKey("order_details_pod_table_service_single")

    val orderDetailsPricingDetails: PhraseKey = PhraseKey("order_details_pricing_details")

    val orderDetailsRestaurant: PhraseKey = PhraseKey("order_details_restaurant")

    val orderDetailsSalesTax: PhraseKey = PhraseKey("order_details_sales_tax")

    val orderDetailsSubtotal: PhraseKey = PhraseKey("order_details_subtotal")

    val orderDetailsTitle: PhraseKey = PhraseKey("order_details_title")

    val orderDetailsTotal: PhraseKey = PhraseKey("order_details_total")

    val orderDropdownMenuExpandedAccessibilityLabel: PhraseKey = PhraseKey("order_dropdown_menu_expanded_accessibility_label")

    /**
     * This key differs from orderDropdownMenuExpandedAccessibilityLabel only by "expand" versus
     * "expanded", so the two are separate lookups.
     */
    val orderDropdownMenuExpandAccessibilityLabel: PhraseKey = PhraseKey("order_dropdown_menu_expand_accessibility_label")
    val orderEntryDeliveryFeeWarning: PhraseKey = PhraseKey("order_entry_delivery_fee_warning")
    val orderEntryFavoriteRestaurantHeader: PhraseKey = PhraseKey("order_entry_favorite_restaurant_header")
    val orderEntryFulfillmentConfirmDeliveryTitle: PhraseKey = PhraseKey("order_entry_fulfillment_confirm_delivery_title")
    val orderEntryFulfillmentConfirmPickupTitle: PhraseKey = PhraseKey("order_entry_fulfillment_confirm_pickup_title")
    val orderEntryFulfillmentMopUnavailable: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable")
    val orderEntryFulfillmentMopUnavailableBackButton: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_back_button")
    val orderEntryFulfillmentMopUnavailableBody: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_body")
    val orderEntryFulfillmentMopUnavailableTitle: PhraseKey = PhraseKey("order_entry_fulfillment_mop_unavailable_title")
    val orderEntryFulfillmentPodCurbsideWithEatingLocation: PhraseKey = PhraseKey("order_entry_fulfillment_pod_curbside_with_eating_location")
    val orderEntryFulfillmentPodFrontCounterEatin: PhraseKey = PhraseKey("order_entry_fulfillment_pod_front_counter_eatin")
    val orderEntryFulfillmentPodFrontCounterTakeout: PhraseKey = PhraseKey("order_entry_fulfillment_pod_front_counter_takeout")
    val orderEntryFulfillmentPodTableserviceEatinLocation: PhraseKey = PhraseKey("order_entry_fulfillment_pod_tableservice_eatin_location")
    val orderEntryFulfillmentSelectedDeliveryAddressHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_delivery_address_header")
    val orderEntryFulfillmentSelectedDeliveryRestaurantHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_delivery_restaurant_header")
    val orderEntryFulfillmentSelectedPickupOptionHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_pickup_option_header")
    val orderEntryFulfillmentSelectedRestaurantHeader: PhraseKey = PhraseKey("order_entry_fulfillment_selected_restaurant_header")
    val orderEntryLocateMeButton: PhraseKey = PhraseKey("order_entry_locate_me_button")
    val orderEntryNearbyRestaurantHeader: PhraseKey = PhraseKey("order_entry_nearby_restaurant_header")
    val orderEntryPickupFeeWarning: PhraseKey = PhraseKey("order_entry_pickup_fee_warning")
    val orderEntryRecentRestaurantHeader: PhraseKey = PhraseKey("order_entry_recent_restaurant_header")
    val orderEntryRestaurantSelectionTitle: PhraseKey = PhraseKey("order_entry_restaurant_selection_title")
    val orderEntrySearchMyLocationHeader: PhraseKey = PhraseKey("order_entry_search_my_location_header")
    val orderErrorStoreNotFound: PhraseKey = PhraseKey("order_error_store_not_found")
    val orderErrorStoreNotFoundDesc: PhraseKey = PhraseKey("order_error_store_not_found_desc")
    /**
     * These keys spell "eat_in" and "take_out" with underscores, while the pod_selection dining
     * option keys use "eatin" and "takeout". They are separate strings, so using one set in place
     * of the other requests a different phrase.
     */
    val ORDER_FULFILLMENT_OPENING_HOUR_HEADER: PhraseKey = PhraseKey("order_fulfillment_opening_hour_header")
    val ORDER_FULFILLMENT_POD_DINING_OPTION_EAT_IN: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_eat_in")
    val ORDER_FULFILLMENT_POD_DINING_OPTION_TAKE_OUT: PhraseKey = PhraseKey("order_fulfillment_pod_dining_option_take_out")
    val orderFulfillmentPodEatingLocationCurbsideDescriptionBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_description_body")
    val orderFulfillmentPodEatingLocationCurbsideDescriptionTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_description_title")
    val orderFulfillmentPodEatingLocationCurbsideErrorDialogBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_body")
    val orderFulfillmentPodEatingLocationCurbsideErrorDialogTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_error_dialog_title")
    val orderFulfillmentPodEatingLocationCurbsideInputTextHeader: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_input_text_header")
    val orderFulfillmentPodEatingLocationCurbsideOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_curbside_oversheet_title")
    val orderFulfillmentPodEatingLocationEnterLaterButtonName: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_enter_later_button_name")
    val ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_qr_link_text")
    val orderFulfillmentPodEatingLocationQrScannerOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_qr_scanner_oversheet_title")
    val orderFulfillmentPodEatingLocationTableServiceDescriptionBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_description_body")
    val orderFulfillmentPodEatingLocationTableServiceDescriptionTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_description_title")
    val orderFulfillmentPodEatingLocationTableServiceErrorDialogBody: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_body")
    val orderFulfillmentPodEatingLocationTableServiceErrorDialogTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_error_dialog_title")
    val orderFulfillmentPodEatingLocationTableServiceInputTextHeader: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_input_text_header")
    val orderFulfillmentPodEatingLocationTableServiceOversheetTitle: PhraseKey = PhraseKey("order_fulfillment_pod_eating_location_table_service_oversheet_title")
    val ORDER_FULFILLMENT_POD_MISSING_SELECTION_ERROR: PhraseKey = PhraseKey("order_fulfillment_pod_missing_selection_error")
    val ORDER_FULFILLMENT_POD_SELECTION_CURBSIDE_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_curbside_description")
    val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_delivery_description")
    val ORDER_FULFILLMENT_POD_SELECTION_DELIVERY_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_delivery_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_BODY: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_body")
    val ORDER_FULFILLMENT_POD_SELECTION_DIALOG_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dialog_title")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_BAG_FEE_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_bag_fee_info")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_EATIN_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_eatin_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_REQUIRED: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_required")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TAKEOUT_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_takeout_name")
    val ORDER_FULFILLMENT_POD_SELECTION_DINING_OPTION_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_dining_option_title")
    val ORDER_FULFILLMENT_POD_SELECTION_DRIVETHRU_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_drivethru_description")
    val ORDER_FULFILLMENT_POD_SELECTION_LOBBY_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_lobby_description")
    val ORDER_FULFILLMENT_POD_SELECTION_OVERSHEET_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_oversheet_title")
    val ORDER_FULFILLMENT_POD_SELECTION_PICKUP_OPTION_UNAVAILABLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pickup_option_unavailable")
    val ORDER_FULFILLMENT_POD_SELECTION_POD_SELECTED_ERROR: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pod_selected_error")
    val ORDER_FULFILLMENT_POD_SELECTION_PRICING_INFO: PhraseKey = PhraseKey("order_fulfillment_pod_selection_pricing_info")
    val ORDER_FULFILLMENT_POD_SELECTION_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_pod_selection_screen_title")
    val ORDER_FULFILLMENT_POD_SELECTION_TABLESERVICE_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_tableservice_description")
    /**
     * "walkthru" here and "walk_thru" in the next key are spelled differently inside their
     * strings. The description and the name are therefore looked up under unrelated spellings.
     */
    val ORDER_FULFILLMENT_POD_SELECTION_WALKTHRU_DESCRIPTION: PhraseKey = PhraseKey("order_fulfillment_pod_selection_walkthru_description")
    val ORDER_FULFILLMENT_POD_SELECTION_WALK_THRU_NAME: PhraseKey = PhraseKey("order_fulfillment_pod_selection_walk_thru_name")
    val ORDER_FULFILLMENT_SEARCH_BAR_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_bar_header")
    val ORDER_FULFILLMENT_SEARCH_RESULT_HEADER: PhraseKey = PhraseKey("order_fulfillment_search_result_header")
    val ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE: PhraseKey = PhraseKey("order_fulfillment_search_screen_title")
    val ORDER_FULFILLMENT_TRACKER_CURBSIDE: PhraseKey = PhraseKey("order_fulfillment_tracker_curbside")
    val orderFulfillmentTrackerCurbsideWithLocation: PhraseKey = PhraseKey("order_fulfillment_tracker_curbside_with_location")
    val orderFulfillmentTrackerDeliveryWithEstimate: PhraseKey = PhraseKey("order_fulfillment_tracker_delivery_with_estimate")
    val orderFulfillmentTrackerDriveThru: PhraseKey = PhraseKey("order_fulfillment_tracker_drive_thru")
    val orderFulfillmentTrackerEmptySubtitle: PhraseKey = PhraseKey("order_fulfillment_tracker_empty_subtitle")
    val orderFulfillmentTrackerEmptyTitle: PhraseKey = PhraseKey("order_fulfillment_tracker_empty_title")
    val orderFulfillmentTrackerFrontCounter: PhraseKey = PhraseKey("order_fulfillment_tracker_front_counter")
}
