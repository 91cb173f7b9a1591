/*
 * Holds counts from a validated bag's products and an age-verification flag.
 */
package app.gmal.mop.mcd.order

data class ValidatedBagProductStats(
    val unavailableProducts: Int,
    val unavailableSelections: Int,
    val ageVerificationRequired: Boolean = false,
    val products: Int
)
