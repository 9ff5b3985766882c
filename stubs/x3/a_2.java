// Stand-in: alias of com.fasterxml.jackson.databind.introspect.Annotated; the first commit's copies (x3.b_2, x3.e_2)
// subclass it without its annotation accessors, so it is their bare base here.
package x3;

public abstract class a_2 {
}
