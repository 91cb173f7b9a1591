/*
 * Wraps a translation key string in its own compile-time type.
 */
package com.ralnotra.core

import kotlin.jvm.JvmInline

@JvmInline
value class PhraseKey(val string: String)
