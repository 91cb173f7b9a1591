/*
 * Maps each card brand to a lowercase key, with spaces kept.
 */
package com.ralnotra.repository.analytics.generated

enum class PaymentCardType(val key: String) {
    Mastercard("mastercard"),
    Visa("visa"),
    AmericanExpress("american express"),
    Discover("discover")
}
