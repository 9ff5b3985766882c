// Stand-in: alias of the annotation com.fasterxml.jackson.annotation.JsonRawValue (an annotation type can only be named, not
// extended); the code uses it as a class literal.
package j3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface h_2 {
}
