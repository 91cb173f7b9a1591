/*
 * Function object that rebuilds a Throwable by reflectively calling the stored constructor, then
 * passes or attaches the original as the new one's cause.
 */
package com

import java.lang.reflect.Constructor

import kotlinx.coroutines.internal.ExceptionsConstructorKt

class ThrowableConstructorWrapper(
    val constructor: Constructor<*>,
    val constructorType: Int,
) : (Throwable) -> Throwable {

    // Creates a new exception through the constructor; constructorType selects which
    // arguments the constructor takes and whether the cause is attached afterwards.
    override fun invoke(e: Throwable): Throwable {
        // Case 0 passes message and cause, 1 passes only the message, and 2 passes only the
        // original throwable. Any other value calls the no-argument constructor. A null message is
        // passed through as null.
        when (constructorType) {
            0 -> {
                val constructorInit: Int = ExceptionsConstructorKt.a
                val e2: Throwable = constructor.newInstance(e.message, e) as Throwable
                return e2
            }

            1 -> {
                val constructorInit2: Int = ExceptionsConstructorKt.a
                val e3: Throwable = constructor.newInstance(e.message) as Throwable
                // `initCause` runs after construction because the chosen constructor takes no
                // cause. It would throw if the constructor had already set one.
                e3.initCause(e)
                return e3
            }

            2 -> {
                val constructorInit3: Int = ExceptionsConstructorKt.a
                // `newInstance` wraps any exception the constructor throws in
                // `InvocationTargetException`, and the cast fails if the result is not a
                // Throwable; neither is caught here.
                return constructor.newInstance(e) as Throwable
            }

            else -> {
                val constructorInit4: Int = ExceptionsConstructorKt.a
                val e4: Throwable = constructor.newInstance() as Throwable
                e4.initCause(e)
                return e4
            }
        }
    }
}
