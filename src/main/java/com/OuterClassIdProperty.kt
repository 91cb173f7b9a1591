/*
 * Singleton property reference to ClassId.outerClassId; get casts its argument to ClassId, so any
 * other type throws ClassCastException.
 */
package com

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

object OuterClassIdProperty : PropertyReference1Impl(
    ClassId::class.java,
    "outerClassId",
    "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;",
    0
) {
    override fun get(target: Any?): Any? {
        return (target as ClassId).outerClassId
    }
}
