// Stand-in: alias of com.fasterxml.jackson.databind.BeanDescription; the first commit's copy (x3.h_2) subclasses it
// without its abstract accessors, so it holds the described type only.
package r3;

public abstract class c_2 {

    protected final h_2 a;

    protected c_2(h_2 type) {
        a = type;
    }
}
