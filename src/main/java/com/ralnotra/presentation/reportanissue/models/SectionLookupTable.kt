package com.ralnotra.presentation.reportanissue.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys

/**
 * The sections of the report-an-issue screen: each one's title and its options, an option being
 * its text's phrase key and the id the analytics events send for it.
 */
internal enum class SectionLookupTable(val titleKey: PhraseKey, val items: List<Pair<PhraseKey, String>>) {
    Account(
        PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_TITLE,
        listOf(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_SIGN_IN to "account_sign_in",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_VERIFICATION_CODE to "account_verification_code",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_CHANGE_EMAIL to "account_change_email",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_ACCOUNT_DELETE_ACCOUNT to "account_delete_account",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_OTHER to "account_other",
        ),
    ),
    MOP(
        PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_TITLE,
        listOf(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_SELECT_RESTAURANT to "mobile_order_select_restaurant",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_PRODUCT_UNAVAILABLE to "mobile_order_product_unavailable",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_ADD_OFFER to "mobile_order_add_offer",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_ADD_CARD to "mobile_order_add_card",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_PAYMENT to "mobile_order_payment",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_MOBILE_ORDER_CHECKOUT to "mobile_order_checkout",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_OTHER to "mobile_order_other",
        ),
    ),
    Delivery(
        PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_TITLE,
        listOf(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_PRODUCT_UNAVAILABLE to "delivery_product_unavailable",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_ADD_OFFER to "delivery_add_offer",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_ADD_CARD to "delivery_add_card",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_PAYMENT to "delivery_payment",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DELIVERY_CHECKOUT to "delivery_checkout",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_OTHER to "delivery_other",
        ),
    ),
    Deals(
        PhraseKeys.HELP_AND_SUPPORT_REPORT_DEALS_TITLE,
        listOf(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DEALS_SCAN_OFFER to "deals_scan_offer",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_OTHER to "deals_other",
        ),
    ),
    Loyalty(
        PhraseKeys.HELP_AND_SUPPORT_REPORT_LOYALTY_TITLE,
        listOf(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_LOYALTY_POINT_ISSUE to "loyalty_point_issue",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_LOYALTY_SCAN_REWARD to "loyalty_scan_reward",
            PhraseKeys.HELP_AND_SUPPORT_REPORT_OTHER to "loyalty_other",
        ),
    ),
}
