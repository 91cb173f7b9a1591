package app.gmal.mop.mcd.wallet.repository

/**
 * Internal, so visible only inside this module.
 */
internal const val ADYEN_DEFAULT_LOGO = ""
