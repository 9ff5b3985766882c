/*
 * Models an arithmetic sequence of Ints running from first toward last by a nonzero step, iterated
 * through IntProgressionIterator. The constructor is internal, so code outside the module gets
 * instances from fromClosedRange or from subclasses such as IntRange. Equality and hashing treat
 * every empty progression as the same value.
 */
package ranges

public open class IntProgression internal constructor
(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int>
{
    init
    {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is rejected because negating it, as toString does for descending steps,
        // overflows back to itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Int = start
    public val last: Int = getProgressionLastElement(start, endInclusive, step)
    public val step: Int = step

    public override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
    override fun equals(other: Any?): Boolean = other is IntProgression && (isEmpty() && other.isEmpty() || first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object
    {
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
    }
}
