package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.util.UuidSerializer
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable

/**
 * promotionId and promotionName are mutable but still part of equals and hashCode, so changing
 * them alters equality and the hash of an instance already stored in a set or used as a map key.
 */
@Serializable
@OptIn(ExperimentalUuidApi::class)
data class BagProduct(
    val productCode: Long,
    @Serializable(with = UuidSerializer::class)
    val uuid: Uuid,
    val name: String,
    val imageUrl: String?,
    val imageAccessibilityString: String?,
    val thumbnailUrl: String?,
    val price: Double,
    @Serializable(with = EnergySerializer::class)
    val energy: Energy,
    val hasEnergy: Boolean,
    val formattedPrice: String,
    val formattedEnergy: String,
    val quantity: Int,
    val defaultQuantity: Int,
    val isLight: Boolean,
    val state: BagProductState,
    val items: List<Item>,
    val groupId: Long? = null,
    val groupName: String? = null,
    var promotionId: Int? = null,
    var promotionName: String? = null,
    val additionalNote: List<AdditionalNote>,
) {
    /**
     * Null when the state's status map has no entry under this product code's path.
     */
    val validationStatus: ValidationStatus?
        get() = state.validationStatus[itemComp(productCode).toPath()]

    // Same product code with the same ingredients, extras, comments and choices
    internal fun sameProduct(other: BagProduct): Boolean {
        // Quantity, uuid, price, promotion and notes are not compared, so bag lines differing only
        // there count as the same product.
        if (productCode != other.productCode) return false

        if (state.ingredients != other.state.ingredients) return false

        if (state.extras != other.state.extras) return false

        if (state.comments != other.state.comments) return false

        if (state.choices != other.state.choices) return false

        return true
    }

    @Serializable
    data class Item(
        val id: Long? = null,
        val name: String,
        val customization: List<String>,
        val validationStatus: ValidationStatus?,
        val isMain: Boolean = false,
        val additionalNote: List<AdditionalNote> = emptyList(),
    )
}
