/*
 * Provides one shared zero-argument lambda that calls noLocalProvidedFor with LocalFontLoader; its
 * Nothing return type means invoking it can only end by throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.platform.noLocalProvidedFor

import kotlin.jvm.internal.Lambda

class NoLocalFontLoaderProvider(arity: Int) : Lambda<Nothing>(arity), Function0<Nothing> {
    override fun invoke(): Nothing {
        noLocalProvidedFor("LocalFontLoader")
    }

    companion object {
        @JvmField
        val INSTANCE = NoLocalFontLoaderProvider(0)
    }
}
