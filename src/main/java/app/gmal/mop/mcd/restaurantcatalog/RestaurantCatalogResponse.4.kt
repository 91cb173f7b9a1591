package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantCatalogResponse(val store: Store?) {

    companion object
    @Serializable
    data class Store(val products: List<Product>) {
        companion object

        /**
         * Not a data class, so decoded products compare by reference, not by field values.
         */
        @Serializable
        class Product(val names: Names, val nutrition: Nutrition, val productCode: Long) {
            companion object

            /**
             * These keys are PascalCase in the payload, unlike Product's own fields, so each needs
             * an explicit SerialName.
             */
            @Serializable
            data class Names(
                @SerialName("IsValid")
                val isValid: Boolean,
                @SerialName("Names")
                val names: List<Name>,
                @SerialName("ProductCode")
                val productCode: Int,
            ) {

                /**
                 * All three name fields decode through SanitizeNameSerializer, not the default
                 * String serializer.
                 */
                @Serializable
                data class Name(
                    @SerialName("LanguageID")
                    val languageId: String,
                    @SerialName("LongName")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val longName: String,
                    @SerialName("Name")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val name: String,
                    @SerialName("ShortName")
                    @Serializable(with = SanitizeNameSerializer::class)
                    val shortName: String,
                )
            }


            /**
             * Both fields default to null, so a product whose nutrition lacks "Energy" or "KCal"
             * still decodes.
             */
            @Serializable
            data class Nutrition(
                @SerialName("Energy")
                override val energy: Double? = null,
                @SerialName("KCal")
                override val kCal: Double? = null,
            ) : Energy
        }
    }
}
