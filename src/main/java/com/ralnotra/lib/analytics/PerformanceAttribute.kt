/*
 * Wraps an attribute name string so the type keeps it apart from attribute values and trace names.
 */
package com.ralnotra.lib.analytics

@JvmInline
value class PerformanceAttribute(val value: String)
