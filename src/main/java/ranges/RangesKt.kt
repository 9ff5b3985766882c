/*
 * Int helpers for building ranges and progressions, clamping a value, and picking the smaller or
 * larger of two values.
 */
package ranges

infix fun Int.until(to: Int): IntRange
{
    // Computing to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY; 0 until 3
    // gives 0..2.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}

fun Int.coerceIn(minimum: Int, maximum: Int): Int
{
    if (minimum > maximum) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
    return when {
        this < minimum -> minimum
        // 15.coerceIn(0, 10) returns 10; -3 returns 0.
        this > maximum -> maximum
        else -> this
    }
}

fun Int.downTo(to: Int): IntProgression
{
    return IntProgression.fromClosedRange(this, to, -1)
}

fun minOf(a: Int, b: Int): Int
{
    return if (a < b) a else b
}

fun minOf(a: Long, b: Long): Long
{
    return if (a < b) a else b
}

fun maxOf(a: Int, b: Int): Int
{
    return if (a > b) a else b
}

fun maxOf(a: Long, b: Long): Long
{
    return if (a > b) a else b
}
