/*
 * Describes one product's details in a single language as immutable data classes with no logic of
 * their own. The main product carries customizations, choices and conditional modifications, while
 * sizes and meals sit beside it at the top level. Choices and choice groups hold further products,
 * and groups can nest groups, so the tree can be deep and recursive. Customizations form a sealed
 * hierarchy, so a `when` over them must cover all five subclasses.
 */
package com.ralnotra.repository.c3restaurantmenu.models

/**
 * itemType is nullable, so readers must handle a missing kind alongside the four enum values.
 */
data class C3ProductDetails(
    val language: String,
    val product: Product,
    val itemType: ItemType?,
    val sizes: List<ProductSize>,
    val meals: List<Product>
) {
    enum class ItemType {
        SINGLE_ITEM, ITEM_AND_MEALS, ITEM_WITH_SIZES, MEALS
    }

    data class Product(
        val id: Long,
        val localizedName: String,
        val imageUrl: String?,
        val imageUrlDetail: String?,
        val imageAltText: String?,
        val basePrice: Long,
        val energyMj: Long?,
        val available: Boolean,
        val customizations: List<ProductCustomization>,
        val choices: List<Choice>,
        val conditionalModifications: List<ConditionalModification>
    )

    /**
     * A size's priceDifference is stored apart from the product's basePrice, and nothing here
     * combines the two.
     */
    data class ProductSize(
        val id: Long,
        val title: String?,
        val sizeSymbol: String?,
        val available: Boolean,
        val preselected: Boolean,
        val priceDifference: Long
    )

    /**
     * isActive is a String, not a Boolean, so its meaning rests on how callers read the text.
     * additionalData is a two-level map keyed by strings.
     */
    data class ConditionalModification(
        val isActive: String,
        val replacementOption: ReplacementOption?,
        val additionalData: Map<String, Map<String, String>>
    ) {
        data class ReplacementOption(
            val id: Long,
            val price: Long,
            val minEnergyMj: Long,
            val maxEnergyMj: Long,
            val preselected: Boolean
        )
    }

    /**
     * A choice holds both nested groups and direct products. Nothing here ties the lengths of
     * adjust, defaults and priceCorrections to each other.
     */
    data class Choice(
        val id: Long,
        val localizedName: String?,
        val adjust: List<String>,
        val defaults: List<Long>,
        val priceCorrections: List<Long>,
        val groups: List<ChoiceGroup>,
        val products: List<Product>
    )

    /**
     * groups refers back to ChoiceGroup, so a recursive walk ends only where a groups list is
     * empty.
     */
    data class ChoiceGroup(
        val id: Long,
        val localizedName: String?,
        val imageUrl: String?,
        val imageAltText: String?,
        val showFeaturedProduct: Boolean,
        val groups: List<ChoiceGroup>,
        val products: List<Product>
    )

    /**
     * The abstract shared fields let code read id, name and image from any customization without
     * checking its subclass.
     */
    sealed class ProductCustomization {
        abstract val id: Long
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        data class Quantity(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?,
            val category: CustomizationCategory,
            val preselectedQuantity: Int,
            val options: List<Option>
        ) : ProductCustomization() {
            // Nothing here requires preselectedQuantity to match the quantity of any listed
            // option.
            data class Option(
                val quantity: Int,
                val priceDifference: Long
            )
        }

        data class Toggle(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?,
            val category: CustomizationCategory,
            val preselectedState: State,
            val alternativePriceDifference: Long
        ) : ProductCustomization() {
            enum class State {
                DEFAULT,
                ALTERNATIVE
            }
        }

        /**
         * A map need not contain every Level, so a lookup in priceDifferences can return null.
         */
        data class Nle(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?,
            val category: CustomizationCategory,
            val preselectedLevel: Level,
            val priceDifferences: Map<Level, Long>
        ) : ProductCustomization() {
            enum class Level {
                NONE, LIGHT, EXTRA
            }
        }

        /**
         * This Level is a separate enum that adds REGULAR, so its values are not interchangeable
         * with Nle.Level.
         */
        data class Nlre(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?,
            val category: CustomizationCategory,
            val preselectedLevel: Level,
            val priceDifferences: Map<Level, Long>
        ) : ProductCustomization() {
            enum class Level {
                NONE, LIGHT, REGULAR, EXTRA
            }
        }

        /**
         * Comment carries only the shared fields, with no category or price.
         */
        data class Comment(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?
        ) : ProductCustomization()
    }

    enum class CustomizationCategory {
        INGREDIENT, EXTRA
    }
}
