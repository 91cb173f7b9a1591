package mcdonalds.dataprovider.errorhandler

import mcdonalds.dataprovider.MarketConfiguration

/**
 * This interface is responsible for providing many options/helper methods related to Firebase exception reporting.
 *
 */
interface FirebaseExceptionProvider {

    /**
     *  This method is responsible for reporting the exception
     *
     *  @param exception throwable type of Exception
     */
    fun report(exception: Exception?)

    /**
     *  This method is responsible for logging the Identifier Code
     *
     *  @param errorIdentifierCode incoming Identifier code
     */
    fun setErrorIdentifierCode(errorIdentifierCode: String)

    /**
     *  This method is responsible for logging the Error Code of action.
     *
     *  @param errorCode incoming error code
     */
    fun setErrorCode(errorCode: String)

    /**
     *  This method is responsible for logging the MarketId of selected market.
     *
     *  @param marketConfiguration MarketConfiguration instance
     */
    fun setMarketId(marketConfiguration: MarketConfiguration)


    /**
     * This method is responsible for logging the message.
     */
    fun log(message: String)

    /**
     * This method is responsible for logging the message and reporting the exception.
     *
     * @param exception error throwable
     * @param log error log message
     */
    fun logAndReport(log: String, exception: Throwable?)
}
