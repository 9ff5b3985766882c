package util.sequence

import java.util.concurrent.atomic.AtomicReference

// Wraps a sequence so that it can be iterated only a single time.
class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {

    /**
     * The atomic swap lets only one of several concurrent iterator() callers get the source.
     */
    private val source = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        // The first call takes the source. Every later call finds null and throws.
        val sourceIterator = source.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sourceIterator.iterator()
    }

}
