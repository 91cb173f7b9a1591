package com

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.jvm.internal.Ref

// kind 0 wraps the initializer lookup in a nullable lazy value, any other kind performs the lookup
class LazyJavaFieldInitializer(
    val scope: LazyJavaScope,
    val field: JavaField,
    val propertyRef: Ref.ObjectRef<PropertyDescriptor>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Returns a lazy value that wraps a kind-1 instance, so the constant is looked up only
            // on first access, once, and may be null.
            0 -> scope.a.storageManager.createNullableLazyValue(LazyJavaFieldInitializer(scope, field, propertyRef, 1))
            else -> scope.a.components.javaPropertyInitializerEvaluator.getInitializerConstant(field, propertyRef.element)
        }
}
