/*
 * Holds the outcome of a cart validation as kotlinx.serialization data: an overall result code
 * plus a list of per-item errors. Each item error names a product issue and can carry
 * customization, choice and promotion errors. A choice error can hold a ChoiceProductError with
 * the same fields, whose own choice errors can nest again, so error trees can be any depth.
 * ProductError is the shared shape that lets both levels be read alike, and each enum is encoded
 * by the serializer named in its annotation.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so input that omits them decodes as CART_OK with no item errors.
 */
@Serializable
data class CartValidationResult(
    val result: Type = Type.CART_OK,
    val itemErrors: List<ItemError> = emptyList(),
) {
    /**
     * Encoding goes through CartValidationResultTypeSerializer rather than kotlinx's built-in enum
     * handling, so the wire strings for these constants are set there.
     */
    @Serializable(with = CartValidationResultTypeSerializer::class)
    enum class Type {
        CART_OK,
        CART_INVALID_ORDER_LIMIT_REACHED,
        CART_INVALID_RESTAURANT_NOT_FOUND,
        CART_INVALID_RESTAURANT_NOT_MONITORED,
        CART_INVALID_RESTAURANT_OFFLINE,
        CART_INVALID_RESTAURANT_UNAVAILABLE,
        CART_INVALID_RESTAURANT_CLOSED,
        CART_INVALID_RESTAURANT_NOT_HEALTHY,
        CART_INVALID_RESTAURANT_CHANNELS_NONE_DEFINED,
        CART_INVALID_RESTAURANT_CHANNEL_NOT_SUPPORTED,
        CART_INVALID_RESTAURANT_CHANNEL_MENUS_NOT_FOUND,
        CART_INVALID_RESTAURANT_CHANNEL_MENU_NOT_AVAILABLE,
        CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_WEEKDAY,
        CART_INVALID_RESTAURANT_CHANNEL_NO_ACTIVE_MENU_FOR_TIME_OF_DAY,
        CART_INVALID_ITEMS_EMPTY,
        CART_INVALID_ITEMS_WITH_ZERO_QUANTITY,
        CART_INVALID_ITEMS,
        CART_REFERENCED_FEE_INVALID,
        CART_REFERENCED_FEE_INACTIVE,
        CART_REFERENCED_FEE_NOT_APPLICABLE,
        CART_REFERENCED_FEE_INVALID_CUSTOMER_CHOICE,
        CART_REFERENCED_DISCOUNT_INVALID,
        CART_REFERENCED_DISCOUNT_INACTIVE,
        CART_REFERENCED_DISCOUNT_NOT_APPLICABLE,
        CART_REFERENCED_DISCOUNT_AMOUNT_IS_ZERO,
        CART_REFERENCED_DEPOSIT_INVALID,
        CART_REFERENCED_DEPOSIT_INACTIVE,
        CART_REFERENCED_DEPOSIT_NOT_APPLICABLE,
        CART_REFERENCED_DEPOSIT_INVALID_CUSTOMER_CHOICE,
        CART_REFERENCED_DONATION_INVALID,
        CART_REFERENCED_DONATION_INACTIVE,
        CART_REFERENCED_DONATION_NOT_APPLICABLE,
        CART_REFERENCED_DONATION_INVALID_CUSTOMER_CHOICE,
        CART_APPLICABLE_PROMOTION_NOT_APPLIED,
        UNKNOWN,
    }

    /**
     * Implemented by ItemError for a top-level cart line and by ChoiceProductError for a product
     * chosen inside one, so code that walks errors recursively can treat both through this type.
     */
    interface ProductError {
        val issue: ProductErrorIssue
        /**
         * Optional in both implementations, defaulting to null.
         */
        val reason: String?
        val customizationErrors: List<ItemError.CustomizationError>
        val choiceErrors: List<ItemError.ChoiceError>
        val promotionErrors: List<PromotionError>
    }

    @Serializable(with = ProductErrorIssueSerializer::class)
    enum class ProductErrorIssue {
        PROMOTION_REFERENCE_NOT_VALID,
        PROMOTION_NOT_ACTIVE,
        PROMOTION_NOT_VALID,
        MENU_REFERENCE_NOT_VALID,
        ITEM_QUANTITY_NOT_VALID,
        ITEM_ID_NOT_VALID,
        PRODUCT_NOT_AVAILABLE,
        PRODUCT_OUTAGE,
        PRODUCT_ERRORS,
        PRODUCT_DETAIL_ERROR,
        UNKNOWN,
    }

    @Serializable(with = PromotionErrorSerializer::class)
    enum class PromotionError {
        MIN_PRICE_NOT_MET,
        NOT_ACTIVE_TIME_OF_DAY,
        NOT_ACTIVE_DAY_OF_WEEK,
        NOT_ACTIVE_DATE,
        MISSING_PRODUCT,
        MISSING_PROMO_ITEM,
        INELIGIBLE_ITEM,
        MIN_QUANTITY_NOT_MET,
        LEGACY_NOT_ACTIVE,
        UNKNOWN,
    }

    @Serializable(with = CustomizationErrorCauseSerializer::class)
    enum class CustomizationErrorCause {
        INVALID,
        QUANTITY_TOO_SMALL,
        QUANTITY_TOO_LARGE,
        OUTAGE,
        UNKNOWN,
    }

    @Serializable(with = ChoiceErrorCauseSerializer::class)
    enum class ChoiceErrorCause {
        INVALID_CHOICE_INDEX,
        INVALID_SELECTION_INDEX,
        MISSING_PRODUCT_SELECTION,
        OPEN_PRODUCT_SELECTION,
        INVALID_OPTIONAL_SELECTION,
        INVALID_PRODUCT_SELECTION,
        CHOICE_MODE_VIOLATION,
        PRODUCT_ERROR,
        UNKNOWN,
    }

    /**
     * itemIndex and issue have no defaults, so decoding fails with a missing-field error if either
     * is absent; itemIndex is the only field that ItemError adds to ProductError.
     */
    @Serializable
    data class ItemError(
        val itemIndex: Int,
        override val issue: ProductErrorIssue,
        override val reason: String? = null,
        override val customizationErrors: List<CustomizationError> = emptyList(),
        override val choiceErrors: List<ChoiceError> = emptyList(),
        override val promotionErrors: List<PromotionError> = emptyList(),
    ) : ProductError {
        /**
         * Identifies the failing customization by id rather than by position, unlike the
         * index-based choice errors.
         */
        @Serializable
        data class CustomizationError(
            val customizationID: Long,
            val cause: CustomizationErrorCause,
        )

        /**
         * choiceIndex and selectionIndex give the position of the failing selection within the
         * item; productError is optional and null by default.
         */
        @Serializable
        data class ChoiceError(
            val choiceIndex: Int,
            val selectionIndex: Int,
            val cause: ChoiceErrorCause,
            val productError: ChoiceProductError? = null,
        ) {
            /**
             * Repeats ItemError's fields except itemIndex, since the enclosing ChoiceError already
             * gives the position; its choiceErrors list is what lets errors nest further down.
             */
            @Serializable
            data class ChoiceProductError(
                override val issue: ProductErrorIssue,
                override val reason: String? = null,
                override val customizationErrors: List<CustomizationError> = emptyList(),
                override val choiceErrors: List<ChoiceError> = emptyList(),
                override val promotionErrors: List<PromotionError> = emptyList(),
            ) : ProductError
        }
    }
}
