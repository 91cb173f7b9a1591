/*
 * Forwards every KType property to a wrapped type and redefines equality: two wrappers match only
 * when their wrapped types are equal and their class classifiers resolve to the same Java class.
 */
package com

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(private val origin: KType) : KType {

    override val classifier: KClassifier? get() = origin.classifier

    override val isMarkedNullable: Boolean get() = origin.isMarkedNullable

    override val arguments: List<KTypeProjection> get() = origin.arguments

    override val annotations: List<Annotation> get() = origin.annotations

    // Equal only when both wrap the same type and their class classifiers map to the same Java class
    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        // A non-wrapper argument yields a null origin here, so it never equals a wrapper.
        origin != (other as? KTypeWrapper)?.origin -> false
        classifier is KClass<*> -> {
            val oItem = (other as? KType)?.classifier
            oItem != null && oItem is KClass<*> &&
                (classifier as? KClass<*>)?.java == oItem.java
        }
        else -> false
    }

    /**
     * Equal wrappers always hold equal origins, so hashing the origin alone stays consistent with
     * equals.
     */
    override fun hashCode(): Int = origin.hashCode()

    override fun toString(): String = "KTypeWrapper: $origin"
}
