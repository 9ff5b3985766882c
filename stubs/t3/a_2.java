// Stand-in: alias of com.fasterxml.jackson.databind.cfg.BaseSettings; it holds the annotation introspector that the
// configs hand out (the first commit's copies name AnnotationIntrospector as r3.b_2).
package t3;

public final class a_2 {

    private final r3.b_2 annotationIntrospector;

    public a_2(r3.b_2 annotationIntrospector) {
        this.annotationIntrospector = annotationIntrospector;
    }

    /** getAnnotationIntrospector */
    public r3.b_2 a() {
        return annotationIntrospector;
    }
}
