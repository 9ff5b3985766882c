// Stand-in: alias of a parameter nullability annotation (a marker with no behaviour); same as app.http.Path2.
package ee;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface x_2 {
}
