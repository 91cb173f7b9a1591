/*
 * Serializable model holding a string flag, an optional nested replacement option and a two-level
 * string map, which decoding may omit because it defaults to empty.
 */
package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ConditionalModificationV1(
    val isActive: String,
    val replacementOption: ReplacementOption?,
    val additionalData: Map<String, Map<String, String>> = emptyMap(),
) {
    @Serializable
    data class ReplacementOption(
        val id: Long,
        val price: Long,
        val minEnergyMj: Long,
        val maxEnergyMj: Long,
        val preselected: Boolean,
    )
}
