package app.gmal.mop.mcd.order

/**
 * The type returned when you can use the cached data instead
 *
 * # Possible data for return type
 * - Etag
 */
public data class NotModified<Data : Any, ErrorData : Any>(
    public val etag: String?,
    public val correlationId: String?,
    public val date: String?
) : Result<Data, ErrorData>()
