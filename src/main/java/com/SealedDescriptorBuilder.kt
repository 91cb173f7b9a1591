/*
 * Fills a class descriptor for a sealed-class serializer in one of two modes. Kind 0 adds a "type"
 * string element and a contextual "value" element, and a nested kind-1 builder fills that
 * element's children. Kind 1 adds one element per entry of the serializer's e.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class SealedDescriptorBuilder(
    val serializer: SealedClassSerializer<*>,
    val kind: Int,
) : Function1<ClassSerialDescriptorBuilder, Unit> {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.element("type", String.serializer().descriptor)
                val sealedSerializer = serializer
                builder.element(
                    elementName = "value",
                    descriptor = buildSerialDescriptor(
                        serialName = "kotlinx.serialization.Sealed<" + sealedSerializer.baseClass.simpleName + ">",
                        kind = SerialKind.CONTEXTUAL,
                        builder = SealedDescriptorBuilder(sealedSerializer, 1),
                    ),
                )
                builder.annotations = sealedSerializer.b
            }
            else -> {
                // Each key must be a String and each value a KSerializer, or the casts throw.
                serializer.e.forEach { (name, ser) ->
                    builder.element(name as String, (ser as KSerializer<*>).descriptor)
                }
            }
        }
    }
}
