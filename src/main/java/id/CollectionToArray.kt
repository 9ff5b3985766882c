package id

import java.util.Arrays

/**
 * Shared zero-length result for every empty outcome; it has no slots, so nothing can be written
 * into it.
 */
private val EMPTY = arrayOfNulls<Any>(0)

private const val MAX_SIZE = 2147483645

/**
 * Copies the elements of [collection] into a new array that holds exactly the elements the iterator returned.
 */
fun toTypedArray(collection: Collection<*>): Array<Any?> {
    // The size is only the starting capacity; the iterator decides how many elements end up in the
    // result.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        // A nonzero size with an exhausted iterator also yields the shared empty array.
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size: grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    // Growth overflowed. ushr 1 reads 3n+1 as unsigned, so it stays correct until
                    // 3n+1 passes 2^32: n=10 gives 15, n=1,000,000,000 gives 1,500,000,000,
                    // n=1,500,000,000 wraps to 102,516,352 and lands here.
                    if (newSize <= next) {
                        // Already at the cap, so no larger array can be made.
                        if (next >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size arrived, so trim to the count actually read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return EMPTY
}

/**
 * Copies the elements of [collection] into [array] if they fit, else into a new array of the same component type.
 *
 * When the elements fit into [array] with room to spare, the slot right after the last element is set to `null`.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target is rejected even when the collection is empty.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the component type of array, so a String array yields a String
                // array; Arrays.copyOf keeps it when growing too.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size: grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // Set only when array had spare room; an exactly full array gets no null
                        // marker.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        // The iterator was empty despite a nonzero size, so this is treated like an empty
        // collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
