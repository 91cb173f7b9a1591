/*
 * Models each payment analytics event as an immutable value that holds an event key, a payment
 * method and a provider, and turns its fields into a string-to-string map through toParameters.
 * The key is kept apart and never appears in that map. The interface is sealed, so a when over its
 * variants can be exhaustive. Variants whose shippingTier is nullable add it to the map only when
 * it is non-blank; the other variants always emit every field, including empty strings.
 */
package app.gmal.mop.analytics.order.v2

/**
 * 결제 관련 애널리틱스 이벤트 상태 정의
 */
sealed interface PaymentEventState {
    /**
     * Three variants default this key (RegisterPaymentMethod, PaymentCancelled and PaymentError).
     * Every other variant needs it from the caller.
     */
    val key: String
    val paymentMethodType: String
    val paymentProviderType: String
    /**
     * Parameter names are not cased the same way across variants: most are snake_case, but
     * pollingReason, orderStatus, errorCode, apiErrorCode and errorName are camelCase. Anything
     * that reads the map must match each name exactly.
     */
    fun toParameters(): Map<String, String>

    /**
     * DisplayPrerequisite and FinishPrerequisite have the same fields and build the same map, so
     * only the variant type and the supplied key tell their events apart.
     */
    data class DisplayPrerequisite(
        override val paymentMethodType: String,
        override val key: String,
        override val paymentProviderType: String,
        val shippingTier: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
            "shipping_tier" to shippingTier,
        )
    }

    /**
     * Because the defaulted key comes first, a caller that leaves it out must pass the later
     * arguments by name.
     */
    data class RegisterPaymentMethod(
        override val key: String = "register_payment_method",
        override val paymentMethodType: String,
        override val paymentProviderType: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        )
    }

    data class FinishPrerequisite(
        override val paymentMethodType: String,
        override val key: String,
        override val paymentProviderType: String,
        val shippingTier: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
            "shipping_tier" to shippingTier,
        )
    }

    data class PaymentCancelled(
        override val key: String = "payment_action_cancelled",
        val paymentActionType: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val shippingTier: String? = null
    ) : PaymentEventState {
        /**
         * Example: with paymentActionType "pay", method "card", provider "x" and shippingTier null
         * or "  ", the result has three entries; with shippingTier "express" it has four.
         */
        override fun toParameters() = mapOf(
            "payment_action_type" to paymentActionType,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        ).let { basic ->
            if (shippingTier.isNullOrBlank()) {
                basic
            } else {
                // isNullOrBlank carries a contract that smart-casts shippingTier to String here.
                // The plus operator returns a new map and leaves basic as it was.
                basic + mapOf("shipping_tier" to shippingTier)
            }
        }
    }

    /**
     * This has the same shape and map as DeleteRecurringPaymentMethod, and neither gives key a
     * default.
     */
    data class AddRecurringPaymentMethod(
        override val key: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        )
    }

    data class DeleteRecurringPaymentMethod(
        override val key: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        )
    }

    /**
     * PaymentActionStart and PaymentActionEnd repeat PaymentCancelled's optional shipping_tier
     * rule, but their key must be supplied.
     */
    data class PaymentActionStart(
        override val key: String,
        val paymentActionType: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val shippingTier: String? = null
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_action_type" to paymentActionType,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        ).let { basic ->
            if (shippingTier.isNullOrBlank()) {
                basic
            } else {
                basic + mapOf("shipping_tier" to shippingTier)
            }
        }
    }

    data class PaymentActionEnd(
        override val key: String,
        val paymentActionType: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val shippingTier: String? = null
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "payment_action_type" to paymentActionType,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        ).let { basic ->
            if (shippingTier.isNullOrBlank()) {
                basic
            } else {
                basic + mapOf("shipping_tier" to shippingTier)
            }
        }
    }

    /**
     * Here shippingTier is non-nullable, so shipping_tier is always emitted, even when it is
     * blank.
     */
    data class OrderCreated(
        override val key: String,
        val shippingTier: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "shipping_tier" to shippingTier,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
        )
    }

    /**
     * The pollingReason value goes out under a camelCase name, next to snake_case payment fields.
     */
    data class OrderStatePolling(
        override val key: String,
        val pollingReason: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val shippingTier: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "pollingReason" to pollingReason,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
            "shipping_tier" to shippingTier
        )
    }

    /**
     * The orderStatus string is passed through unchanged, and shipping_tier is always present.
     */
    data class OrderStateSuccess(
        override val key: String,
        val orderStatus: String,
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val shippingTier: String
    ) : PaymentEventState {
        override fun toParameters() = mapOf(
            "orderStatus" to orderStatus,
            "payment_type" to paymentMethodType,
            "payment_provider_type" to paymentProviderType,
            "shipping_tier" to shippingTier
        )
    }

    data class PaymentError(
        override val key: String = "payment_error",
        override val paymentMethodType: String,
        override val paymentProviderType: String,
        val errorCode: String,
        val apiErrorCode: String,
        val errorName: String,
        val shippingTier: String? = null
    ) : PaymentEventState {
        /**
         * Only shippingTier is filtered. The errorCode, apiErrorCode and errorName entries are
         * always emitted, even when they are empty, so the map has five entries, or six when
         * shippingTier is non-blank.
         */
        override fun toParameters() = mapOf(
            "payment_type" to paymentMethodType,
            "apiErrorCode" to apiErrorCode,
            "errorCode" to errorCode,

            "errorName" to errorName,
            "payment_provider_type" to paymentProviderType,
        ).let { basic ->
            if (shippingTier.isNullOrBlank()) {
                basic
            } else {
                basic + mapOf("shipping_tier" to shippingTier)
            }
        }
    }
}
