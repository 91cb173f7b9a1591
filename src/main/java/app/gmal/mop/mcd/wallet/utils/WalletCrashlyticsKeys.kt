/*
 * Fixed key names for Crashlytics records about payment actions and corrupt stored payment
 * methods.
 */
package app.gmal.mop.mcd.wallet.utils

internal object WalletCrashlyticsKeys {
    const val PAYMENT_ACTION_NEEDED = "payment_action_needed"

    const val CREATE_PAYMENT_ACTION_EMITTED = "create_payment_action_emitted"

    const val CORRUPT_STORED_PAYMENT_METHOD = "corrupt_stored_payment_method"

    const val HANDLE_PAYMENT_ACTION = "handle_payment_action"

}
