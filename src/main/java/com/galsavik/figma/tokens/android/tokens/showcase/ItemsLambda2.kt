/*
 * Turns a boxed index into the callback's result for the list element at that index.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

class ItemsLambda2(private val callback: (Any?) -> Any?, private val list: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-Number argument fails the cast, and 2.7 becomes index 2.
        return this.invoke((p1 as Number).toInt())
    }

    fun invoke(i: Int): Any? {
        val item = list[i]
        return callback(item)
    }
}
