/*
 * Returns the wrapped KClass's simple name, which is null for anonymous classes.
 */
package com.ralnotra.presentation.deals

import kotlin.reflect.KClass

class EventHandlerSimpleNameRef23(private val receiver: KClass<*>) {
  fun get() = receiver.simpleName
}
