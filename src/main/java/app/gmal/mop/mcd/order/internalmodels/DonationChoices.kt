/*
 * Pairs an integer amount with a string id; as a non-data class, its equality compares references,
 * not values.
 */
package app.gmal.mop.mcd.order.internalmodels

class DonationChoices(val amount: Int, val id: String)
