/*
 * String helpers for header-safe text, null-or-empty checks, and masking.
 */
@file:JvmName("StringKt")

package com.ralnotra.core.utils

/**
 * Printable ASCII (space through tilde) passes unchanged, and any other character is dropped, so
 * "a\tb" becomes "ab".
 */
public fun String.asSafeHeaderValue(): String = if (this.matches(Regex("^[\\x20-\\x7E]+$"))) {
    this
} else {
    buildString {
        for (c in this@asSafeHeaderValue) {
            if (c in '\u0020'..'\u007E') append(c)
        }
    }
}
public fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

public fun String.mask(): String {
    // Every character that is not punctuation becomes a bullet, so "12-34" gives "••-••".
    val maskedString = Regex("[^\\p{P}]").replace(this, "•")
    return maskedString
}

public fun String.maskIfNeeded(mask: Boolean) = if (mask) {
    this.mask()
} else {
    this
}
