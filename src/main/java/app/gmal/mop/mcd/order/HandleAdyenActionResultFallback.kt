/*
 * Supplies log text, built only when invoked, for an unexpected handleAdyenActionResult call.
 */
package app.gmal.mop.mcd.order

val handleAdyenActionResultFallback = { "Ignoring unexpected call to handleAdyenActionResult" }
