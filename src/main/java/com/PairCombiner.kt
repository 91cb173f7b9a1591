/*
 * Serves as the RxJava BiFunction that turns two emitted values into a Pair. The companion holds
 * twelve prebuilt instances numbered 0 to 11, and all branches of apply are identical, so the
 * instance chosen never changes the output.
 */
package com

import io.reactivex.functions.BiFunction

// Combines two values into a Pair; every index yields the same result.
class PairCombiner(val index: Int) : BiFunction<Any, Any, Any> {
    companion object {
        val tuplePairFirst = PairCombiner(0)
        val tuplePairSecond = PairCombiner(1)
        val pairThird = PairCombiner(2)
        val pairFourth = PairCombiner(3)
        val pairFifth = PairCombiner(4)
        val pairSixth = PairCombiner(5)
        val tuplePairSeventh = PairCombiner(6)
        val tuplePairEighth = PairCombiner(7)
        val pairNinth = PairCombiner(8)
        val pairTenth = PairCombiner(9)
        val pairEleventh = PairCombiner(10)
        val pairTwelfth = PairCombiner(11)
    }

    override fun apply(a: Any, b: Any): Any = when (this.index) {
        0 -> a to b
        1 -> a to b
        2 -> a to b
        3 -> a to b
        4 -> a to b
        5 -> a to b
        6 -> a to b
        7 -> a to b
        8 -> a to b
        9 -> a to b
        10 -> a to b
        else -> a to b
    }
}
