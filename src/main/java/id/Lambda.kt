package id

import java.io.Serializable

/**
 * Base class for lambdas; keeps the arity and renders itself in [toString].
 */
public abstract class Lambda<R>(private val arity: Int) : c_2<R>, Serializable {

    /**
     * Delegates rendering to f_2.a, which receives the lambda itself.
     */
    override fun toString(): String = f_2.a(this)
}
