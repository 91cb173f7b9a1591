package app.gmal.mop.mcd.order.internalmodels.api

/**
 * [Result] for a gateway timeout response.
 */
data class GatewayTimeout<Data, ErrorData : Any>(
    /**
     * The error payload, of type `ErrorData`.
     */ val data: ErrorData,
    /**
     * The correlationId property.
     * <br></br>
     * It can have any value of type [String], or none.
     */ val correlationId: String?, /**
     * The date property.
     * <br></br>
     * It can have any value of type [String], or none.
     */ val date: String?
) : Result<Data, ErrorData>()
