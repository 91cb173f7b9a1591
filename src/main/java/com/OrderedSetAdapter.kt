/*
 * Presents a MutableOrderedScatterSet as a standard MutableSet. delegate is the same object handed
 * to BaseSetWrapper, so every add, remove, retain and clear made through the adapter changes the
 * parent set itself. Iteration uses the library's ordered-set iterator built over this adapter.
 */
package com

import androidx.collection.MutableOrderedScatterSet
import androidx.collection.`MutableOrderedSetWrapper$iterator$1`

public class OrderedSetAdapter(parent: MutableOrderedScatterSet<Any?>) : BaseSetWrapper(parent), MutableSet<Any?> {
    public val delegate: MutableOrderedScatterSet<Any?> = parent

    public override fun add(element: Any?): Boolean {
        // Returns the delegate's own result, so adding an element already present reports false.
        return this.delegate.add(element)
    }

    public override fun addAll(elements: Collection<Any?>): Boolean {
        return this.delegate.addAll(elements)
    }

    public override fun clear() {
        this.delegate.clear()
    }

    public override fun iterator(): MutableIterator<Any?> {
        return `MutableOrderedSetWrapper$iterator$1`(this)
    }

    public override fun remove(element: Any?): Boolean {
        return this.delegate.remove(element)
    }

    public override fun removeAll(elements: Collection<Any?>): Boolean {
        return this.delegate.removeAll(elements)
    }

    public override fun retainAll(elements: Collection<Any?>): Boolean {
        return this.delegate.retainAll(elements)
    }
}
