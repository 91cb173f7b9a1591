/*
 * Prints each record as one line to standard output, for example "[Info] Cart - ready".
 */
package app.gmal.mop.logging


class StdoutLogWriter(override val level: LogLevel = LogLevel.Trace) : LogWriter {
	/**
	 * This String overload does no level check itself.
	 */
	override fun write(level: LogLevel, logName: String, message: String, exception: Throwable?) {
		buildString {
			append('[')
			append(level.name)
			append("] ")
			append(logName)
			append(" - ")
			// A blank message is left out, giving "[Info] Cart - ".
			if (!message.isBlank())
				append(message)
			if (exception != null) {
				append(" - ")
				append(exception)
			}
			appendLine()
			println(this)
		}
	}
}
