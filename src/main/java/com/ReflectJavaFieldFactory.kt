/*
 * Wraps the ReflectJavaField constructor that takes a java.lang.reflect.Field as a one-argument
 * function reference, recording owner, name and JVM signature. invoke casts its argument to Field,
 * so any other type throws ClassCastException, and returns a new ReflectJavaField. INSTANCE is the
 * one shared copy.
 */
package com

import java.lang.reflect.Field

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

class ReflectJavaFieldFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val field = p1 as Field
        return ReflectJavaField(field)
    }

    companion object {
        @JvmField
        val INSTANCE = ReflectJavaFieldFactory(1, ReflectJavaField::class.java, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0)
    }
}
