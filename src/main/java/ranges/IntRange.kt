/*
 * A step-one progression with simpler emptiness, equality, hashing, membership and text form.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1)
{
    override fun isEmpty(): Boolean = first > last
    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * The bounds are checked directly, so EMPTY (1..0) contains nothing.
     */
    fun contains(value: Int): Boolean = first <= value && value <= last

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object
    {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }
}
