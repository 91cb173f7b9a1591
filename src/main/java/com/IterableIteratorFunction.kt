/*
 * A stateless function object that returns the iterator of any Iterable it is given.
 */
package com

object IterableIteratorFunction : (Iterable<*>) -> Iterator<*> {
    override operator fun invoke(iterable: Iterable<*>): Iterator<*> = iterable.iterator()
}
