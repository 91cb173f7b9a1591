package app.gmal.mop.mcd.order

/**
 * The type returned for an error thrown when retrieving a payload
 */
public data class Error<Data : Any, ErrorData : Any>(
    public val cause: Throwable,
    public val correlationId: String?,
    public val date: String?
) : Result<Data, ErrorData>()
