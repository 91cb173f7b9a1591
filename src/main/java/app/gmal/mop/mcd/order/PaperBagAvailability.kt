/*
 * Whether paper bags are offered, with an optional cost text.
 */
package app.gmal.mop.mcd.order

data class PaperBagAvailability(val isEnabled: Boolean, val cost: String? = null)
