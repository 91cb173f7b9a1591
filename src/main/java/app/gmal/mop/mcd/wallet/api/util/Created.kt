/*
 * Result for a 201 reply; it holds only the parsed body and no header values.
 */
package app.gmal.mop.mcd.wallet.api.util

data class Created<Data : Any, ErrorData>(val data: Data) : Result<Data, ErrorData>()
