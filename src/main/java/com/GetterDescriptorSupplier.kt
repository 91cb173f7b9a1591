@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.DescriptorKProperty
import kotlin.reflect.jvm.internal.DescriptorKPropertyKt
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory

/**
 * With switchId 0, supplies the getter descriptor of the property, creating a default one if it has none.
 * Otherwise supplies the caller for the getter accessor.
 */
class GetterDescriptorSupplier(
    private val getter: DescriptorKProperty.Getter,
    private val switchId: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        // Any switchId other than 0 supplies the caller for the getter, passing true to
        // computeCallerForAccessor.
        when (switchId) {
            0 ->
                return getter.property.descriptor.getter ?: DescriptorFactory.createDefaultGetter(getter.property.descriptor, Annotations.EMPTY).also {
                    // A property without a getter gets a default one with empty annotations, typed
                    // with the property's own type before it is returned.
                    it.initialize(getter.property.descriptor.type)
                }
            else ->
                return DescriptorKPropertyKt.`_access$computeCallerForAccessor`(getter, true)
        }
    }
}
