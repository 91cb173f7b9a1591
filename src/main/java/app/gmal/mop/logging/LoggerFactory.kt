/*
 * Creates named loggers without the caller choosing a writer.
 */
package app.gmal.mop.logging

interface LoggerFactory {
	fun create(name: String): Logger
}
