/*
 * Maps an index to transform(items[index]); an index outside items throws
 * IndexOutOfBoundsException.
 */
package com.ralnotra.compose.feature.account.content

class AccountItemsLambda2(val transform: Function1<Any?,Any?>, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return transform(item)
    }
}
