package app.gmal.mop.mcd.order

/**
 * The type returned when the request fails because it depended on another request and that other request failed.
 *
 * # Possible data for return type
 * If any data occurred during request
 */
public data class FailedDependency<Data : Any, ErrorData : Any>(
    public val data: ErrorData,
    public val correlationId: String?,
    public val date: String?
) : Result<Data, ErrorData>()
