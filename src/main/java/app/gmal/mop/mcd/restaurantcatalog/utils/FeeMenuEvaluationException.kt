package app.gmal.mop.mcd.restaurantcatalog.utils

/**
 * Raised when a menu expression cannot be evaluated or yields a value of the wrong type; the
 * cause is the Javascript failure, when there is one.
 */
class FeeMenuEvaluationException(
    message: String,
    cause: Throwable? = null,
) : IllegalArgumentException(message, cause)
