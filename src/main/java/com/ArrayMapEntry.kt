/*
 * Presents slot index of two parallel key and value arrays as a mutable map entry; setValue writes
 * straight into the shared values array and returns the value it replaced.
 */
package com

class ArrayMapEntry(
    val index: Int,
    val keys: Array<Any?>,
    val values: Array<Any?>
) : MutableMap.MutableEntry<Any?, Any?> {

    override val key: Any?
        get() = keys[index]

    override val value: Any?
        get() = values[index]

    override fun setValue(newValue: Any?): Any? {
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }
}
