/*
 * Result for a 204 reply; it carries no data and no header values.
 */
package app.gmal.mop.mcd.wallet.api.util

class NoContent<Data, ErrorData>() : Result<Data, ErrorData>()
