/*
 * An Annotations view with nothing to iterate that still answers lookups by name. Only the FqName
 * given at construction yields AnnotationConstants.matchedAnnotation; any other name yields null.
 */
package com

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameAnnotations(
    private val fqNameToMatch: FqName
) : Annotations {

    /**
     * Reports non-empty even though the iterator yields nothing, so an emptiness check and an
     * iteration disagree for this object.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationDescriptor> =
        emptyList<AnnotationDescriptor>().iterator()

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqName == fqNameToMatch) AnnotationConstants.matchedAnnotation else null
    }
}
