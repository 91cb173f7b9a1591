/*
 * Wraps an action result as one raw JSON string, unparsed.
 */
package app.gmal.mop.adyen

internal data class AdyenActionResult(
    val json: String
)
