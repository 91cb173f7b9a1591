/*
 * Each call returns one of three values of the descriptor, picked by kind: an FQ name from b's
 * class id, the default type of the resolved annotation class, or a map from argument names to
 * values. Nothing is cached here, so every call repeats the work.
 */
package com

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.findNonGenericClassAcrossDependencies
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

// Lazily computes one value of an annotation descriptor, chosen by kind:
// 0 the FQ name, 1 the annotation type, otherwise the argument values
class AnnotationLazyValue(
    val descriptor: LazyJavaAnnotationDescriptor,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Null when the class id is null.
                return descriptor.b.classId?.asSingleFqName()
            }

            1 -> {
                val fqName = descriptor.fqName
                val javaAnnotation = descriptor.b
                val context = descriptor.a
                var annotationClass: ClassDescriptor?
                return when {
                    // Without an FQ name no class can be looked up, so an error type carrying the
                    // annotation's string form is returned instead.
                    fqName == null -> {
                        ErrorUtils.createErrorType(
                            ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                            javaAnnotation.toString()
                        )
                    }

                    else -> {
                        // Lookup runs in up to three steps, each only if the previous one gave
                        // null: the Java-to-Kotlin class mapping against the module's built-ins,
                        // then resolving the annotation to a JavaClass for moduleClassResolver,
                        // then a search across dependencies by top-level ClassId.
                        annotationClass = JavaToKotlinClassMapper.mapJavaToKotlin(
                            fqName, context.module.builtIns
                        )
                        if (annotationClass == null) {
                            val javaClassTarget: JavaClass? = javaAnnotation.resolve()
                            annotationClass =
                                if (javaClassTarget != null) context.components.moduleClassResolver.resolveClass(
                                    javaClassTarget
                                ) else null
                            if (annotationClass == null) {
                                annotationClass = findNonGenericClassAcrossDependencies(
                                    context.module,
                                    ClassId.topLevel(fqName),
                                    context.components.deserializedDescriptorResolver.components.notFoundClasses
                                )
                            }
                        }
                        // The last lookup step returns a non-null descriptor, so annotationClass
                        // is never null here.
                        annotationClass.defaultType
                    }
                }
            }

            else -> {
                // Arguments for which descriptor.a returns null are dropped. An unnamed argument
                // with value v becomes DEFAULT_ANNOTATION_MEMBER_NAME to v, and toMap keeps the
                // later pair when a key repeats.
                return descriptor.b.arguments.mapNotNull { argument ->
                    descriptor.a(argument)?.let { value ->
                        (argument.name
                            ?: JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME) to value
                    }
                }
                    .toMap()
            }
        }
    }
}
