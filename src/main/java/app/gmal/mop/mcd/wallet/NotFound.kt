package app.gmal.mop.mcd.wallet

/**
An response with a 404 Not Found HTTP response code was returned.
 */
class NotFound<Data, ErrorData>(val correlationId: String?, val date: String?) : Result<Data, ErrorData>()
