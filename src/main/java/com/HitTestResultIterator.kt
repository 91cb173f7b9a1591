/*
 * Walks the nodes of a hit-test result as a two-way list iterator bounded by startIndex inclusive
 * and endIndex exclusive. cursor is an absolute position that next moves forward and previous
 * moves back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.HitTestResult

public final class HitTestResultIterator(
    val result: HitTestResult,
    var cursor: Int = 0,
    val startIndex: Int = 0,
    val endIndex: Int = result.size
) : ListIterator<Modifier.Node> {

    public override fun hasNext(): Boolean = this.cursor < this.endIndex

    public override fun hasPrevious(): Boolean = this.cursor > this.startIndex

    public override fun next(): Modifier.Node {
        val value = this.result.a.get(this.cursor++)
        return value as Modifier.Node
    }

    /**
     * Indices are relative to startIndex: with startIndex 2 and cursor 5, nextIndex is 3 and
     * previousIndex is 2.
     */
    public override fun nextIndex(): Int = this.cursor - this.startIndex

    public override fun previous(): Modifier.Node {
        val value = this.result.a.get(--this.cursor)
        return value as Modifier.Node
    }

    public override fun previousIndex(): Int = this.cursor - this.startIndex - 1
}
