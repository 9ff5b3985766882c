// Stand-in: alias of com.facebook.common.references.CloseableReference (Fresco 2.6.0); the code calls none of its members.
package resource;

public interface Resource<T> {
}
