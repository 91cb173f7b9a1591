/*
 * Outcome of a wallet call handed to clients: ApiError and Unknown carry the shared error fields,
 * while Challenge, Success and NoContent carry no data and are singletons.
 */
package app.gmal.mop.mcd.wallet.errorhandlers

import com.ralnotra.core.errors.GmalMopError

sealed class ResponseState {
    data class ApiError(
        override val message: String?,
        override val metadata: Map<String, Any?>,
        override val errorType: GmalMopError,
    ) : ResponseState(), CommonErrorState

    data class Unknown(
        override val message: String?,
        override val metadata: Map<String, Any?>,
        override val errorType: GmalMopError,
    ) : ResponseState(), CommonErrorState

    object Challenge : ResponseState()
    object Success : ResponseState()
    object NoContent : ResponseState()
}
