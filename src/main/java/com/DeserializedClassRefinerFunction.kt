/*
 * Calling this descriptor-bound function reference with a type refiner creates a new
 * DeserializedClassTypeRefiner for the bound descriptor on every call.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Function reference that builds a [DeserializedClassTypeRefiner] for the bound [DeserializedClassDescriptor].
 */
class DeserializedClassRefinerFunction(
        arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
        (KotlinTypeRefiner) -> DeserializedClassTypeRefiner {
    /**
     * The bound receiver must be a DeserializedClassDescriptor, and any other receiver fails this
     * cast on invoke.
     */
    override fun invoke(p1: KotlinTypeRefiner): DeserializedClassTypeRefiner =
            DeserializedClassTypeRefiner(receiver as DeserializedClassDescriptor, p1)
}
