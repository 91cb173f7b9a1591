/*
 * Computes one of three reflection values for a property, chosen by kind. Kind 0 finds the backing
 * Java field from the mapped JVM signature. Kind 1 looks up the property descriptor by name and
 * signature. Any other kind gives the caller's return type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.DescriptorKProperty
import kotlin.reflect.jvm.internal.JvmPropertySignature
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

/**
 * Lazy values of a reflected property, selected by [kind]: its Java field,
 * its property descriptor, or the return type of its caller.
 * @param property The reflected property.
 */
internal class PropertyReflectionFunction(
    private val property: DescriptorKProperty<*>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when(kind) {
        0 ->  { // java field
            val signature = RuntimeTypeMapper.mapPropertySignature(property.descriptor)
            // Only Kotlin properties and plain Java fields can yield a field, and Java method
            // properties and mapped properties give null.
            when (signature) {
                is JvmPropertySignature.KotlinProperty -> run {
                    val propertyDescriptor = signature.descriptor
                    val fieldSignature =
                        JvmProtoBufUtil.getJvmFieldSignature(
                            signature.proto,
                            signature.nameResolver,
                            signature.typeTable
                        )

                    // A null field signature means the property has no backing field, so the
                    // result is null.
                    if (fieldSignature != null) {
                        // Backing fields of companion properties moved outward, or moved from an
                        // interface companion, live in the enclosing class, while other fields
                        // live in their declaring class or in the container.
                        val owner =
                            if (DescriptorsJvmAbiUtil.isPropertyWithBackingFieldInOuterClass(
                                    propertyDescriptor
                                ) ||
                                JvmProtoBufUtil.isMovedFromInterfaceCompanion(signature.proto)
                            ) property.container.jClass.enclosingClass
                            else when (val containingDeclaration =
                                propertyDescriptor.containingDeclaration) {
                                is ClassDescriptor -> containingDeclaration.toJavaClass()
                                else -> property.container.jClass
                            }
                        if (owner != null) {
                            try {
                                owner.getDeclaredField(fieldSignature.name)
                            } catch (e: NoSuchFieldException) {
                                null
                            }
                        } else null
                    } else null
                }
                is JvmPropertySignature.JavaField -> signature.field
                is JvmPropertySignature.JavaMethodProperty -> null
                is JvmPropertySignature.MappedKotlinProperty -> null
            }
        }
        1 ->  { property.container.findPropertyDescriptor(property.name, property.signature) }
        else ->  {  property.caller.returnType }
    }
}
