package app.gmal.mop.mcd.order

import com.qf3

/**
 * Carries a status and non-null error data instead of the success payload.
 */
data class Unknown<Data, ErrorData : Any>(
    val status: qf3,
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
