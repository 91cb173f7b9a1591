/*
 * Typed extension properties that read account settings from ConfigurationManager by dotted key.
 * Booleans without an explicit default use the one-argument getter, which in the shown
 * Firebase-backed manager falls back to false.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

val ConfigurationManager.account_enablePersonalDataMasking: Boolean
    get() = getBooleanForKey("account.enablePersonalDataMasking", false)

/**
 * A missing array yields the text "[]" so callers can parse it without a null check.
 */
val ConfigurationManager.account_fields: String
    get() = getJsonArrayFromKey("account.fields") ?: "[]"

val ConfigurationManager.account_hideMfaInSetting: Boolean
    get() = getBooleanForKey("account.hideMfaInSetting")

val ConfigurationManager.account_hidePaymentSettings: Boolean
    get() = getBooleanForKey("account.hidePaymentSettings")

/**
 * An absent or blank URL becomes an empty string, because the shown manager turns blank strings
 * into null.
 */
val ConfigurationManager.account_privacyStateUrl: String
    get() = getStringForKey("account.privacyStateUrl") ?: ""

val ConfigurationManager.account_showLogoutDialog: Boolean
    get() = getBooleanForKey("account.showLogoutDialog")

val ConfigurationManager.account_taxIdentificationNumberSettings_show: Boolean
    get() = getBooleanForKey("account.taxIdentificationNumberSettings.show")
