/*
 * Functional interface that combines two inputs into a single result.
 */
package app.function

fun interface BiTransform<P1, P2, R> {
    fun apply(first: P1, second: P2): R
}
