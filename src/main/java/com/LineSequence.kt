/*
 * Exposes a reader's lines as a Sequence, and all iterators consume that same reader.
 */
package com

import java.io.BufferedReader

class LineSequence(
    val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return reader.lineSequence().iterator()
    }
}
