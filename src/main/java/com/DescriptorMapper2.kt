@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.types.DescriptorKType
import kotlin.reflect.jvm.internal.types.MutableCollectionKClass

/**
 * kind selects one of three mappings: type parameters, supertypes or member visibility.
 */
class DescriptorMapper2(val descriptor: ClassDescriptor, val kind: Int) : Function1<Any?, Any?> {
    public final override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 requires argument to be a MutableCollectionKClass, otherwise the cast throws.
                val container = argument as MutableCollectionKClass<*>
                return descriptor.declaredTypeParameters.map { typeParameter ->
                    KTypeParameterImpl(container, typeParameter)
                }
            }

            1 -> {
                // Kind 1 ignores argument.
                return descriptor.typeConstructor.supertypes.map { type ->
                    DescriptorKType(type)
                }
            }

            else -> {
                // Any other kind treats argument as a member and returns true only if it is non-private
                // and visible from descriptor.
                val member = argument as CallableMemberDescriptor
                return !DescriptorVisibilities.isPrivate(member.visibility) && DescriptorVisibilities.isVisibleIgnoringReceiver(member, descriptor, false)
            }
        }
    }
}
