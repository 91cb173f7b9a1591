/*
 * Lazily yields the child jobs of a JobSupport, reading its state once when iteration starts. A
 * single ChildHandleNode state yields its one child. An incomplete state walks its node list and
 * yields the job of each ChildHandleNode it finds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class JobChildrenSequence(val jobSupport: JobSupport) : Sequence<ChildJob> {

    override fun iterator(): Iterator<ChildJob> = sequence {
        val currentState = jobSupport.state
        if (currentState is ChildHandleNode) {
            yield(currentState.childJob)
        } else {
            // A completed state, or an incomplete state with a null list, yields nothing.
            if (currentState !is Incomplete) return@sequence
            val list = currentState.list
            val headNode = (list ?: return@sequence).next as LockFreeLinkedListNode
            var currentNode = headNode
            // The list is circular, so the walk starts after the list head and ends on reaching
            // the list object again.
            while (currentNode != list) {
                if (currentNode is ChildHandleNode) {
                    yield(currentNode.childJob)
                }
                currentNode = currentNode.nextNode
            }
        }
    }.iterator()
}
