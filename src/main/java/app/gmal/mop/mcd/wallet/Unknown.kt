/*
 * Result variant that holds a Status, non-null error data and an optional correlationId and date.
 */
package app.gmal.mop.mcd.wallet

import com.Status

data class Unknown<Data : Any, ErrorData : Any>(
    val status: Status,
    val data: ErrorData,
    val correlationId: String?,
    val date: String?
) : Result<Data, ErrorData>()
