/*
 * Runs a wallet call and returns its state unchanged, or turns a thrown GmalMopException into
 * ApiError when its error is a WalletApiError and into Unknown otherwise; other exceptions still
 * propagate.
 */
@file:JvmName("ResponseStateMapperKt")

package app.gmal.mop.mcd.wallet.errorhandlers

import com.ralnotra.core.errors.GmalMopException

public suspend fun toClientResponse(block: suspend () -> ResponseState): ResponseState {
    return try {
        block.invoke()
    } catch (e: GmalMopException) {
        if (e.error is WalletApiError) {
            ResponseState.ApiError(e.message, e.metadata, e.error)
        } else {
            ResponseState.Unknown(e.message, e.metadata, e.error)
        }
    }
}
