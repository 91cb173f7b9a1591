package app.gmal.mop.mcd.wallet

/**
An response with a 204 HTTP response code was returned.
 */
class NoContent<Data, ErrorData> : Result<Data, ErrorData>()
