package app.gmal.mop.mcd.wallet

/**
Represents the result of a outgoing request to the wallet api.
 */
sealed class Result<Data, ErrorData>
