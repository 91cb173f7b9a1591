/*
 * Models one menu entry as a tree of data classes: an item holds its size and meal options, an
 * optional recipe of customizable components, and a type tag. Items and components each hold a
 * mutable parent field typed by the other level, so either can be attached after it is built.
 * Prices are never stored in the constructor; each read calls a provider lambda that module code
 * assigns later, and until then it yields zero or an empty string. Because the providers are body
 * properties, equals, hashCode and copy ignore them.
 */
package app.gmal.mop.mcd.restaurantcatalog

/**
 * Only constructor properties take part in equals and hashCode. That includes the mutable parent,
 * so reassigning it changes the hash of an item already stored in a hash-based set or map. The
 * three list properties default to empty lists rather than null.
 */
data class RestaurantCatalogItem(
    var parent: Parent<Recipe.Component>?,
    val id: Long,
    val type: Type,
    val productType: Int,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val imageAccessibilityString: String?,
    val name: String,
    val shortName: String,
    val longName: String,
    val energy: Energy,
    val isAgeRestricted: Boolean,
    val hasEnergy: Boolean,
    val formattedEnergy: String,
    val options: List<Option> = emptyList(),
    val mealOptions: List<Option> = emptyList(),
    val makeItMeal: Boolean,
    val recipe: Recipe? = null,
    val hasMandatoryChoices: Boolean,
    val isAvailable: Boolean,
    val groupId: Long? = null,
    val groupName: String? = null,
    val additionalNote: List<AdditionalNote> = emptyList()
) {

    // Price sources are replaceable from within the module; they are not part of equality.
    internal var priceProvider: () -> Double = { 0.0 }
    /**
     * Reads the provider on every access, so the value follows whatever provider is current. A
     * copy() gets the default provider back, so its price is 0.0 until a provider is assigned
     * again.
     */
    val price: Double get() = priceProvider()

    /**
     * Set separately from priceProvider, so the formatted text and the numeric price only match if
     * both providers are assigned.
     */
    internal var formattedPriceProvider: () -> String = { "" }

    val formattedPrice: String get() = formattedPriceProvider()

    /**
     * Entries of options and mealOptions. The full RestaurantCatalogItem in item is visible only
     * inside the module; outside it, only the flat fields can be read.
     */
    data class Option(
        internal val item: RestaurantCatalogItem,
        val id: Long,
        val productType: Int,
        val sizeCode: Int,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val imageAccessibilityString: String?,
        val name: String,
        val shortName: String,
        val longName: String,
        val isAvailable: Boolean,
        val sizeString: String
    ) {

        // Defaults to an empty string, and copy() resets it to that default.
        internal var priceDifferenceProvider: () -> String = { "" }

        val priceDifference: String get() = priceDifferenceProvider()

        // Unlike the item's numeric price, the option's price is only available as text.
        internal var priceProvider: () -> String = { "" }

        val price: String get() = priceProvider()

    }

    /**
     * Keeps components in four lists, one per kind. The list element types are sealed subclasses,
     * so no list can hold another kind.
     */
    data class Recipe(
        val ingredients: List<Component.Ingredient>,
        val extras: List<Component.Extra>,
        val comments: List<Component.Comment>,
        val choices: List<Component.Choice>
    ) {
        /**
         * Sealed, so a when over a Component covering the four subclasses below needs no else
         * branch.
         */
        sealed class Component {
            enum class CustomizationType {
                Quantity,
                Toggle,
                Nlre,
                Nle
            }

            /**
             * A var in every subclass constructor, so it can be set after the recipe is built, and
             * changing it changes that component's equals and hashCode.
             */
            abstract var parent: Parent<RestaurantCatalogItem>?
            abstract val index: Int
            abstract val productCode: Long
            abstract val productType: Int
            abstract val minQuantity: Int
            abstract val maxQuantity: Int
            abstract val defaultQuantity: Int
            abstract val refundThreshold: Int
            abstract val chargeThreshold: Int
            abstract val imageUrl: String?
            abstract val imageAccessibilityString: String?
            abstract val name: String
            abstract val shortName: String
            abstract val longName: String
            abstract val isAvailable: Boolean
            /**
             * Nullable, so code reading it must handle components that carry no
             * RestaurantCatalogItem.
             */
            abstract val item: RestaurantCatalogItem?
            abstract val customizationType: CustomizationType

            /**
             * Ingredient, Extra and Comment declare the same fields. Data-class equality also
             * compares the class, so an Ingredient never equals an Extra with identical values.
             */
            data class Ingredient(
                override var parent: Parent<RestaurantCatalogItem>?,
                override val index: Int,
                override val productCode: Long,
                override val productType: Int,
                override val minQuantity: Int,
                override val maxQuantity: Int,
                override val defaultQuantity: Int,
                override val refundThreshold: Int,
                override val chargeThreshold: Int,
                override val imageUrl: String?,
                override val imageAccessibilityString: String?,
                override val name: String,
                override val shortName: String,
                override val longName: String,
                override val isAvailable: Boolean,
                override val item: RestaurantCatalogItem?,
                override val customizationType: CustomizationType,
            ) : Component()

            /**
             * Same shape as Ingredient; only the list it sits in and its class tell them apart.
             */
            data class Extra(
                override var parent: Parent<RestaurantCatalogItem>?,
                override val index: Int,
                override val productCode: Long,
                override val productType: Int,
                override val minQuantity: Int,
                override val maxQuantity: Int,
                override val defaultQuantity: Int,
                override val refundThreshold: Int,
                override val chargeThreshold: Int,
                override val imageUrl: String?,
                override val imageAccessibilityString: String?,
                override val name: String,
                override val shortName: String,
                override val longName: String,
                override val isAvailable: Boolean,
                override val item: RestaurantCatalogItem?,
                override val customizationType: CustomizationType,
            ) : Component()

            /**
             * Same shape as Ingredient and Extra, with no extra fields.
             */
            data class Comment(
                override var parent: Parent<RestaurantCatalogItem>?,
                override val index: Int,
                override val productCode: Long,
                override val productType: Int,
                override val minQuantity: Int,
                override val maxQuantity: Int,
                override val defaultQuantity: Int,
                override val refundThreshold: Int,
                override val chargeThreshold: Int,
                override val imageUrl: String?,
                override val imageAccessibilityString: String?,
                override val name: String,
                override val shortName: String,
                override val longName: String,
                override val isAvailable: Boolean,
                override val item: RestaurantCatalogItem?,
                override val customizationType: CustomizationType,
            ) : Component()

            /**
             * The only component with fields beyond the shared set (thumbnailUrl, defaultSolution,
             * referencePriceProductCode, costInclusive). It is also the only one whose
             * customizationType has a default, Quantity, so callers may omit it.
             */
            data class Choice(
                override var parent: Parent<RestaurantCatalogItem>?,
                override val index: Int,
                override val productCode: Long,
                override val productType: Int,
                override val minQuantity: Int,
                override val maxQuantity: Int,
                override val defaultQuantity: Int,
                override val refundThreshold: Int,
                override val chargeThreshold: Int,
                override val imageUrl: String?,
                override val imageAccessibilityString: String?,
                val thumbnailUrl: String?,
                override val name: String,
                override val shortName: String,
                override val longName: String,
                override val isAvailable: Boolean,
                override val item: RestaurantCatalogItem?,
                val defaultSolution: Long?,
                val referencePriceProductCode: Long?,
                val costInclusive: Boolean,
                override val customizationType: CustomizationType = CustomizationType.Quantity
            ) : Component()
        }
    }

    /**
     * Declaration order fixes each constant's ordinal and compareTo. Reordering or inserting
     * constants changes any value derived from ordinal.
     */
    enum class Type {
        Item,
        ItemAndMeals,
        ItemSizes,
        Meals;

    }

}
