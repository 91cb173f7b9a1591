package com

/**
 * Process-wide settings of the legacy order-and-pay code (provider authorities), set by the code
 * that starts it.
 */
object AppProperties {
    @JvmField
    val values: MutableMap<String, Any?> = HashMap()
}
