/*
 * Serializable Action data holding an item string and a string-to-string code map.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
data class ReplaceItemAction(val item: String, val codeMap: Map<String, String>) : Action()
