/*
 * Result variant that holds non-null data and an optional etag string.
 */
package app.gmal.mop.mcd.wallet

data class Success<Data : Any, ErrorData : Any?>(val data: Data, val etag: String?) : Result<Data, ErrorData>()
