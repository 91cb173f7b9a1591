/*
 * A comparator that forwards every compare call to comparison and returns its result.
 */
package com

import java.util.Comparator

class FunctionComparator(@JvmField val mode: Int, @JvmField val comparison: (Any?, Any?) -> Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return comparison(o1, o2)
    }
}
