/*
 * Maps an array class to its element class; non-array classes give null.
 */
package com

public object ComponentTypeGetter : Function1<Class<*>, Class<*>?> {
    override public fun invoke(type: Class<*>) = type.getComponentType()
}
