/*
 * Holds a type string with raw JSON text, kept unparsed and not marked serializable.
 */
package app.gmal.mop.mcd.order

data class ThreeDSAction(val type: String, val json: String)
