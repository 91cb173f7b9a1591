/*
 * Checks, ignoring case, whether a string contains any given fragment.
 */
package com.ralnotra.repository.authentication.utils

import kotlin.text.contains

/**
 * Returns false when called with no fragments.
 */
internal fun String.containsAny(vararg substring: String) = substring.any {
    this@containsAny.contains(it, ignoreCase = true)
}
