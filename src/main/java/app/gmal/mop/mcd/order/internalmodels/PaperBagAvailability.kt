/*
 * Tells whether a paper bag is offered, with cost text that defaults to null.
 */
package app.gmal.mop.mcd.order.internalmodels

data class PaperBagAvailability(val isEnabled: Boolean, val cost: String? = null)
