/*
 * Shared string constants for the vipps, twint and KlarnaPayNow schemas, matched with the exact
 * case written.
 */
package app.gmal.mop.mcd.wallet

const val vippsSchema = "vipps"
const val twintSchema = "twint"
const val klarnaPayNowSchema = "KlarnaPayNow"
