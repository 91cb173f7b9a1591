/*
 * Wraps an attribute value string; the Boolean constructor stores "true" or "false".
 */
package com.ralnotra.lib.analytics

@JvmInline
value class PerformanceAttributeValue(val value: String) {
    constructor(value: Boolean) : this(if (value) "true" else "false")
}
