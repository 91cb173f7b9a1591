/*
 * Turns a dispatcher and an index into a one-argument function that converts its argument to Long
 * and passes it to LongValueDispatcher.dispatch.
 */
package com

class LongDispatchLambda(
    private val owner: LongValueDispatcher,
    private val index: Int,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Both caseIndex branches do the same work, and a null or non-Number argument makes the
        // cast throw.
        return when (caseIndex) {
            0 -> {
                val source = (p1 as Number).toLong()
                LongValueDispatcher.dispatch(owner, index, source)
            }

            else -> {
                val source = (p1 as Number).toLong()
                LongValueDispatcher.dispatch(owner, index, source)
            }
        }
    }
}
