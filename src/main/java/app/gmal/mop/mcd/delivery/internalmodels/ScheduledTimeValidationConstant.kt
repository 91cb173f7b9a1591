package app.gmal.mop.mcd.delivery.internalmodels

/**
 * Buffer applied when validating scheduled times.
 */
internal object ScheduledTimeValidationConstant {
    /**
     * Compile-time const, so its value is inlined wherever it is read.
     */
    internal const val VALID_TIME_BUFFER = 5
}
