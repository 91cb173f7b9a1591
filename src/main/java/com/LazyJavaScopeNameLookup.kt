/*
 * Resolves members of a lazy Java scope by name into descriptors, with kind choosing among four
 * lookups. Kinds 0 and 1 either hand the name to lazyScope.b or build descriptors from the
 * declared member index and record each one in the Java resolver cache. Kinds 2 and the default
 * start from lazyScope.e or lazyScope.f, let the scope extend the collection, and run signature
 * enhancement, which annotation classes skip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.toAttributes
import kotlin.reflect.jvm.internal.impl.load.java.toDescriptorVisibility
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.selectMostSpecificInEachOverridableGroup
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull

/**
 * Name-keyed lookups of a [LazyJavaScope]; [kind] selects declared functions (0),
 * the declared field (1), all functions (2) or all properties (otherwise).
 */
class LazyJavaScopeNameLookup(
    @JvmField val scope: LazyJavaScope,
    @JvmField val kind: Int
) : Function1<Name, Any?> {

    /**
     * Returns a collection for kinds 0, 2 and the default, and a nullable PropertyDescriptor for
     * kind 1.
     */
    override fun invoke(name: Name): Any? {
        val lazyScope = scope
        when (kind) {
            0 -> {
                val mainScope = lazyScope.b
                val collection: Collection<*>
                // When lazyScope.b is non-null, the whole lookup is handed to it, and nothing is
                // resolved or cached here.
                if (mainScope != null) {
                    collection = mainScope.e.invoke(name) as Collection<*>
                } else {
                    val list = ArrayList<SimpleFunctionDescriptor>()
                    // lazyScope.j turns each method found under the name into a descriptor, and
                    // only descriptors accepted by lazyScope.h are cached and returned.
                    for (method in (lazyScope.d.invoke() as DeclaredMemberIndex).findMethodsByName(name)) {
                        val descriptor = lazyScope.j(method)
                        if (lazyScope.h(descriptor)) {
                            lazyScope.a.components.javaResolverCache.recordMethod(method, descriptor)
                            list.add(descriptor)
                        }
                    }
                    // The same mutable list is passed to lazyScope.b(name, list) and then
                    // returned, so any change made there is part of the result.
                    lazyScope.b(name, list)
                    collection = list
                }
                return collection
            }
            1 -> {
                var result: PropertyDescriptor? = null
                val mainScope = lazyScope.b
                if (mainScope != null) {
                    result = mainScope.f.invoke(name) as PropertyDescriptor?
                } else {
                    val field = (lazyScope.d.invoke() as DeclaredMemberIndex).findFieldByName(name)
                    // An absent field and an enum entry both give a null result.
                    if (field != null && !field.isEnumEntry) {
                        // A Ref is needed because the initializer factory below captures it while
                        // modifyField may still replace the descriptor; the factory then sees
                        // whichever descriptor ends up in ref.element.
                        val ref = Ref.ObjectRef<PropertyDescriptorImpl>()
                        val isVar = !field.isFinal
                        val context = lazyScope.a
                        val annotations = context.resolveAnnotations(field)
                        // A non-final field becomes a var, and the last argument is true only for
                        // fields that are both static and final.
                        val descriptor: PropertyDescriptorImpl = JavaPropertyDescriptor.create(
                            lazyScope.ownerDescriptor,
                            annotations,
                            Modality.FINAL,
                            field.visibility.toDescriptorVisibility(),
                            isVar,
                            field.name,
                            context.components.sourceElementFactory.source(field),
                            field.isFinal && field.isStatic
                        )
                        ref.element = descriptor
                        // All four arguments are null, so the property gets no getter or setter
                        // descriptors; its type is set just below.
                        descriptor.initialize(null, null, null, null)
                        var type: KotlinType = context.typeResolver
                            .transformJavaType(field.type, TypeUsage.COMMON.toAttributes())
                        // Constant primitives and strings with a non-null initializer are never null.
                        if ((KotlinBuiltIns.isPrimitiveType(type) || KotlinBuiltIns.isString(type))
                            && field.isFinal && field.isStatic && field.hasConstantNotNullInitializer
                        ) {
                            // For example, a static final String field with a constant non-null
                            // initializer is made not-null here, while a plain static String field
                            // keeps the type transformJavaType produced.
                            type = TypeUtils.makeNotNullable(type)
                        }
                        ref.element.setType(type, emptyList(), lazyScope.g(), null, emptyList())
                        val ownerDescriptor = lazyScope.ownerDescriptor
                        var classDescriptor: ClassDescriptor? = null
                        if (ownerDescriptor is ClassDescriptor) {
                            classDescriptor = ownerDescriptor
                        }
                        if (classDescriptor != null) {
                            // Only fields owned by a class pass through modifyField, and its
                            // result replaces the descriptor for every later step.
                            ref.element = context.components.syntheticPartsProvider
                                .modifyField(classDescriptor, ref.element, context)
                        }
                        // The initializer factory is attached only when DescriptorUtils reports
                        // that this property and type need a recorded initializer.
                        if (DescriptorUtils.shouldRecordInitializerForProperty(ref.element, ref.element.type)) {
                            ref.element.setCompileTimeInitializerFactory(FieldInitializerFactory(lazyScope, field, ref, 0))
                        }
                        // The cache receives the possibly replaced descriptor, not necessarily the
                        // one created above.
                        context.components.javaResolverCache.recordField(field, ref.element)
                        result = ref.element
                    }
                }
                return result
            }
            2 -> {
                val declaredFunctions = lazyScope.e
                val context = lazyScope.a
                val declared = declaredFunctions.invoke(name) as Collection<SimpleFunctionDescriptor>
                // The LinkedHashSet drops duplicate descriptors while keeping first-seen order.
                val set = LinkedHashSet(declared)
                val bySignature = LinkedHashMap<String, MutableList<SimpleFunctionDescriptor>>()
                for (function in set) {
                    // Passing false leaves the return type out of the JVM descriptor, so functions
                    // that differ only in return type fall into one group.
                    val signature = function.computeJvmDescriptor(false)
                    bySignature.getOrPut(signature) { ArrayList() }.add(function)
                }
                // Keep only the most specific function among those sharing a JVM signature.
                for (group in bySignature.values) {
                    if (group.size != 1) {
                        val mostSpecific = group.selectMostSpecificInEachOverridableGroup(DescriptorLambdas.DESCRIPTOR_BY_HANDLE)
                        // Removing the group and re-adding the survivors moves them to the end of
                        // the set's order. For example, a group of two where one is more specific
                        // becomes a single entry appended after the untouched groups.
                        set.removeAll(group)
                        set.addAll(mostSpecific)
                    }
                }
                // lazyScope.d receives the filtered mutable set before enhancement, so anything it
                // adds is enhanced too.
                lazyScope.d(set, name)
                return context.components.signatureEnhancement.enhanceSignatures(context, set).toList()
            }
            else -> {
                val list = ArrayList<PropertyDescriptor>()
                val declaredField = lazyScope.f
                val context = lazyScope.a
                // Starts with at most one property, taken from lazyScope.f, which
                // lazyScope.e(name, list) may then extend.
                list.addIfNotNull(declaredField.invoke(name) as PropertyDescriptor?)
                lazyScope.e(name, list)
                // Properties of annotation classes are returned as a plain copy without signature
                // enhancement.
                return if (DescriptorUtils.isAnnotationClass(lazyScope.ownerDescriptor)) {
                    list.toList()
                } else {
                    context.components.signatureEnhancement.enhanceSignatures(context, list).toList()
                }
            }
        }
    }
}
