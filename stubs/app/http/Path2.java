// Stand-in: readable alias of a parameter nullability annotation (a marker with no behaviour); same as ee.x_2.
package app.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface Path2 {
}
