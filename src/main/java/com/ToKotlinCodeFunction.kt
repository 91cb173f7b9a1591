/*
 * Exposes String.toKotlinCode as a Function1, with one shared instance held in the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.internal.toKotlinCode

class ToKotlinCodeFunction : Function1<String, String> {
    override fun invoke(p0: String): String {
        return p0.toKotlinCode()
    }
    
    companion object {
        val instance: Function1<String, String> = ToKotlinCodeFunction()
    }
}
