/*
 * Error codes for failures found locally, such as missing action-result data, a missing provider
 * or a missing session id, in the WalletError domain. These are not WalletApiError, so
 * toClientResponse reports exceptions carrying them as Unknown. None of them appear in
 * apiErrorMappings.
 */
package app.gmal.mop.mcd.wallet.errorhandlers

import com.ralnotra.core.errors.GmalMopError

enum class WalletError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    UnknownError(
        domain = "WalletError",
        code = -1,
        description = "Unknown error"
    ),
    MissingAdyenActionResultData(
        domain = "WalletError",
        code = 2,
        description = "Missing data in adyen action result"
    ),
    MissingPaymentProvider(
        domain = "WalletError",
        code = 3,
        description = "Missing payment provider"
    ),
    MissingSessionIdError(
        domain = "WalletError",
        code = 4,
        description = "Missing wallet session id"
    ),
    MissingDetailTokenPaymentMethodForMPGSGooglePay(
        domain = "WalletError",
        code = 5,
        description = "Missing Detail token payment method for MPGS Google pay"
    ),
}
