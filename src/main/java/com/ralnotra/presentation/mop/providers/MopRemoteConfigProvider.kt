/*
 * Declares typed remote config lookups by key; only getString and getDate may return null.
 */
package com.ralnotra.presentation.mop.providers

import kotlin.time.Instant

interface MopRemoteConfigProvider {
    fun getString(key: String): String?

    fun getBool(key: String): Boolean

    fun getDouble(key: String): Double

    fun getLong(key: String): Long

    fun getDate(key: String): Instant?
}
