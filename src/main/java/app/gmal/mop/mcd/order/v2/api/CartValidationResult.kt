/*
 * Models the outcome of a cart validation as an overall result code plus a list of per-item
 * errors. ItemError and ChoiceProductError both implement ProductError, so a ChoiceError can hold
 * a product error whose own choiceErrors hold further ChoiceErrors, forming a tree. Each enum
 * names its own serializer class, and every enum has an UNKNOWN constant.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

/**
 * When both fields are absent from the input, kotlinx.serialization uses the constructor defaults,
 * so decoding gives CART_OK with an empty itemErrors list.
 */
@Serializable
data class CartValidationResult(
    val result: Type = Type.CART_OK,
    val itemErrors: List<ItemError> = listOf(),
) {
    /**
     * Values are written and read through CartValidationResultTypeSerializer, not through the
     * default mapping by constant name, so that class decides which text maps to each constant.
     */
    @Serializable(CartValidationResultTypeSerializer::class)
    enum class Type {
        CART_OK,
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
     * Gives the same shape to a cart item's errors and to the errors of a product picked inside a
     * choice, so one routine can walk both levels of the tree.
     */
    interface ProductError {
        val issue: ProductErrorIssue
        val reason: String?
        val customizationErrors: List<ItemError.CustomizationError>
        val choiceErrors: List<ItemError.ChoiceError>
    }

    @Serializable(ProductErrorIssueSerializer::class)
    enum class ProductErrorIssue {
        PROMOTION_REFERENCE_NOT_VALID,
        PROMOTION_NOT_ACTIVE,
        MENU_REFERENCE_NOT_VALID,
        ITEM_QUANTITY_NOT_VALID,
        ITEM_ID_NOT_VALID,
        PRODUCT_NOT_AVAILABLE,
        PRODUCT_OUTAGE,
        PRODUCT_ERRORS,
        PRODUCT_DETAIL_ERROR,
        UNKNOWN,
    }

    @Serializable(CustomizationErrorCauseSerializer::class)
    enum class CustomizationErrorCause {
        INVALID,
        QUANTITY_TOO_SMALL,
        QUANTITY_TOO_LARGE,
        OUTAGE,
        UNKNOWN,
    }

    @Serializable(ChoiceErrorCauseSerializer::class)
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
     * Only this top-level form has an itemIndex, and issue has no default, so it must be present
     * when decoding. A nested product error is located only through its parent ChoiceError's
     * choiceIndex and selectionIndex.
     */
    @Serializable
    data class ItemError(
        val itemIndex: Int,
        override val issue: ProductErrorIssue,
        override val reason: String? = null,
        override val customizationErrors: List<CustomizationError> = listOf(),
        override val choiceErrors: List<ChoiceError> = listOf(),
    ) : ProductError {
        /**
         * Both fields lack defaults, so kotlinx.serialization fails to decode an entry that is
         * missing either of them.
         */
        @Serializable
        data class CustomizationError(
            val customizationID: Long,
            val cause: CustomizationErrorCause,
        )

        /**
         * productError defaults to null. When it is set, its choiceErrors can contain more
         * ChoiceError values, and the type itself sets no limit on how deep this nesting goes.
         */
        @Serializable
        data class ChoiceError(
            val choiceIndex: Int,
            val selectionIndex: Int,
            val cause: ChoiceErrorCause,
            val productError: ChoiceProductError? = null,
        ) {
            /**
             * Has the same fields as ItemError except itemIndex, because its position comes from
             * the enclosing ChoiceError.
             */
            @Serializable
            data class ChoiceProductError(
                override val issue: ProductErrorIssue,
                override val reason: String? = null,
                override val customizationErrors: List<CustomizationError> = listOf(),
                override val choiceErrors: List<ChoiceError> = listOf(),
            ) : ProductError
        }
    }
}
