/*
 * Returns the held KClass's simple name on each get, or null if anonymous.
 */
package com.ralnotra.presentation.home

import kotlin.reflect.KClass

class AddEventHandlerSimpleName24(private val `receiver`: KClass<*>) {
   public fun get(): String? {
      return this.`receiver`.simpleName;
   }
}
