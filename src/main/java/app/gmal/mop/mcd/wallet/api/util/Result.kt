/*
 * Sealed root of the outcomes that asResult maps each HTTP reply to, typed by body and error data.
 */
package app.gmal.mop.mcd.wallet.api.util

sealed class Result<Data, ErrorData>
