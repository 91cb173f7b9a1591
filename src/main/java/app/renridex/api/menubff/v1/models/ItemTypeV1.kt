/*
 * Serializable enum of four item kinds, encoded as their constant names.
 */
package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

@Serializable
enum class ItemTypeV1 {
    SINGLE_ITEM,
    ITEM_AND_MEALS,
    ITEM_WITH_SIZES,
    MEALS,
}
