/*
 * Computes one value of a reflected parameter, chosen by id. Id 0 returns the annotations of the
 * descriptor from a(), and any other id returns its Java Type. A receiver of an inherited
 * fake-override member gets the Java class of its containing class. Every other parameter takes
 * its type from the callable's caller by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.DescriptorKParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.instanceReceiverParameter
import kotlin.reflect.jvm.internal.toJavaClass

/**
 * Computes either the annotations (id 0) or the Java type of a reflected parameter.
 */
class ParameterSupplier(
    @JvmField val parameter: DescriptorKParameter,
    @JvmField val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> parameter.a().computeAnnotations()
            else -> {
                val descriptor = parameter.a()
                val type: Type
                // All three must hold: the descriptor is a receiver, it is the callable's instance
                // receiver, and the callable is a fake override by either check.
                if (descriptor is ReceiverParameterDescriptor &&
                    parameter.callable.instanceReceiverParameter == descriptor &&
                    (parameter.callable.overriddenStorage.isFakeOverride ||
                        parameter.callable.descriptor.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE)
                ) {
                    // Inherited declarations take the receiver type from the containing class
                    val instanceReceiverParameter = parameter.callable.overriddenStorage.instanceReceiverParameter
                    // Prefers the receiver recorded in overriddenStorage and falls back to the
                    // callable's own descriptor. A containing declaration that is not a
                    // ClassDescriptor throws ClassCastException.
                    val containingDeclaration = (instanceReceiverParameter ?: parameter.callable.descriptor)
                        .containingDeclaration
                    type = (containingDeclaration as ClassDescriptor).toJavaClass()
                        ?: throw KotlinReflectionInternalError(
                            "Cannot determine receiver Java type of inherited declaration: $descriptor"
                        )
                } else {
                    // Needs index to lie within the caller's parameterTypes; otherwise the array
                    // access throws.
                    type = parameter.callable.caller.parameterTypes[parameter.index]
                }
                type
            }
        }
    }
}
