/*
 * Handles calls on a reflective proxy of a one-method consumer interface. An accept call with one
 * argument is cast to clazz and passed to the lambda. equals compares proxy identity, hashCode and
 * toString come from the lambda, and any other method throws UnsupportedOperationException.
 */
package com

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import kotlin.reflect.KClass
import kotlin.reflect.cast

/**
 * Forwards `accept` calls on a proxied consumer to [consumer] and answers the basic [Any] methods.
 */
class ConsumerProxyHandler<T : Any>(private val clazz: KClass<T>, private val consumer: (T) -> Unit) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        return when {
            // A wrong argument type fails in clazz.cast with ClassCastException before the lambda
            // runs.
            method.name == "accept" && args != null && args.size == 1 -> {
                consumer(clazz.cast(args[0]))
                Unit
            }
            // A proxy equals only itself, even when another proxy wraps the same lambda.
            method.name == "equals" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args.size == 1 -> proxy === args[0]
            method.name == "hashCode" && method.returnType == Int::class.javaPrimitiveType && args == null -> consumer.hashCode()
            method.name == "toString" && method.returnType == String::class.java && args == null -> consumer.toString()
            else -> {
                throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method, args: $args")
            }
        }
    }
}
