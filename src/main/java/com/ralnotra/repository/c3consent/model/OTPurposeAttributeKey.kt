/*
 * Holds compile-time string keys for reading purpose attributes: purpose description, analytic
 * flag and URL, category id, icon and name, and mcd-prefixed market, purpose type, subscription id
 * and display title.
 */
package com.ralnotra.repository.c3consent.model

object OTPurposeAttributeKey {

    const val GALSAVIK_PURPOSE_DESCRIPTION = "galsavikPurposeDescription"
    const val GALSAVIK_PURPOSE_ANALYTIC = "galsavikPurposeAnalytic"
    const val PURPOSE_URL = "galsavikPurposeUrl"

    const val CATEGORY_ID = "galsavikCategoryId"
    const val CATEGORY_ICON = "galsavikCategoryIcon"
    const val CATEGORY_NAME = "galsavikCategoryName"

    const val MCD_MARKET = "mcdMarket"
    const val MCD_PURPOSE_TYPE = "mcdPurposeType"
    const val MCD_SUBSCRIPTION_ID = "mcdSubscriptionId"
    const val MCD_CONSENT_DISPLAY_TITLE = "mcdConsentDisplayTitle"

}
