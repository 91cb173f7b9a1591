package app.gmal.mop.mcd.wallet

/**
An response with a 304 Not Modified HTTP response code was returned.
 */
data class NotModified<Data, ErrorData>(val etag: String?) : Result<Data, ErrorData>()
