package app.gmal.mop.mcd.order

/**
 * Internal order creation status with a single value, polling.
 */
internal enum class OrderCreationStatusType {
    polling,
}
