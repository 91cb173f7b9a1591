/*
 * Describes the JSON shape of a menu-categories reply for kotlinx.serialization: a status block
 * plus a versioned list of categories, each with per-locale names.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuCategoriesResponse (
    val status: Status,
    val response: Response,
) {
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String
    )

    @Serializable
    data class Response(
        @SerialName("categoriesVersion") val categoryVersion: String,
        val categories: List<Category>
    ) {
        @Serializable
        data class Category(
            val id: Long,
            val imageName: String? = null,
            val displayOrder: Int,
            val menuTypeId: Long,
            val isValid: Boolean,
            val names: List<Name>,
            val parentId: Long? = null,
            val hideMealPriceInListing: Boolean = false
        ) {
            @Serializable
            data class Name(
                val locale: String,
                @Serializable(with = SanitizeNameSerializer::class) val shortName: String,
                @Serializable(with = SanitizeNameSerializer::class) val longName: String
            )
        }
    }
}
