package com.ralnotra.ordering.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Creates a [Bundle] containing the key-value pairs provided.
 *
 * Filters out any pairs with null values before bundling.
 *
 * @param pairs The key-value pairs to add to the [Bundle].
 *
 * @return A [Bundle] containing the non-null key-value pairs.
 */
fun analyticsBundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // Null values are dropped so the Bundle never holds a null entry. With a repeated key the
    // later pair wins. bundleOf throws IllegalArgumentException for value types a Bundle cannot
    // hold.
    val parts = pairs.filterNotNull().map { it.first to it.second }.filter { it.second != null }
    return bundleOf(*parts.toTypedArray())
}

/**
 * Creates a [Map] containing the key-value pairs provided.
 *
 * Filters out any pairs with null values before creating the map.
 *
 * @param pairs The key-value pairs to add to the [Map].
 * @return A [Map] containing the non-null key-value pairs.
 */
fun analyticsMapOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
    // Null values are dropped so the map never holds a null entry. With a repeated key the later
    // pair wins: ("a" to 1, "b" to null, "a" to 2) gives {a=2}.
    val parts = pairs.filterNotNull().map { it.first to it.second }.filter { it.second != null }
    return parts.toMap()
}

/**
 * Empty or whitespace-only text becomes null, so passing the result to analyticsBundleOf or
 * analyticsMapOf omits that key entirely. For example, "  " gives null.
 */
fun String.takeIfNotBlank(): String? = this.takeIf { it.isNotBlank() }
