/*
 * Loads either a deserialized property's constant value or its annotation default value, chosen by
 * kind. Kinds 0 and 1 return a nullable lazy value from the storage manager that wraps a new
 * loader of kind 2 or 3. The actual loading is therefore deferred until that lazy value is read.
 * Kind 2 loads the property constant, and every other kind loads the annotation default value.
 * Both go through annotationAndConstantLoader with the descriptor's return type.
 */
package com

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

class DeserializedConstantLoader(
    private val deserializer: MemberDeserializer,
    private val property: ProtoBuf.Property,
    private val descriptor: DeserializedPropertyDescriptor,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 3 also reaches the else branch and loads an annotation default value.
        return when (kind) {
            // Kinds 0 and 1 wrap the loading done by kinds 2 and 3 in a lazy value
            0 -> deserializer.a.storageManager.createNullableLazyValue(
                DeserializedConstantLoader(deserializer, property, descriptor, 2)
            )
            1 -> deserializer.a.storageManager.createNullableLazyValue(
                DeserializedConstantLoader(deserializer, property, descriptor, 3)
            )
            // The container lookup must return non-null, because the !! throws
            // NullPointerException otherwise.
            2 -> deserializer.a(deserializer.a.containingDeclaration)!!.let { container ->
                deserializer.a.components.annotationAndConstantLoader.loadPropertyConstant(
                    container,
                    property,
                    descriptor.returnType
                )
            }
            else -> deserializer.a(deserializer.a.containingDeclaration)!!.let { container ->
                deserializer.a.components.annotationAndConstantLoader.loadAnnotationDefaultValue(
                    container,
                    property,
                    descriptor.returnType
                )
            }
        }
    }
}
