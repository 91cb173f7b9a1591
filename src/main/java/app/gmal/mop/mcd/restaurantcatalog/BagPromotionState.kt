/*
 * Serializable holder wrapping a single ValidationStatus for bag promotion state.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable

@Serializable
data class BagPromotionState constructor(
    val validationStatus: ValidationStatus
)
