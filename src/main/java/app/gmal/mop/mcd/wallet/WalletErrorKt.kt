/*
 * Builds error metadata maps and names the wallet error domains.
 */
package app.gmal.mop.mcd.wallet

internal fun createExceptionMetadata(
    correlationId: String? = null,
    date: String? = null,
    walletErrorResponse: WalletErrorResponse? = null
): Map<String, Any> {
    // Null arguments add no entry, so a call with no arguments gives an empty map.
    return buildMap {
        correlationId?.let { put("correlationId", it) }
        date?.let { put("date", it) }
        // Only the first error's code is kept, as text: codes 17 then 42 give apiErrorCode "17".
        walletErrorResponse?.status?.errors?.firstOrNull()?.code?.let { put("apiErrorCode", it.toString()) }
    }
}

const val WALLET_ERROR_DOMAIN = "WalletError"
const val WALLET_API_ERROR_DOMAIN = "WalletApi"
