package app.gmal.mop.mcd.delivery

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
public sealed class Result<Data, ErrorData>
