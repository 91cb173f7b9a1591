/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function value, so callers expecting
 * (MemberDeserializer, ProtoBuf.Function) -> Any? can use it. The shared INSTANCE records arity 2,
 * the owner class, the name and the JVM signature for reflection.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (MemberDeserializer, ProtoBuf.Function) -> Any? {

    /**
     * Passes the proto straight through and returns whatever loadFunction produces.
     */
    override fun invoke(deserializer: MemberDeserializer, function: ProtoBuf.Function): Any? =
        deserializer.loadFunction(function)

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(2, MemberDeserializer::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0)
    }
}
