package app.gmal.mop.mcd.order.internalmodels.api

/**
 * Carries the error payload. correlationId, etag and date may each be null.
 */
internal data class Conflict<out Data : Any, out ErrorData : Any>(
    val data: ErrorData,
    val correlationId: String?,
    val etag: String?,
    val date: String?,
) : Result<Data, ErrorData>()
