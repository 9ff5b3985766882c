/*
 * Builds single-use sequences from iterators and from existing sequences.
 */
package util.sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return Sequence { this }.constrainOnce()
}

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // Does not wrap a sequence that is already single-use a second time.
    return if (this is ConsumeOnceSequence<*>)
        this
    else
        ConsumeOnceSequence(this)
}
