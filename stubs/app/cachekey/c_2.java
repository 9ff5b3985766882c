// Stand-in: alias of com.facebook.cache.common.CacheEventListener (Fresco), with its obfuscated member names.
package app.cachekey;

public interface c_2 {

    /** onHit */
    void a(b_2 event);

    /** onMiss */
    void b(b_2 event);

    /** onWriteAttempt */
    void c(b_2 event);

    /** onWriteSuccess */
    void d(b_2 event);

    /** onReadException */
    void e(b_2 event);

    /** onWriteException */
    void f(b_2 event);

    /** onEviction */
    void g(b_2 event);
}
