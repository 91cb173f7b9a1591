package app.gmal.mop.mcd.order

/**
 * The type returned when the server didn't answer in an acceptable amount of time
 *
 * # Possible data for return type
 * If any data occurred during request
 */
public data class GatewayTimeout<Data : Any, ErrorData : Any>(
    public val data: ErrorData,
    public val correlationId: String?,
    public val date: String?
) : Result<Data, ErrorData>()
