/*
 * Holds the string keys under which order exception metadata entries are stored and read back.
 */
package app.gmal.mop.mcd.order

object OrderExceptionMetadataKey {
    const val CHECK_IN_CODE = "checkInCode"

    const val CORRELATION_ID = "correlationId"

    const val DATE = "date"

    const val API_ERROR_CODE = "apiErrorCode"

    const val MAX_NUMBER_OF_OFFERS = "maxNumberOfOffers"

    const val RECOVERABLE = "recoverable"

    const val ERROR_ANALYTICS_NAME = "errorAnalyticsName"
}
