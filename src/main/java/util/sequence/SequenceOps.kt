/*
 * Sequence helpers that take a Transform predicate and build lists. toList fills an ArrayList
 * through toMutableList and toCollection, then passes it to CollectionUtils for a read-only form.
 */
package util.sequence

import app.function.Transform
import collections.CollectionUtils

fun <T> Sequence<T>.firstOrNull(): T? {
    val iterator = iterator()
    // An empty sequence and a null first element both give null.
    if (!iterator.hasNext())
        return null
    return iterator.next()
}

fun <T> Sequence<T>.indexOf(element: T): Int {
    var index = 0
    for (item in this) {
        // index turns negative only after Int.MAX_VALUE increments, and that case goes to
        // CollectionUtils instead of returning a wrong position.
        if (index < 0)
            CollectionUtils.throwIndexOverflow()
        if (element == item)
            return index
        index++
    }
    return -1
}

fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

fun <T> Sequence<T>.toList(): List<T> {
    return CollectionUtils.optimizeReadOnlyList(toMutableList())
}

fun <T> Sequence<T>.filter(predicate: Transform<T, Boolean>): Sequence<T> {
    // true keeps the items for which the predicate returns true.
    return FilteringSequence(this, true, predicate)
}

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    return toCollection(ArrayList<T>())
}
