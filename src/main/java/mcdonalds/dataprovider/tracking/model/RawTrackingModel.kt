/*
 * Immutable key plus string-only parameters; equality compares both fields.
 */
package mcdonalds.dataprovider.tracking.model

data class RawTrackingModel(
    val key: String,
    val params: Map<String, String>
)
