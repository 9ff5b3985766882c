// Stand-in: alias of androidx.collection.LongSparseArray (AndroidX collection 1.0.0).
package androidx.collection;

public class d_2<E> extends LongSparseArray<E> {

    public E f(long key) {
        return get(key);
    }

    public void j(long key, E value) {
        put(key, value);
    }
}
