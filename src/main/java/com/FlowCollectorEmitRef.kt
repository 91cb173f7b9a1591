/*
 * Holds an unbound reference to FlowCollector.emit that can be called with a collector and a
 * value.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

object FlowCollectorEmitRef {
    val emitRef = FlowCollector<Any?>::emit
}
