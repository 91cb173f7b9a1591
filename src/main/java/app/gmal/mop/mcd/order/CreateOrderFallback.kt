/*
 * Supplies log text, built only when invoked, for an unexpected createOrder call.
 */
package app.gmal.mop.mcd.order

val createOrderFallback = { "Ignoring unexpected call to createOrder" }
