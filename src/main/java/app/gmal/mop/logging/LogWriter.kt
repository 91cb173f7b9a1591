/*
 * Receives log records; the lambda overload checks the writer's threshold first and builds the
 * message only when it passes.
 */
package app.gmal.mop.logging


interface LogWriter {
	val level: LogLevel
	fun write(level: LogLevel, logName: String, message: String, exception: Throwable?)
	fun write(level: LogLevel, logName: String, message: () -> Any?, exception: Throwable?) {
		if (level >= this.level) {
			// A lambda returning Unit gives an empty message; any other result uses its toString.
			write(level, logName, message().let { if (it == Unit) "" else it.toString() }, exception)
		}
	}
}
