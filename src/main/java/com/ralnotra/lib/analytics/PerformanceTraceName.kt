/*
 * Wraps a trace name string; startTrace passes its value on to the provider.
 */
package com.ralnotra.lib.analytics

@JvmInline
value class PerformanceTraceName(val value: String)
