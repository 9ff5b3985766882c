/*
 * Lazily yields the items of a source sequence whose predicate result equals matchValue, so one
 * class can either keep or drop matches. Each iterator pulls from its own source iterator and
 * looks one match ahead, holding it in nextItem until next hands it out. Repeated hasNext calls
 * search only once, because the state stays 1 until next resets it.
 */
package util.sequence

import app.function.Transform
import java.util.NoSuchElementException

class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val matchValue: Boolean,
    private val predicate: Transform<T, Boolean>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : MutableIterator<T> {
        val sourceIterator = source.iterator()
        // -1: not computed yet, 0: no more items, 1: nextItem holds a match
        var nextState: Int = -1
        var nextItem: T? = null

        private fun calcNext() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate.apply(item) == matchValue) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Clearing the item and resetting the state stops the iterator from holding an item it
            // already returned and makes the next call search again.
            nextItem = null
            nextState = -1

            // The cast is needed because nextItem is nullable, and a matching null item comes back
            // as null.
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
