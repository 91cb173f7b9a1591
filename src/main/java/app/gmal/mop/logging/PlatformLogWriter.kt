package app.gmal.mop.logging

import android.util.Log

/**
 * Through the lambda overload, even Info below this writer's level is dropped.
 */
class PlatformLogWriter(override val level: LogLevel) : LogWriter {
	override fun write(level: LogLevel, logName: String, message: String, exception: Throwable?) {
		// Info, Warning and Error messages are forwarded to the platform log
		when (level) {
			LogLevel.Info -> Log.i(logName, message, exception)
			LogLevel.Warning -> Log.w(logName, message, exception)
			LogLevel.Error -> Log.e(logName, message, exception)
			else -> {}
		}
	}
}
