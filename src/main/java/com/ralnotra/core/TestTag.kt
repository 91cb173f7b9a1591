/*
 * Wraps a UI test identifier string in its own compile-time type.
 */
package com.ralnotra.core

import kotlin.jvm.JvmInline

@JvmInline
value class TestTag(val string: String)
