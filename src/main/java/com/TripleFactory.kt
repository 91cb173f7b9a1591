/*
 * RxJava Function3 that packs its three inputs into a Triple in argument order; the companion
 * holds eight shared instances built with indexes 0 to 7.
 */
package com

import io.reactivex.functions.Function3

class TripleFactory(private val caseIndex: Int) : Function3<Any, Any, Any, Triple<Any, Any, Any>> {
    override fun apply(t1: Any, t2: Any, t3: Any): Triple<Any, Any, Any> {
        return Triple(t1, t2, t3)
    }

    companion object {
        val zeroIndex = TripleFactory(0)
        val oneIndex = TripleFactory(1)
        val twoIndex = TripleFactory(2)
        val threeIndex = TripleFactory(3)
        val fourIndex = TripleFactory(4)
        val fiveIndex = TripleFactory(5)
        val sixIndex = TripleFactory(6)
        val sevenIndex = TripleFactory(7)
    }
}
