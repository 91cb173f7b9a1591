/*
 * Applies transform to items[p1]; with p1 = 0, the first item is transformed.
 */
package com.ralnotra.compose.feature.account.content

class AccountItemsLambda3(val transform: Function1<Any?,Any?>, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return transform(item)
    }
}
