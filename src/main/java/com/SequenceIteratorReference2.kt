/*
 * Provides one shared function-reference object for Sequence.iterator: the companion's instance
 * carries the reference details (arity 1, owner Sequence, name and JVM signature), and invoke
 * returns the given sequence's iterator.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.sequences.Sequence

// Function reference `Sequence::iterator`.
class SequenceIteratorReference2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Sequence<*>, Any?> {
    companion object {
        @JvmField
        val instance = SequenceIteratorReference2(
            1,
            Sequence::class.java,
            "iterator",
            "iterator()Ljava/util/Iterator;",
            0,
        )
    }
    override fun invoke(p1: Sequence<*>): Iterator<*> = p1.iterator()
}
