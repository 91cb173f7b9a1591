/*
 * Pairs a 3-D Secure action type name with its JSON text, held as a plain String.
 */
package app.gmal.mop.mcd.wallet

data class ThreeDSAction(val type: String, val json: String)
