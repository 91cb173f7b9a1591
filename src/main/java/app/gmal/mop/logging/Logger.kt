/*
 * Gives a name and a level to each call and hands the lazy message to its writer, which decides
 * whether to evaluate it.
 */
package app.gmal.mop.logging

class Logger (
	private val name: String,
	private val writer: LogWriter
) {
	fun debug(e: Throwable? = null, message: () -> Any?) {
		writer.write(LogLevel.Debug, name, message, e)
	}

	fun error(e: Throwable? = null, message: () -> Any?) {
		writer.write(LogLevel.Error, name, message, e)
	}

	fun info(e: Throwable? = null, message: () -> Any?) {
		writer.write(LogLevel.Info, name, message, e)
	}

	fun trace(e: Throwable? = null, message: () -> Any?) {
		writer.write(LogLevel.Trace, name, message, e)
	}

	fun warn(e: Throwable? = null, message: () -> Any?) {
		writer.write(LogLevel.Warning, name, message, e)
	}
}

/**
 * Builds a logger that prints to standard output; the default Trace threshold lets every level
 * through.
 */
fun StdoutLogger(name: String, level: LogLevel = LogLevel.Trace): Logger
	= Logger(name, StdoutLogWriter(level))
