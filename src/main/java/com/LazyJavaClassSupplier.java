/*
 * Deferred computation bound to one lazily loaded Java class descriptor; mode selects what invoke
 * produces. Mode 0 asks the module resolver for annotations of the module owning the class, mode 1
 * resolves each Java type parameter of the class into a descriptor, and any other mode computes
 * the constructor type parameters. Every call recomputes its result and stores nothing.
 */
package com;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class LazyJavaClassSupplier implements Function0 {
    public final int mode;
    public final LazyJavaClassDescriptor descriptor;

    public LazyJavaClassSupplier(LazyJavaClassDescriptor descriptor, int mode) {
        this.mode = mode;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        LazyJavaClassDescriptor descriptor = this.descriptor;
        switch (mode) {
            case 0:
                {
                    // Annotations of the module that owns this class, if the class has an id
                    ClassId classId = DescriptorUtilsKt.getClassId(descriptor);
                    // A class without an id, where getClassId returns null, yields null instead of
                    // annotations.
                    return classId != null
                            ? descriptor.h.getComponents().getJavaModuleResolver().getAnnotationsForModuleOwnerOfClass(classId)
                            : null;
                }
            case 1:
                {
                    // Resolves every Java type parameter of the class
                    Iterable<JavaTypeParameter> typeParameters = (Iterable) descriptor.i.getTypeParameters();
                    // Initial capacity comes from collectionSizeOrDefault, with 10 as the fallback
                    // size.
                    ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(typeParameters, 10));
                    for (JavaTypeParameter parameter : typeParameters) {
                        TypeParameterDescriptor resolved = descriptor.k.getTypeParameterResolver()
                                .resolveTypeParameter(parameter);
                        // An unresolved parameter is an internal error rather than a skipped
                        // entry, so the returned list always has one descriptor per Java type
                        // parameter, in the same order.
                        if (resolved == null) {
                            throw new AssertionError("Parameter " + parameter + " surely belongs to class " + descriptor.i
                                    + ", so it must be resolved");
                        }
                        list.add(resolved);
                    }
                    return list;
                }
            default:
                return TypeParameterUtilsKt.computeConstructorTypeParameters(descriptor);
        }
    }
}
