/*
 * Given a boxed position, it looks up that list element and returns whatever the callback makes of
 * it.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

class ItemsLambda3(private val callback: (Any?) -> Any?, private val list: List<Any?>) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return this.invoke((p1 as Number).toInt())
    }

    fun invoke(i: Int): Any? {
        // An index outside 0 until list.size throws here, before the callback runs.
        val item = list[i]
        return callback(item)
    }
}
