/*
 * Plain address value in which every part, including the formatted line, is nullable, so callers
 * must handle any missing component.
 */
package app.gmal.mop.mcd.delivery.clientmodels

data class NormalizedAddress(
    val street: String?,
    val houseNumber: String?,
    val apartment: String?,
    val city: String?,
    val suburb: String?,
    val county: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val formatted: String?,
)
