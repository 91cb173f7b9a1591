/*
 * Wraps a reflective Java constructor in a ReflectJavaConstructor; the companion holds one shared
 * instance that can be reused wherever a function value is needed.
 */
package com

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

class JavaConstructorFunction : Function1<Constructor<*>, ReflectJavaConstructor> {
    override fun invoke(constructor: Constructor<*>): ReflectJavaConstructor = ReflectJavaConstructor(constructor)
    companion object {
        val constructorFunction: JavaConstructorFunction = JavaConstructorFunction()
    }
}
