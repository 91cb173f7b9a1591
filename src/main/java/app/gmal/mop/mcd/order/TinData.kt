/*
 * Holds a required TIN number with optional first and last name and address fields.
 */
package app.gmal.mop.mcd.order

data class TinData(
    val tinNumber: String,
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val state: String?,
    val street: String?,
    val zipCode: String?
)
