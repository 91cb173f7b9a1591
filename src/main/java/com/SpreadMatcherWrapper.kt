/*
 * Lets a plain ArgMatcher be used where Mokkery expects a SpreadArgMatcher. It delegates matches
 * to that matcher, bases equality and hash on it, and prints it with a leading star.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.internal.matcher.SpreadArgMatcher
import dev.mokkery.matcher.ArgMatcher

class SpreadMatcherWrapper(val matcher: ArgMatcher<Any?>) :  SpreadArgMatcher {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison is exact, so a subclass wrapping the same matcher is never equal.
        if (other == null || SpreadMatcherWrapper::class.java != other.javaClass) return false
        val that: SpreadMatcherWrapper = other as SpreadMatcherWrapper
        return matcher == that.matcher
    }

    override fun hashCode(): Int {
        return matcher.hashCode()
    }

    override fun matches(value: Any?): Boolean {
        return matcher.matches(value)
    }

    override fun toString(): String {
        return "*$matcher"
    }


}
