// Stand-in: alias of com.facebook.common.references.ResourceReleaser (Fresco).
package references;

public interface ResourceReleaser<T> {

    void release(T value);
}
