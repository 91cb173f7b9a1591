package app.gmal.mop.mcd.order

import com.ralnotra.core.errors.GmalMopError

/**
 * Some cases (payment errors) has [recoverable] property, which means that user customer can try again
 * after some time, usually after checking, for example, billing order details once again
 */
enum class OrderApiError(
    override val domain: String,
    override val code: Int,
    override val description: String,
    val recoverable: Boolean,
) : GmalMopError {

    /**
     * Only UnknownError and GenericPaymentError are marked recoverable. No other entry is marked
     * recoverable.
     */
    UnknownError("OrderApi", -1, "Unknown error", true),
    GenericPaymentError("OrderApi", 2, "Generic payment error", true),

    /**
     * Codes are not contiguous, for example 1 and 6 are unused. Match entries on their code value,
     * never on ordinal.
     */
    CardExpired("OrderApi", 3, "Card expired", false),
    InvalidCardDetails("OrderApi", 4, "Invalid card details", false),
    PaymentRefused("OrderApi", 5, "Payment refused", false),
    InvalidCvv("OrderApi", 7, "Invalid CVV", false),
    InsufficientFunds("OrderApi", 8, "Insufficient funds", false),
    StoreClosed("OrderApi", 16, "The store is closed", false),

    NotSupportedPaymentMethod("OrderApi", 9, "Not supported payment method", false),
    OrderPollingTimeExceeded("OrderApi", 22, "Order polling time exceeded", false),
    UserCanceledPayment("OrderApi", 99, "User canceled payment", false),
    UserPaymentTimeout("OrderApi", 100, "User payment timed out", false),
}
