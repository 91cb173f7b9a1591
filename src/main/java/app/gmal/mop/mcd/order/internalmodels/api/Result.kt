package app.gmal.mop.mcd.order.internalmodels.api

/**
 * Sealed, so subclasses stay in this package and module, and a when over it can be exhaustive.
 */
sealed class Result<Data, ErrorData>
