/*
 * Walks from start to end by step on behalf of IntProgression.
 */
package ranges

internal class IntProgressionIterator(start: Int, private val end: Int, private val step: Int) : IntIterator()
{
    private var hasNext: Boolean = if (step > 0) start <= end else start >= end
    // An empty progression starts at its end so that nextInt() throws
    private var next = if (hasNext) start else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int
    {
        val value = next

        // Only an exact match with end stops iteration, so end must be a whole number of steps
        // from start: 1 to 5 by 2 yields 1, 3, 5.
        if (value == end)
        {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else
        {
            next += step
        }
        return value
    }
}
