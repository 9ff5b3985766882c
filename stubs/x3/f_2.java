// Stand-in: alias of com.fasterxml.jackson.databind.introspect.AnnotatedWithParams, between the first commit's copies
// of AnnotatedMember (x3.e_2) and AnnotatedConstructor (x3.d_2).
package x3;

public abstract class f_2 extends e_2 {
}
