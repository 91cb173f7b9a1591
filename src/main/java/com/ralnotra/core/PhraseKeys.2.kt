package com.ralnotra.core

/**
 * Holds each PhraseKey under a property so callers refer to a name instead of typing the key
 * string. Because this is an object, every property here is created together the first time any
 * member is read, and each keeps that one instance afterwards. A PhraseKey carries only its key
 * string. Renaming a property leaves the key untouched. Editing the string makes the property
 * point at a different entry even though every caller still compiles.
 */
object PhraseKeys {

    // region Account Registration

    val accountRegistrationPhoneFieldHeader = PhraseKey(key = "account_registration_phone_field_header")
    val accountRequiredFieldEmptyError = PhraseKey(key = "account_required_field_empty_error")
    /**
     * This key spells "reset_password" with an underscore, while the Reset Password region spells
     * it "resetpassword". Both forms are in use, so searching the keys for one spelling misses the
     * other.
     */
    val accountResetPasswordTooManyAttemptError = PhraseKey(key = "account_reset_password_too_many_attempt_error")
    // endregion

    // region Account Registration
    val accountRegistrationPrerequiredFieldLabel = PhraseKey(key = "account_registration_prerequired_field_label")
    // endregion

    // region Account Registration tutorial
    val accountRegistrationTutorialPageAccessibility = PhraseKey(
        key = "account_registration_tutorial_page_accessibility"
    )
    val accountRegistrationTutorialRegisterButton = PhraseKey(
        key = "account_registration_tutorial_register_button"
    )
    val accountRegistrationTutorialMyMImageDescription = PhraseKey(
        key = "account_registration_tutorial_my_m_image_description"
    )
    val accountRegistrationTutorialLoginButton = PhraseKey(
        key = "account_registration_tutorial_login_button"
    )
    // endregion

    // region Reset Password
    val accountResetpasswordPasswordButton = PhraseKey(key = "account_resetpassword_password_button")
    val accountResetpasswordInformationSupportLabel =
        PhraseKey(key = "account_resetpassword_information_support_label")

    val accountResetpasswordHeaderLabel = PhraseKey(key = "account_resetpassword_header_label")
    val accountResetpasswordPasswordInformationButton =
        PhraseKey(key = "account_resetpassword_password_information_button")
    val accountResetpasswordHeaderSupportLabel =
        PhraseKey(key = "account_resetpassword_header_support_label")
    val accountResetpasswordEmailSpamLabel =
        PhraseKey(key = "account_resetpassword_email_spam_label")
    // endregion

    // region Account Transfer
    val accountTransferHeaderText = PhraseKey(key = "account_transfer_header_text")
    val accountTransferBodyText = PhraseKey(key = "account_transfer_body_text")
    val accountTransferCreateAccountButton =
        PhraseKey(key = "account_transfer_create_account_button")
    // endregion

    // region Action Card Login
    val actionCardLoginHeader = PhraseKey(key = "action_card_login_header")
    val actionCardLoginBody = PhraseKey(key = "action_card_login_body")
    val actionCardLoginSignInButton = PhraseKey(key = "action_card_login_sign_in_button")
    val actionCardLoginLoyaltyHeader = PhraseKey(key = "action_card_login_loyalty_header")
    val actionCardLoginLoyaltyBody = PhraseKey(key = "action_card_login_loyalty_body")
    val actionCardLoginTitle = PhraseKey(key = "action_card_login_title")
    /**
     * The key for this property starts with "action_card_" rather than "action_card_login_" like
     * its neighbours. A search by the longer prefix misses it.
     */
    val actionCardAcceptButton = PhraseKey(key = "action_card_accept_button")
    val actionCardLoginLearnMoreLink = PhraseKey(key = "action_card_login_learn_more_link")
    // endregion

    // region Banner Icon Accessibility
    val bannerIconAccessibilityDescriptionSuccess = PhraseKey(
        key = "banner_icon_accessibility_description_success"
    )
    val bannerIconAccessibilityDescriptionWarning = PhraseKey(
        key = "banner_icon_accessibility_description_warning"
    )
    val bannerIconAccessibilityDescriptionError = PhraseKey(
        key = "banner_icon_accessibility_description_error"
    )
    val bannerIconAccessibilityDescriptionNote = PhraseKey(
        key = "banner_icon_accessibility_description_note"
    )
    // endregion

    // region Checkout notes
    val checkoutNotePersonalContainersTitle = PhraseKey(
        key = "checkout_note_personal_containers_title"
    )
    val checkoutNotePersonalContainersMessage = PhraseKey(
        key = "checkout_note_personal_containers_message"
    )
    val checkoutNotePersonalContainersLink = PhraseKey(
        key = "checkout_note_personal_containers_link"
    )
    val checkoutNotePersonalContainersUrl = PhraseKey(
        key = "checkout_note_personal_containers_url"
    )
    // endregion

    // region Deals customer feedback
    val dealsCustomerFeedbackTitle = PhraseKey(key = "deals_customer_feedback_title")
    val dealsCustomerFeedbackDescription = PhraseKey(key = "deals_customer_feedback_description")
    val dealsCustomerFeedbackButtonText = PhraseKey(key = "deals_customer_feedback_button_text")
    // endregion

    // region Size-able offer banner
    val dealsDetailsSizableOfferBannerTitle = PhraseKey(
        key = "deals_details_sizable_offer_banner_title"
    )
    val dealsDetailsSizableOfferBannerRegularButton = PhraseKey(
        key = "deals_details_sizable_offer_banner_regular_button"
    )
    val dealsDetailsSizableOfferBannerLargeButton = PhraseKey(
        key = "deals_details_sizable_offer_banner_large_button"
    )
    // endregion

    // region Third party offers
    val dealsDetailsThirdPartyCopyCodeButtonAccessibilityLabel = PhraseKey(
        key = "deals_details_third_party_copy_code_button_accessibility_label"
    )
    val dealsDetailsThirdPartyCaption = PhraseKey(
        key = "deals_details_third_party_caption"
    )
    val dealsDetailsThirdPartyRemoveButton = PhraseKey(
        key = "deals_details_third_party_remove_button"
    )
    val dealsDetailsThirdPartyUseButton = PhraseKey(
        key = "deals_details_third_party_use_button"
    )
    // endregion

    // region Deal explainer
    val dealsExplainerItemInRestaurantTitle = PhraseKey(
        key = "deals_explainer_item_in_restaurant_title"
    )
    val dealsExplainerItemInRestaurantDescription = PhraseKey(
        key = "deals_explainer_item_in_restaurant_description"
    )
    val dealsExplainerItemShowAndGoDescription = PhraseKey(
        key = "deals_explainer_item_show_and_go_description"
    )
    val dealsExplainerItemDriveThruTitle = PhraseKey(
        key = "deals_explainer_item_drive_thru_title"
    )
    val dealsExplainerItemDriveThruDescription = PhraseKey(
        key = "deals_explainer_item_drive_thru_description"
    )
    // endregion

    // region Deal Active Deal Banner
    val dealActiveDealBannerButton = PhraseKey(key = "deal_active_deal_banner_button")

    // endregion

    // region Deal Bonus Banner
    val dealBonusBannerExpireDate = PhraseKey(key = "deal_bonus_banner_expire_date")

    // endregion

    // region Deal Detail Action Buttons
    val dealDetailGoToBagButton = PhraseKey(key = "deal_detail_go_to_bag_button")
    val dealDetailShowBagButton = PhraseKey(key = "deal_detail_show_bag_button")
    val dealDetailLoginToRedeemButton = PhraseKey(key = "deal_detail_login_to_redeem_button")
    /**
     * Upper-case names such as this one are still plain vals, not constants. Kotlin allows const
     * only for primitives and String, so a PhraseKey cannot be const. The two naming styles in
     * this file behave the same way.
     */
    val DEAL_DETAIL_REDEEM_BUTTON = PhraseKey(key = "deal_detail_redeem_button")
    val dealDetailScanNowButton = PhraseKey(key = "deal_detail_scan_now_button")
    val dealDetailTutorialButton = PhraseKey(key = "deal_detail_tutorial_button")

    // endregion

    // region Deal Detail Warning Banners
    val dealDetailExpireSoonBanner = PhraseKey(key = "deal_detail_expire_soon_banner")
    val dealDetailNotAvailableBanner = PhraseKey(key = "deal_detail_not_available_banner")
    val dealDetailNotAvailableForDelivery = PhraseKey(key = "deal_detail_not_available_for_delivery")
    val dealDetailTimedOutScanHeader = PhraseKey(key = "deal_detail_timed_out_scan_header")
    /**
     * This key and the one above differ only by "deal" in the middle. They are distinct entries,
     * so using the wrong property gives different text with no compile error.
     */
    val dealDetailTimedOutDealScanHeader = PhraseKey(key = "deal_detail_timed_out_deal_scan_header")
    // endregion

    // region Deal Detail Headers and Labels
    val dealDetailExpireDateHeader = PhraseKey(key = "deal_detail_expire_date_header")
    val DEAL_DETAIL_REWARD_REMAIN_POINT_TO_UNLOCK = PhraseKey(key = "deal_detail_reward_remain_point_to_unlock")
    // endregion

    // region Deal Detail Redemption Panel
    val DEAL_DETAIL_REDEMPTION_PANEL_TITLE = PhraseKey(key = "deal_detail_redemption_panel_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_TITLE = PhraseKey(key = "deal_detail_redemption_panel_in_restaurant_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_MOP_TITLE = PhraseKey(key = "deal_detail_redemption_panel_mop_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION = PhraseKey(key = "deal_detail_redemption_panel_in_restaurant_description")
    /**
     * This is a separate entry from the in-restaurant description above it, not a variant chosen
     * inside one key. Whichever code picks between the two has to name this property explicitly.
     */
    val dealDetailRedemptionPanelInRestaurantDescriptionNoTimer = PhraseKey(key = "deal_detail_redemption_panel_in_restaurant_description_no_timer")
    val DEAL_DETAIL_REDEMPTION_PANEL_IN_LSM_RESTAURANT_DESCRIPTION = PhraseKey(key = "deal_detail_redemption_panel_in_lsm_restaurant_description")
    val DEAL_DETAIL_REDEMPTION_PANEL_LOYALTY_POINT_CONSUME_BODY = PhraseKey(key = "deal_detail_redemption_panel_loyalty_point_consume_body")

    val DEAL_DETAIL_REDEMPTION_PANEL_VIEW_BAG_BUTTON = PhraseKey(key = "deal_detail_redemption_panel_view_bag_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_BAG = PhraseKey(key = "deal_detail_redemption_panel_add_to_bag")
    val DEAL_DETAIL_REDEMPTION_PANEL_REDEEM_BUTTON = PhraseKey(key = "deal_detail_redemption_panel_redeem_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_HEADER = PhraseKey(key = "deal_detail_redemption_panel_general_fail_error_header")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_DEAL = PhraseKey(key = "deal_detail_redemption_panel_general_fail_error_body_deal")
    val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_REWARD = PhraseKey(key = "deal_detail_redemption_panel_general_fail_error_body_reward")
    val DEAL_DETAIL_REDEMPTION_PANEL_NO_PODS_ERROR_BODY_DEAL = PhraseKey(key = "deal_detail_redemption_panel_no_pods_error_body_deal")
    val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_HEADER = PhraseKey(key = "deal_detail_redemption_panel_invalid_bag_error_header")
    val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_BODY = PhraseKey(key = "deal_detail_redemption_panel_invalid_bag_error_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_TITLE = PhraseKey(key = "deal_detail_redemption_panel_third_party_title")
    val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_DESCRIPTION = PhraseKey(key = "deal_detail_redemption_panel_third_party_description")
    val DEAL_DETAIL_REDEMPTION_PANEL_OTHER_ACCOUNT_REDEEM_ERROR_BODY = PhraseKey(key = "deal_detail_redemption_panel_other_account_redeem_error_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_TRY_AGAIN_BUTTON = PhraseKey(key = "deal_detail_redemption_panel_try_again_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_SCAN_IN_RESTAURANT = PhraseKey(key = "deal_detail_redemption_panel_scan_in_restaurant")
    val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_DELIVERY = PhraseKey(key = "deal_detail_redemption_panel_add_to_delivery")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_INSTRUCTION = PhraseKey(key = "deal_detail_redemption_panel_same_reward_instruction")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BODY = PhraseKey(key = "deal_detail_redemption_panel_same_reward_redeem_body")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BUTTON = PhraseKey(key = "deal_detail_redemption_panel_same_reward_redeem_button")
    val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_HEADER = PhraseKey(key = "deal_detail_redemption_panel_same_reward_redeem_header")

    val DEAL_DETAIL_REDEMPTION_PANEL_DELIVERY_SETTINGS_BUTTON = PhraseKey(key = "deal_detail_redemption_panel_delivery_settings_button")

    //region Failed to add a deal after the redemption
    val dealDetailRedemptionPanelFailedToAddDeliveryErrorHeader = PhraseKey(key = "deal_detail_redemption_panel_failed_to_add_delivery_error_header")
    val dealDetailRedemptionPanelFailedToAddDeliveryErrorBody = PhraseKey(key = "deal_detail_redemption_panel_failed_to_add_delivery_error_body")
    val dealDetailRedemptionPanelFailedToAddScheduledDeliveryErrorHeader = PhraseKey(key = "deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_header")
    val dealDetailRedemptionPanelFailedToAddScheduledDeliveryErrorBody = PhraseKey(key = "deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_body")
    //endregion
    // endregion

    // region Deal Detail Offering Type And Rules
    val DEAL_DETAIL_ONLY_FOR_DELIVERY = PhraseKey(key = "deal_detail_only_for_delivery")
    val DEAL_DETAIL_ONLY_FOR_RESTAURANT = PhraseKey(key = "deal_detail_only_for_restaurant")
    val DEAL_DETAIL_ONLY_FOR_DRIVE_THRU = PhraseKey(key = "deal_detail_only_for_drive_thru")
    val DEAL_DETAIL_ONLY_FOR_MOP = PhraseKey(key = "deal_detail_only_for_mop")
    val DEAL_DETAIL_ONLY_FOR_PICKUP = PhraseKey(key = "deal_detail_only_for_pickup")
    val DEAL_DETAIL_ONLY_FOR_MC_CAFE = PhraseKey(key = "deal_detail_only_for_mc_cafe")
    val DEAL_DETAIL_RULE_AVAILABLE_TIME = PhraseKey(key = "deal_detail_rule_available_time")
    /**
     * The not-logged-in rule is kept apart from the repeatable-use rules that follow it.
     */
    val dealDetailRuleNotLoggedIn = PhraseKey(key = "deal_detail_rule_not_logged_in")
    val dealDetailRuleRepeatableUseLeft = PhraseKey(key = "deal_detail_rule_repeatable_use_left")
    val dealDetailRuleRepeatableOfferDayUntilAvailable = PhraseKey(key = "deal_detail_rule_repeatable_offer_day_until_available")
    val dealDetailRuleRepeatable = PhraseKey(key = "deal_detail_rule_repeatable")
    val DEAL_DETAIL_RULES_HEADER = PhraseKey(key = "deal_detail_rules_header")
    // endregion

    // region Deal Detail Redeem Rules Accessibility
    val DEAL_DETAIL_RULE_AVAILABLE_TIME_ACCESSIBILITY_LABEL = PhraseKey(
        key = "deal_detail_rule_available_time_accessibility_label"
    )
    val dealDetailRuleNotFulfilledAccessibilityLabel = PhraseKey(
        key = "deal_detail_rule_not_fulfilled_accessibility_label"
    )
    val dealDetailRuleAvailableWeekdaysRangeAccessibilityLabel = PhraseKey(
        key = "deal_detail_rule_available_weekdays_range_accessibility_label"
    )
    // endregion

    // region Deal Detail Bodies and Links
    val DEAL_DETAIL_REWARD_IN_BAG_BODY = PhraseKey(key = "deal_detail_reward_in_bag_body")
    /**
     * Reward and deal each have their own in-bag and ready-to-scan body, so there are four keys
     * here. A screen showing either kind has to pick the matching pair.
     */
    val DEAL_DETAIL_REWARD_READY_TO_SCAN_BODY = PhraseKey(key = "deal_detail_reward_ready_to_scan_body")
    val dealDetailDealInBagBody = PhraseKey(key = "deal_detail_deal_in_bag_body")
    val dealDetailDealReadyToScanBody = PhraseKey(key = "deal_detail_deal_ready_to_scan_body")
    val dealDetailTermsAndConditionLink = PhraseKey(key = "deal_detail_terms_and_condition_link")
    // endregion

    // region Deal Detail Active Deal Labels
    val dealDetailActiveRewardReadyToScanHeader = PhraseKey(key = "deal_detail_active_reward_ready_to_scan_header")
    val dealDetailActiveDealReadyToScanHeader = PhraseKey(key = "deal_detail_active_deal_ready_to_scan_header")
    /**
     * The header for several active rewards is kept apart from the single-reward header at the top
     * of this region. The plural case does not reuse that key.
     */
    val dealDetailActiveMultipleActiveRewardReadyToScanHeader = PhraseKey(key = "deal_detail_active_multiple_active_reward_ready_to_scan_header")
    //endregion

    // region Deal details valid at labels
    val dealDetailsValidAt = PhraseKey(key = "deal_details_valid_at")
    val dealDetailsValidAtContent = PhraseKey(key = "deal_details_valid_at_content")
    // endregion

    // region Deal List Loyalty Card
    val dealListLoyaltyCardHeader = PhraseKey(key = "deal_list_loyalty_card_header")
    val dealListLoyaltyCardFailedToLoadHeader = PhraseKey(key = "deal_list_loyalty_card_failed_to_load_header")
    val dealListLoyaltyCardActivationDescription = PhraseKey(key = "deal_list_loyalty_card_activation_description")
    val dealListLoyaltyCardFailedToLoadRetryButton = PhraseKey(key = "deal_list_loyalty_card_failed_to_load_retry_button")
    // endregion

    // region Deal List Loyalty Info Box
    val dealListLoyaltyInfoBoxLoyaltyHeader = PhraseKey(key = "deal_list_loyalty_info_box_loyalty_header")
    val dealListLoyaltyInfoBoxLoyaltyNoneHeader = PhraseKey(key = "deal_list_loyalty_info_box_loyalty_none_header")
    val dealListLoyaltyInfoBoxTutorialLink = PhraseKey(key = "deal_list_loyalty_info_box_tutorial_link")
    // endregion

    // region Loyalty Point First Time Scan
    val dealListLoyaltyPointFirstTimeScanHeader = PhraseKey(key = "deal_list_loyalty_point_first_time_scan_header")
    // endregion

    // region Deal List
    val dealListTitle = PhraseKey(key = "deal_list_title")
    /**
     * These keys begin with "deal_list_loyalty_card" but sit in the Deal List region rather than
     * the Loyalty Card region. The region a key sits in does not affect its string.
     */
    val dealListLoyaltyCardMyPointButtonAccessibility = PhraseKey(
        key = "deal_list_loyalty_card_my_point_button_accessibility"
    )
    val dealListLoyaltyCardCollectPointAccessibility = PhraseKey(
        key = "deal_list_loyalty_card_collect_point_accessibility"
    )
    val dealListMyMLogoAccessibilityLabel = PhraseKey(key = "deal_list_my_m_logo_accessibility_label")
    val dealListLoyaltyCodeAccessibility = PhraseKey(key = "deal_list_loyalty_code_accessibility")
    val dealListDealFooterBody = PhraseKey(key = "deal_list_deal_footer_body")
    val dealListDealFooterHeader = PhraseKey(key = "deal_list_deal_footer_header")
    val dealListDealFooterNotLoggedInBody = PhraseKey(key = "deal_list_deal_footer_not_logged_in_body")
    val dealListDealFooterNotLoggedInHeader = PhraseKey(
        key = "deal_list_deal_footer_not_logged_in_header"
    )
    val dealListOverlayInBag = PhraseKey(key = "deal_list_overlay_in_bag")
    val dealListOverlayActive = PhraseKey(key = "deal_list_overlay_active")
    val dealListOverlayUnavailable = PhraseKey(key = "deal_list_overlay_unavailable")
    val dealListUnburntBannerHeader = PhraseKey(key = "deal_list_unburnt_banner_header")
    val dealListUnburntBannerBody = PhraseKey(key = "deal_list_unburnt_banner_body")
    val dealListBonusBannerHeader = PhraseKey(key = "deal_list_bonus_banner_header")
    val dealListBonusBannerBody = PhraseKey(key = "deal_list_bonus_banner_body")
    /**
     * The filter-mismatch header and the filter-mismatch message are worded differently
     * ("no_matching_filter" against "no_matching_deals_for_filter"). Neither key can be derived
     * from the other.
     */
    val dealListEmptyDealNoMatchingFilterHeader = PhraseKey(key = "deal_list_empty_deal_no_matching_filter_header")
    val dealListEmptyMessageNoMatchingDealsForFilter = PhraseKey(key = "deal_list_empty_message_no_matching_deals_for_filter")
    val dealListEmptyDealHeader = PhraseKey(key = "deal_list_empty_deal_header")
    val dealListEmptyDealBody = PhraseKey(key = "deal_list_empty_deal_body")
    // endregion

    // region Deal List Filters
    val dealListFilterOptionAll = PhraseKey(key = "deal_list_filter_option_all")
    /**
     * "mcdelivery" is one word in both the property name and the key.
     */
    val dealListFilterOptionMcdelivery = PhraseKey(key = "deal_list_filter_option_mcdelivery")
    val dealListFilterOptionPickup = PhraseKey(key = "deal_list_filter_option_pickup")

    val dealListFilterItemAccessibilityLabel = PhraseKey(
        key = "deal_list_filter_item_accessibility_label"
    )
    // endregion

    // region Deal List Active Deal Labels
    val dealListPointExpireBanner = PhraseKey(key = "deal_list_point_expire_banner")
    val dealListViewAllLink = PhraseKey(key = "deal_list_view_all_link")
    val dealListActiveDealsOverviewHeader = PhraseKey(key = "deal_list_active_deals_overview_header")
    //endregion

    // region Deal List Active Deal Snackbar
    val dealListActiveDealSnackbarHeader = PhraseKey(key = "deal_list_active_deal_snackbar_header")
    val dealListActiveDealSnackbarAccessibilityLabel = PhraseKey(key = "deal_list_active_deal_snackbar_accessibility_label")
    val dealListActiveDealSnackbarAccessibilityHint = PhraseKey(key = "deal_list_active_deal_snackbar_accessibility_hint")
    /**
     * The timed-out header is its own key rather than a state of the snackbar header above it.
     */
    val dealListActiveDealSnackbarTimedOutHeader = PhraseKey(key = "deal_list_active_deal_snackbar_timed_out_header")
    val dealListActiveDealTimerSnackbarAccessibilityLabel = PhraseKey(key = "deal_list_active_deal_timer_snackbar_accessibility_label")
    val dealListActiveDealTimerSnackbarAccessibilityHint = PhraseKey(key = "deal_list_active_deal_timer_snackbar_accessibility_hint")
    // endregion

    // region Deal My Point
    val dealMyPointTitle = PhraseKey(key = "deal_my_point_title")
    val dealMyPointTotalPoint = PhraseKey(key = "deal_my_point_total_point")
    /**
     * This key starts with "deal_list_" although it sits in the My Point region, next to the
     * "deal_my_point_" total above it. The two are separate entries.
     */
    val dealListTotalPoint = PhraseKey(key = "deal_list_total_point")
    /**
     * From here on the keys write "mypoints", "viewall" and similar words joined, unlike
     * "my_point" in the two keys above. Both spellings exist side by side, so match the string
     * exactly when adding or looking up a key.
     */
    val dealMypointsViewallButton = PhraseKey(key = "deal_mypoints_viewall_button")
    val dealMypointsExpiringpointsLabel = PhraseKey(key = "deal_mypoints_expiringpoints_label")
    val dealMypointsValiddurationLabel = PhraseKey(key = "deal_mypoints_validduration_label")
    val dealMypointsTotalpointsLabel = PhraseKey(key = "deal_mypoints_totalpoints_label")
    val dealMypointsHeaderLabel = PhraseKey(key = "deal_mypoints_header_label")
    val dealMypointsPointsemptyHeaderLabel = PhraseKey(key = "deal_mypoints_pointsempty_header_label")
    val dealMypointsPointsemptyLabel = PhraseKey(key = "deal_mypoints_pointsempty_label")
    val dealMypointsHistoryHeaderLabel = PhraseKey(key = "deal_mypoints_history_header_label")
    val dealMypointsHistoryDescription = PhraseKey(key = "deal_mypoints_history_description")
    val dealMypointsRewardbannerHeaderLabel = PhraseKey(key = "deal_mypoints_rewardbanner_header_label")
    val dealMypointsRewardbannerLabel = PhraseKey(key = "deal_mypoints_rewardbanner_label")
    val dealMypointsRewardbannerLearnmoreLabel = PhraseKey(key = "deal_mypoints_rewardbanner_learnmore_label")
    // endregion

    // region Deal Point History Entry Items
    val dealPointHistoryEarnedItem = PhraseKey(key = "deal_point_history_earned_item")
    val dealPointHistoryExpiredItem = PhraseKey(key = "deal_point_history_expired_item")
    val dealPointHistoryUsedItem = PhraseKey(key = "deal_point_history_used_item")
    val dealPointHistoryReturnedItem = PhraseKey(key = "deal_point_history_returned_item")
    val dealPointHistoryReversedItem = PhraseKey(key = "deal_point_history_reversed_item")

    // endregion

    // region Deal Point History Glossary
    val dealPointHistoryGlossaryEarnedDescription = PhraseKey(
        key = "deal_point_history_glossary_earned_description"
    )

    val dealPointHistoryGlossaryExpiredDescription = PhraseKey(
        key = "deal_point_history_glossary_expired_description"
    )

    val dealPointHistoryGlossaryHintAccessibilityLabel = PhraseKey(
        key = "deal_point_history_glossary_hint_accessibility_label"
    )

    val dealPointHistoryGlossaryReturnedDescription = PhraseKey(
        key = "deal_point_history_glossary_returned_description"
    )

    val dealPointHistoryGlossaryReversedDescription = PhraseKey(
        key = "deal_point_history_glossary_reversed_description"
    )

    /**
     * This region is sorted by property name, which is why the title sits between the reversed and
     * used descriptions.
     */
    val dealPointHistoryGlossaryTitle = PhraseKey(key = "deal_point_history_glossary_title")

    val dealPointHistoryGlossaryUsedDescription = PhraseKey(
        key = "deal_point_history_glossary_used_description"
    )
    // endregion

    // region Deal Problem Scanning Code Bottom Sheet
    val dealProblemWithScanningCodeHeader = PhraseKey(
        key = "deal_problem_with_scanning_code_header"
    )
    val dealProblemWithScanningHowHeader = PhraseKey(key = "deal_problem_with_scanning_how_header")
    val dealProblemWithScanningHowDescription = PhraseKey(
        key = "deal_problem_with_scanning_how_description"
    )
    val dealProblemWithScanningNotWorkingHeader = PhraseKey(
        key = "deal_problem_with_scanning_not_working_header"
    )
    val dealProblemWithScanningNotWorkingDescription = PhraseKey(
        key = "deal_problem_with_scanning_not_working_description"
    )
    val dealProblemWithScanningDriveThruHeader = PhraseKey(
        key = "deal_problem_with_scanning_drive_thru_header"
    )
    val dealProblemWithScanningDriveThruDescription = PhraseKey(
        key = "deal_problem_with_scanning_drive_thru_description"
    )
    // endregion

    // region Deal Problem Scan Link
    val dealProblemScanningLink = PhraseKey(
        key = "deal_problem_scanning_link"
    )
    // endregion

    // region Deal Punch card
    val dealPunchCardDetailExpireTime = PhraseKey(key = "deal_punch_card_detail_expire_time")
    val dealPunchCardDetailStampAmountAccessibility = PhraseKey(key = "deal_punch_card_detail_stamp_amount_accessibility")
    val dealPunchCardDetailLoginToCollectButton = PhraseKey(key = "deal_punch_card_detail_login_to_collect_button")
    val dealPunchCardDetailCollectButton = PhraseKey(key = "deal_punch_card_detail_collect_button")
    // endregion

    // region Deal Redemption Accessibility
    val dealRedemptionAccessibilityNext = PhraseKey(
        key = "deal_redemption_accessibility_next"
    )
    val dealRedemptionAccessibilityPrevious = PhraseKey(
        key = "deal_redemption_accessibility_previous"
    )
    // endregion

    // region Deal Redemption Details
    val dealRedemptionDetailsOfferTypeReward = PhraseKey(
        key = "deal_redemption_details_offer_type_reward"
    )
    val dealRedemptionDetailsOfferTypeDeal = PhraseKey(
        key = "deal_redemption_details_offer_type_deal"
    )
    val dealRedemptionDetailsScanInstruction = PhraseKey(
        key = "deal_redemption_details_scan_instruction"
    )
    val dealRedemptionDetailsDriveThruCode = PhraseKey(
        key = "deal_redemption_details_drive_thru_code"
    )
    val dealRedemptionDetailsUnreserveDialogTitle = PhraseKey(
        key = "deal_redemption_details_unreserve_dialog_title"
    )
    val dealRedemptionDetailsUnreserveDialogDescription = PhraseKey(
        key = "deal_redemption_details_unreserve_dialog_description"
    )
    val dealRedemptionDetailsNoActiveOffersTitle = PhraseKey(
        key = "deal_redemption_details_no_active_offers_title"
    )
    val dealRedemptionDetailsNoActiveOffersButton = PhraseKey(
        key = "deal_redemption_details_no_active_offers_button"
    )
    val dealRedemptionDetailsAlreadyScannedDialogTitle = PhraseKey(
        key = "deal_redemption_details_already_scanned_dialog_title"
    )
    val dealRedemptionDetailsAlreadyScannedDialogDescription = PhraseKey(
        key = "deal_redemption_details_already_scanned_dialog_description"
    )
    val dealRedemptionDetailsUsedDialogTitle = PhraseKey(
        key = "deal_redemption_details_used_dialog_title"
    )
    val dealRedemptionDetailsUsedDialogDescription = PhraseKey(
        key = "deal_redemption_details_used_dialog_description"
    )
    val dealRedemptionDetailsDismissButton = PhraseKey(
        key = "deal_redemption_details_dismiss_button"
    )

    /**
     * The already-scanned and used states each have a dialog title and description above and a
     * separate status entry here. Dialog and status text never share a key.
     */
    val dealRedemptionDetailsAlreadyScannedStatusTitle = PhraseKey(
        key = "deal_redemption_details_already_scanned_status_title"
    )
    val dealRedemptionDetailsAlreadyScannedStatusDescription = PhraseKey(
        key = "deal_redemption_details_already_scanned_status_description"
    )
    val dealRedemptionDetailsUsedStatusTitle = PhraseKey(
        key = "deal_redemption_details_used_status_title"
    )
    // endregion

    // region Deal Redemption Banners
    val dealRedemptionDealInBagBanner = PhraseKey(
        key = "deal_redemption_deal_in_bag_banner"
    )
    val dealRedemptionRewardAlreadyReservedBanner = PhraseKey(
        key = "deal_redemption_reward_already_reserved_banner"
    )
    val dealRedemptionRewardAlreadyRedeemedBanner = PhraseKey(
        key = "deal_redemption_reward_already_redeemed_banner"
    )
    // endregion

    // region Deal Redemption Instructions and General
    val dealRedemptionScanInstructionBody = PhraseKey(
        key = "deal_redemption_scan_instruction_body"
    )
    val dealRedemptionPageAccessibility = PhraseKey(
        key = "deal_redemption_page_accessibility"
    )
    // endregion

    // region Redemption Loyalty Point Collected
    val dealRedemptionLoyaltyPointCollectedHeader = PhraseKey(key = "deal_redemption_loyalty_point_collected_header")
    val dealRedemptionLoyaltyPointCollectedBody = PhraseKey(key = "deal_redemption_loyalty_point_collected_body")
    // endregion
}
