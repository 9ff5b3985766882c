/*
 * Functional interface that maps one input to a result and can be written as a lambda.
 */
package app.function

fun interface Transform<P1, R> {
    fun apply(input: P1): R
}
