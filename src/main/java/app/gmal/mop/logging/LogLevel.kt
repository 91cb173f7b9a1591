/*
 * Severity levels in rising order, so writers can compare them directly.
 */
package app.gmal.mop.logging

enum class LogLevel {
	Trace,
	Debug,
	Info,
	Warning,
	Error
}
