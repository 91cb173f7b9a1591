package com.ralnotra.repository.analytics.generated

/**
 * This data class represents an internal promotion being displayed.
 * @param id Unique Internal Promotion Id
 * @param name Name of Internal Promotion
 * @param creative Internal Promotion Display Style
 * @param position Internal Promotion position
 */
data class Promotion(
    val id: Int,
    val name: String,
    val creative: String,
    val position: String
) {
    /**
     * Keys match the property names, and id stays an Int in the map rather than being turned into
     * a string.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(         "id" to this.id,         "name" to this.name,         "creative" to this.creative,         "position" to this.position     )
    }
}
