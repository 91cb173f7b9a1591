package com.ralnotra.core

// Phrase keys for deal, reward, error and external app strings.
object PhraseKeys {
    /** String for viewAllButton */
    val DEAL_MYPOINTS_VIEWALL_BUTTON = PhraseKey("deal_mypoints_viewall_button")

    /** String for title */
    val DEAL_MY_POINT_TITLE = PhraseKey("deal_my_point_title")

    /** String for totalPoint */
    val DEAL_MY_POINT_TOTAL_POINT = PhraseKey("deal_my_point_total_point")

    /** String for earnedItem */
    val DEAL_POINT_HISTORY_EARNED_ITEM = PhraseKey("deal_point_history_earned_item")

    /** String for expiredItem */
    val DEAL_POINT_HISTORY_EXPIRED_ITEM = PhraseKey("deal_point_history_expired_item")

    /** String for glossaryEarnedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_EARNED_DESCRIPTION = PhraseKey("deal_point_history_glossary_earned_description")

    /** String for glossaryExpiredDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_EXPIRED_DESCRIPTION = PhraseKey("deal_point_history_glossary_expired_description")

    /** String for glossaryHintAccessibilityLabel */
    val DEAL_POINT_HISTORY_GLOSSARY_HINT_ACCESSIBILITY_LABEL = PhraseKey("deal_point_history_glossary_hint_accessibility_label")

    /** String for glossaryReturnedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_RETURNED_DESCRIPTION = PhraseKey("deal_point_history_glossary_returned_description")

    /** String for glossaryReversedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_REVERSED_DESCRIPTION = PhraseKey("deal_point_history_glossary_reversed_description")

    /** String for glossaryTitle */
    val DEAL_POINT_HISTORY_GLOSSARY_TITLE = PhraseKey("deal_point_history_glossary_title")

    /** String for glossaryUsedDescription */
    val DEAL_POINT_HISTORY_GLOSSARY_USED_DESCRIPTION = PhraseKey("deal_point_history_glossary_used_description")

    /** String for returnedItem */
    val DEAL_POINT_HISTORY_RETURNED_ITEM = PhraseKey("deal_point_history_returned_item")

    /** String for reversedItem */
    val DEAL_POINT_HISTORY_REVERSED_ITEM = PhraseKey("deal_point_history_reversed_item")

    /** String for usedItem */
    val DEAL_POINT_HISTORY_USED_ITEM = PhraseKey("deal_point_history_used_item")

    /** String for problemScanningLink */
    val DEAL_PROBLEM_SCANNING_LINK = PhraseKey("deal_problem_scanning_link")

    /** String for codeHeader */
    val DEAL_PROBLEM_WITH_SCANNING_CODE_HEADER = PhraseKey("deal_problem_with_scanning_code_header")

    /** String for driveThruDescription */
    val DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_DESCRIPTION = PhraseKey("deal_problem_with_scanning_drive_thru_description")

    /** String for driveThruHeader */
    val DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_HEADER = PhraseKey("deal_problem_with_scanning_drive_thru_header")

    /** String for howDescription */
    val DEAL_PROBLEM_WITH_SCANNING_HOW_DESCRIPTION = PhraseKey("deal_problem_with_scanning_how_description")

    /** String for howHeader */
    val DEAL_PROBLEM_WITH_SCANNING_HOW_HEADER = PhraseKey("deal_problem_with_scanning_how_header")

    /** String for notWorkingDescription */
    val DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_DESCRIPTION = PhraseKey("deal_problem_with_scanning_not_working_description")

    /** String for notWorkingHeader */
    val DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_HEADER = PhraseKey("deal_problem_with_scanning_not_working_header")

    /** String for collectButton */
    val DEAL_PUNCH_CARD_DETAIL_COLLECT_BUTTON = PhraseKey("deal_punch_card_detail_collect_button")

    /** String for expireTime */
    val DEAL_PUNCH_CARD_DETAIL_EXPIRE_TIME = PhraseKey("deal_punch_card_detail_expire_time")

    /** String for loginToCollectButton */
    val DEAL_PUNCH_CARD_DETAIL_LOGIN_TO_COLLECT_BUTTON = PhraseKey("deal_punch_card_detail_login_to_collect_button")

    /** String for stampAmountAccessibility */
    val DEAL_PUNCH_CARD_DETAIL_STAMP_AMOUNT_ACCESSIBILITY = PhraseKey("deal_punch_card_detail_stamp_amount_accessibility")

    /** String for accessibilityNext */
    val DEAL_REDEMPTION_ACCESSIBILITY_NEXT = PhraseKey("deal_redemption_accessibility_next")

    /** String for accessibilityPrevious */
    val DEAL_REDEMPTION_ACCESSIBILITY_PREVIOUS = PhraseKey("deal_redemption_accessibility_previous")

    /** String for dealInBagBanner */
    val DEAL_REDEMPTION_DEAL_IN_BAG_BANNER = PhraseKey("deal_redemption_deal_in_bag_banner")

    /** String for alreadyScannedDialogDescription */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_already_scanned_dialog_description")

    /** String for alreadyScannedDialogTitle */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_DIALOG_TITLE = PhraseKey("deal_redemption_details_already_scanned_dialog_title")

    /** String for alreadyScannedStatusDescription */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_DESCRIPTION = PhraseKey("deal_redemption_details_already_scanned_status_description")

    /** String for alreadyScannedStatusTitle */
    val DEAL_REDEMPTION_DETAILS_ALREADY_SCANNED_STATUS_TITLE = PhraseKey("deal_redemption_details_already_scanned_status_title")

    /** String for dismissButton */
    val DEAL_REDEMPTION_DETAILS_DISMISS_BUTTON = PhraseKey("deal_redemption_details_dismiss_button")

    /** String for driveThruCode */
    val DEAL_REDEMPTION_DETAILS_DRIVE_THRU_CODE = PhraseKey("deal_redemption_details_drive_thru_code")

    /** String for noActiveOffersButton */
    val DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_BUTTON = PhraseKey("deal_redemption_details_no_active_offers_button")

    /** String for noActiveOffersTitle */
    val DEAL_REDEMPTION_DETAILS_NO_ACTIVE_OFFERS_TITLE = PhraseKey("deal_redemption_details_no_active_offers_title")

    /** String for offerTypeDeal */
    val DEAL_REDEMPTION_DETAILS_OFFER_TYPE_DEAL = PhraseKey("deal_redemption_details_offer_type_deal")

    /** String for offerTypeReward */
    val DEAL_REDEMPTION_DETAILS_OFFER_TYPE_REWARD = PhraseKey("deal_redemption_details_offer_type_reward")

    /** String for scanInstruction */
    val DEAL_REDEMPTION_DETAILS_SCAN_INSTRUCTION = PhraseKey("deal_redemption_details_scan_instruction")

    /** String for unreserveDialogDescription */
    val DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_unreserve_dialog_description")

    /** String for unreserveDialogTitle */
    val DEAL_REDEMPTION_DETAILS_UNRESERVE_DIALOG_TITLE = PhraseKey("deal_redemption_details_unreserve_dialog_title")

    /** String for usedDialogDescription */
    val DEAL_REDEMPTION_DETAILS_USED_DIALOG_DESCRIPTION = PhraseKey("deal_redemption_details_used_dialog_description")

    /** String for usedDialogTitle */
    val DEAL_REDEMPTION_DETAILS_USED_DIALOG_TITLE = PhraseKey("deal_redemption_details_used_dialog_title")

    /** String for usedStatusTitle */
    val DEAL_REDEMPTION_DETAILS_USED_STATUS_TITLE = PhraseKey("deal_redemption_details_used_status_title")

    /** String for loyaltyPointCollectedBody */
    val DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_BODY = PhraseKey("deal_redemption_loyalty_point_collected_body")

    /** String for loyaltyPointCollectedHeader */
    val DEAL_REDEMPTION_LOYALTY_POINT_COLLECTED_HEADER = PhraseKey("deal_redemption_loyalty_point_collected_header")

    /** String for dealRedemptionPageAccessibility */
    val DEAL_REDEMPTION_PAGE_ACCESSIBILITY = PhraseKey("deal_redemption_page_accessibility")
}
