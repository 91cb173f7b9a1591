/*
 * Configures a mocked call's sequential answers: mode 0 queues each value to be returned in
 * iteration order, and any other mode queues each value to be thrown.
 */
@file:Suppress("UNCHECKED_CAST")

package com

import dev.mokkery.answering.SequentialAnswerBuilder
import dev.mokkery.answering.returns
import dev.mokkery.answering.throws

class SequentialAnswerLambda<T>(val values: Iterable<*>, val mode: Int) : (SequentialAnswerBuilder<T>) -> Unit {
    override fun invoke(builder: SequentialAnswerBuilder<T>) {
        when (mode) {
            0 -> values.forEach {
                builder.returns(it as T)
            }
            else -> (values as Iterable<Throwable>).forEach {
                builder.throws(it)
            }
        }
    }
}
