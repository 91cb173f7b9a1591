/*
 * Error codes for failures reported by the wallet API, all in the WalletApi domain. Being a
 * WalletApiError is what makes toClientResponse report an ApiError rather than Unknown. Every
 * entry except UnknownError is a possible result of matching backend codes in apiErrorMappings.
 * UnknownError is the fallback when nothing matches, and every exception built by
 * asGenericException uses it.
 */
package app.gmal.mop.mcd.wallet.errorhandlers

import com.ralnotra.core.errors.GmalMopError

enum class WalletApiError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    /**
     * Code -1 sets the fallback apart from the matched codes 1 to 9.
     */
    UnknownError(
        domain = "WalletApi",
        code = -1,
        description = "Unknown error"
    ),
    CardDetailsError(
        domain = "WalletApi",
        code = 1,
        description = "Card details error"
    ),
    CardLimitReached(
        domain = "WalletApi",
        code = 2,
        description = "Maximum number of stored cards exceeded"
    ),
    InvalidCvv(
        domain = "WalletApi",
        code = 3,
        description = "Invalid Cvv"
    ),
    InsufficientFunds(
        domain = "WalletApi",
        code = 4,
        description = "Insufficient funds"
    ),
    PaymentRefused(
        domain = "WalletApi",
        code = 5,
        description = "Payment is refused"
    ),
    NotSupportedPaymentMethod(
        domain = "WalletApi",
        code = 6,
        description = "Not supported payment method"
    ),
    UserCanceled(
        domain = "WalletApi",
        code = 7,
        description = "User cancelled the transaction"
    ),
    GenericWalletError(
        domain = "WalletApi",
        code = 8,
        description = "Generic wallet error"
    ),
    CardExpired(
        domain = "WalletApi",
        code = 9,
        description = "Card is expired"
    )

}
