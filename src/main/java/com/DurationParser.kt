/*
 * Wraps Duration parsing as a one-argument function reference; invoke casts the stored receiver to
 * Duration.Companion and parses the input.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.Duration

class DurationParser(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(input: String): Duration =
        (receiver as Duration.Companion).parse(input)
}
