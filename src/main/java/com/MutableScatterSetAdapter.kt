/*
 * Presents a MutableScatterSet as a standard MutableSet by forwarding each mutation to the
 * delegate. Members not overridden here are inherited from ScatterSetBase, and iteration goes
 * through a wrapper iterator built over this adapter.
 */
package com

import androidx.collection.MutableScatterSet
import androidx.collection.`MutableSetWrapper$iterator$1`

class MutableScatterSetAdapter (
    val delegate: MutableScatterSet<Any?>
) : ScatterSetBase(delegate), MutableSet<Any?> {

    override fun add(element: Any?): Boolean {
        return delegate.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // The collection is cast to Iterable so the delegate's Iterable overload of addAll is the
        // one called.
        return delegate.addAll(elements as Iterable<Any?>)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun iterator(): MutableIterator<Any?> {
        return `MutableSetWrapper$iterator$1`(this)
    }

    override fun remove(element: Any?): Boolean {
        return delegate.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return delegate.removeAll(elements as Iterable<Any?>)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return delegate.retainAll(elements)
    }
}
