package app.renridex.api.mop

import kotlinx.serialization.Serializable

import kotlin.jvm.JvmInline

/**
 * Represents a unique identifier for an order.
 * This value class ensures type safety and provides validation for order IDs.
 *
 * @property value The string representation of the order ID.
 */
@Serializable
@JvmInline
value class OrderId(val value: String) {
    /**
     * Rejects only empty or whitespace-only IDs; any other string counts as valid.
     */
    fun isValid(): Boolean = value.isNotBlank()
}
