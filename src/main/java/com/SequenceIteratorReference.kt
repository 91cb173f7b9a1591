/*
 * Function reference to Sequence.iterator: invoking it returns the iterator of the sequence passed
 * in. INSTANCE is a ready-made reference with arity 1 and flags 0.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl

class SequenceIteratorReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Sequence<*>, Any?> {
    companion object {
        @JvmField
        val INSTANCE: SequenceIteratorReference =
            SequenceIteratorReference(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }

    override fun invoke(p0: Sequence<*>): Iterator<*> {
        return p0.iterator()
    }
}
