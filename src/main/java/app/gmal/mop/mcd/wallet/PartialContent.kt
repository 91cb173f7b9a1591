package app.gmal.mop.mcd.wallet

/**
An response with a 206 Partial Content HTTP response code was returned.
 */
data class PartialContent<Data : Any, ErrorData>(val data: Data, val correlationId: String?, val date: String?) :
    Result<Data, ErrorData>()
