package app.gmal.mop.mcd.order.internalmodels

/**
 * Class that encapsulate Tax Identification number (tin) for a customer.
 */
data class TinData(
    val tinNumber: String,
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val city: String?,
    val state: String?,
    val street: String?,
    val zipCode: String?
)
