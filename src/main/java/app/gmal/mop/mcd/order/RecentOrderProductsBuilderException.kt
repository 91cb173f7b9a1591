package app.gmal.mop.mcd.order

/**
 * Exception thrown when recent order products builder fails.
 */
class RecentOrderProductsBuilderException(
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause)
