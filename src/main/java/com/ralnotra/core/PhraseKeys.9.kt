package com.ralnotra.core

/**
 * Each string is the key this PhraseKey carries, and each constant name is that string in upper
 * case. Renaming a constant leaves the key unchanged, but editing a string changes which phrase
 * the key refers to.
 */
public object PhraseKeys {
    /**
     * All keys are built once, on first access to this object, and shared afterwards.
     */
    public val DEAL_DETAIL_REDEEM_BUTTON: PhraseKey = PhraseKey("deal_detail_redeem_button")

    /**
     * The ONLY_FOR_* keys appear to label a deal's channel restriction. Each needs its own phrase,
     * so adding a channel means adding a key here.
     */
    public val DEAL_DETAIL_ONLY_FOR_DELIVERY: PhraseKey =
        PhraseKey("deal_detail_only_for_delivery")

    public val DEAL_DETAIL_ONLY_FOR_PICKUP: PhraseKey = PhraseKey("deal_detail_only_for_pickup")

    public val DEAL_DETAIL_ONLY_FOR_RESTAURANT: PhraseKey =
        PhraseKey("deal_detail_only_for_restaurant")

    public val DEAL_DETAIL_ONLY_FOR_DRIVE_THRU: PhraseKey =
        PhraseKey("deal_detail_only_for_drive_thru")

    public val DEAL_DETAIL_ONLY_FOR_MOP: PhraseKey = PhraseKey("deal_detail_only_for_mop")

    public val DEAL_DETAIL_ONLY_FOR_MC_CAFE: PhraseKey = PhraseKey("deal_detail_only_for_mc_cafe")

    public val DEAL_DETAIL_RULES_HEADER: PhraseKey = PhraseKey("deal_detail_rules_header")

    public val DEAL_DETAIL_RULE_AVAILABLE_TIME: PhraseKey =
        PhraseKey("deal_detail_rule_available_time")

    /**
     * This key is a separate variant of the available-time rule, so the visible text and the
     * accessibility label can change independently.
     */
    public val DEAL_DETAIL_RULE_AVAILABLE_TIME_ACCESSIBILITY_LABEL: PhraseKey =
        PhraseKey("deal_detail_rule_available_time_accessibility_label")

    public val DEAL_DETAIL_REDEMPTION_PANEL_TITLE: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_title")

    public val DEAL_DETAIL_REWARD_REMAIN_POINT_TO_UNLOCK: PhraseKey =
        PhraseKey("deal_detail_reward_remain_point_to_unlock")

    public val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_TITLE: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_in_restaurant_title")

    public val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_in_restaurant_description")

    /**
     * Both the timer and NO_TIMER variants of the in-restaurant description must exist, since the
     * keys are distinct.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_IN_RESTAURANT_DESCRIPTION_NO_TIMER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_in_restaurant_description_no_timer")

    public val DEAL_DETAIL_REDEMPTION_PANEL_IN_LSM_RESTAURANT_DESCRIPTION: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_in_lsm_restaurant_description")

    public val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_TITLE: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_third_party_title")

    public val DEAL_DETAIL_REDEMPTION_PANEL_THIRD_PARTY_DESCRIPTION: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_third_party_description")

    public val DEAL_DETAIL_REDEMPTION_PANEL_SCAN_IN_RESTAURANT: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_scan_in_restaurant")

    public val DEAL_DETAIL_REDEMPTION_PANEL_MOP_TITLE: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_mop_title")

    public val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_BAG: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_add_to_bag")

    /**
     * The error keys come in HEADER and BODY pairs, so adding one half of an error usually means
     * adding the other half too.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_DELIVERY_ERROR_HEADER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_DELIVERY_ERROR_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_delivery_error_body")

    /**
     * Scheduled delivery has its own pair of failure keys, separate from the plain delivery pair
     * above.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_SCHEDULED_DELIVERY_ERROR_HEADER:
        PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_FAILED_TO_ADD_SCHEDULED_DELIVERY_ERROR_BODY:
        PhraseKey =
        PhraseKey("deal_detail_redemption_panel_failed_to_add_scheduled_delivery_error_body")

    public val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_HEADER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_invalid_bag_error_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_INVALID_BAG_ERROR_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_invalid_bag_error_body")

    public val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_HEADER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_general_fail_error_header")

    /**
     * The general-failure body is split into REWARD and DEAL variants while sharing one header, so
     * both bodies pair with the same title.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_REWARD: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_general_fail_error_body_reward")

    public val DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_DEAL: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_general_fail_error_body_deal")

    public val DEAL_DETAIL_REDEMPTION_PANEL_TRY_AGAIN_BUTTON: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_try_again_button")

    /**
     * This key has only a DEAL body variant and no header of its own in this object.
     */
    public val DEAL_DETAIL_REDEMPTION_PANEL_NO_PODS_ERROR_BODY_DEAL: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_no_pods_error_body_deal")

    public val DEAL_DETAIL_REDEMPTION_PANEL_VIEW_BAG_BUTTON: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_view_bag_button")

    public val DEAL_DETAIL_REDEMPTION_PANEL_LOYALTY_POINT_CONSUME_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_loyalty_point_consume_body")

    public val DEAL_DETAIL_REDEMPTION_PANEL_REDEEM_BUTTON: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_redeem_button")

    public val DEAL_DETAIL_REDEMPTION_PANEL_DELIVERY_SETTINGS_BUTTON: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_delivery_settings_button")

    public val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_INSTRUCTION: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_same_reward_instruction")

    public val DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_DELIVERY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_add_to_delivery")

    public val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_HEADER: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_same_reward_redeem_header")

    public val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_same_reward_redeem_body")

    public val DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BUTTON: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_same_reward_redeem_button")

    public val DEAL_DETAIL_REDEMPTION_PANEL_OTHER_ACCOUNT_REDEEM_ERROR_BODY: PhraseKey =
        PhraseKey("deal_detail_redemption_panel_other_account_redeem_error_body")

    public val DEAL_DETAIL_REWARD_READY_TO_SCAN_BODY: PhraseKey =
        PhraseKey("deal_detail_reward_ready_to_scan_body")

    public val DEAL_DETAIL_REWARD_IN_BAG_BODY: PhraseKey =
        PhraseKey("deal_detail_reward_in_bag_body")
}
