/*
 * Schema strings that supportsRecurringPaymentMethod compares case-sensitively to pick a feature
 * flag.
 */
package app.gmal.mop.mcd.wallet.utils

internal const val IDEAL_SCHEMA = "ideal"
internal const val VIPPS_SCHEMA = "vipps"
internal const val KLARNA_PAY_NOW_SCHEMA = "KlarnaPayNow"
