/*
 * Logging contract: tagged per-level methods, two error variants taking a Throwable, and an
 * untagged log.
 */
package logging

interface Logger2 {
    fun error(tag:String, message:String)
    fun errorWithException(tag:String, e:Throwable)
    fun errorWithThrowable(tag:String, message:String, e:Throwable)
    fun debug(tag:String, message:String)
    fun verbose(tag:String, message:String)
    fun warning(tag:String, message:String)
    fun log(message:String)
}
