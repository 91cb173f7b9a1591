/*
 * Result for a missing resource, carrying only a correlation id and a date, both nullable.
 */
package app.gmal.mop.mcd.order

public class NotFound<Data : Any, ErrorData : Any>(
    public val correlationId: String?,
    public val date: String?
) : Result<Data, ErrorData>()
