/*
 * A function that ignores its argument and returns null for every input.
 */
package com.ralnotra.compose.feature.account.content

object AccountItemsLambda1 : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
