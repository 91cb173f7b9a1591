/*
 * Reads the simple name of the held KClass, null for anonymous classes.
 */
package com.ralnotra.presentation.home

import kotlin.reflect.KClass

class AddEventHandlerSimpleName14(private val `receiver`: KClass<*>) {
   public fun get(): String? {
      return this.`receiver`.simpleName;
   }
}
