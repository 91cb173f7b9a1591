/*
 * Declares a serializable enum with exactly two redemption modes, OnItemSold and OnTotal.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
enum class RedemptionMode {
    OnItemSold, OnTotal
}
