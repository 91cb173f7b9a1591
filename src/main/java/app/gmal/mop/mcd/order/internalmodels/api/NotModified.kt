package app.gmal.mop.mcd.order.internalmodels.api

/**
 * [Result] for a not modified response.
 */
data class NotModified<Data, ErrorData>(
    /**
     * The etag property.
     * <br></br>
     * It can have any value of type [String], or none.
     */ val etag: String?, /**
     * The correlationId property.
     * <br></br>
     * It can have any value of type [String], or none.
     */ val correlationId: String?, /**
     * The date property.
     * <br></br>
     * It can have any value of type [String], or none.
     */ val date: String?
) : Result<Data, ErrorData>()
