/*
 * A one-argument function whose kind picks a lookup through deserializer.c. Kinds 0 and 1 turn an
 * Int index into a ClassId with the name resolver and find a class or a type alias. Any other kind
 * maps a ProtoBuf.Type to its outer type with the type table.
 */
package com

import kotlin.reflect.jvm.internal.impl.descriptors.findClassifierAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.descriptors.findTypeAliasAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.outerType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getClassId

/** Resolves, by [kind], a class id index to a class or a type alias, or a type to its outer type. */
class TypeClassResolver(
    val deserializer: TypeDeserializer,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val context = deserializer.c
                val classId = context.nameResolver.getClassId((value as Number).toInt())
                // Local class ids go to deserializeClass; all others are searched across the
                // module's dependencies.
                if (classId.isLocal) context.components.deserializeClass(classId)
                else context.components.moduleDescriptor.findClassifierAcrossModuleDependencies(classId)
            }
            1 -> {
                val context = deserializer.c
                val classId = context.nameResolver.getClassId((value as Number).toInt())
                // Local ids always give null, so a local type alias is never resolved here.
                if (classId.isLocal) null
                else context.components.moduleDescriptor.findTypeAliasAcrossModuleDependencies(classId)
            }
            else -> (value as ProtoBuf.Type).outerType(deserializer.c.typeTable)
        }
}
