/*
 * A parse failure that keeps the input text along with the message and cause.
 */
package app.gmal.mop.time

class TimeParserException(val text: String, message: String, cause: Throwable? = null):
    IllegalArgumentException(message, cause)
